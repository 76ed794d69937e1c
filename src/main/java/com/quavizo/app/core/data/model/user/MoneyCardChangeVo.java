package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The money card's change log (/money_card/change_log): a page of changes, {@link CardChangeInfo} each.
 */
public class MoneyCardChangeVo extends BaseVo {

    private List<CardChangeInfo> data;

    public List<CardChangeInfo> getData() {
        return data;
    }

    public static class CardChangeInfo {
        /** When the card was changed, in seconds. */
        private long create_time;
        /** The card's expiry after the change, in seconds. */
        private long edit_expiry_time;
        /** The kind of card: 7 the money card, 9 the special-offer card. */
        private int type;

        public long getCreate_time() {
            return create_time;
        }

        public long getEdit_expiry_time() {
            return edit_expiry_time;
        }

        public int getType() {
            return type;
        }
    }
}
