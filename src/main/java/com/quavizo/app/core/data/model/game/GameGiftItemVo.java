package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * One game's gift packs; the gift page shows the whole reply as one list row.
 */
public class GameGiftItemVo extends BaseVo {

    private List<GameGiftVo> data;

    public List<GameGiftVo> getData() {
        return data;
    }

    public void setData(List<GameGiftVo> data) {
        this.data = data;
    }

    /**
     * One gift pack: what it holds, how to use it, whether the user has taken it (and its code then), and whether it is
     * the review gift (given for a review) or a recharge gift (given for paying within a time span).
     */
    public static class GameGiftVo {
        private String id;
        private String cardid;
        private String cardname;
        private String cardcontent;
        private String cardusage;
        /** How many are left to take; 0 leaves only redeeming a code another user gave back. */
        private int surplus_num;
        private boolean is_get_card;
        private String card;
        private boolean commentGift;
        private boolean rechargeGift;
        private String giftRequirement;
        /** The paying time span of a recharge gift, in seconds; an end of "0" means no limit. */
        private String need_pay_begin;
        private String need_pay_end;
        private String expiry_label;

        public String getId() {
            return id;
        }

        public String getCardid() {
            return cardid;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardcontent() {
            return cardcontent;
        }

        public String getCardusage() {
            return cardusage;
        }

        public int getSurplus_num() {
            return surplus_num;
        }

        public boolean isIs_get_card() {
            return is_get_card;
        }

        public void setIs_get_card(boolean is_get_card) {
            this.is_get_card = is_get_card;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public boolean isCommentGift() {
            return commentGift;
        }

        public boolean isRechargeGift() {
            return rechargeGift;
        }

        public String getGiftRequirement() {
            return giftRequirement;
        }

        public String getNeed_pay_begin() {
            return need_pay_begin;
        }

        public String getNeed_pay_end() {
            return need_pay_end;
        }

        public String getExpiry_label() {
            return expiry_label;
        }
    }
}
