/*
 * Binds one GameGiftItemVo by clearing a LinearLayout and inflating one row per gift by hand, so
 * the rows are rebuilt on each bind rather than recycled. Each row's action is chosen from the
 * gift's taken state, its code, its remaining count and whether it is a comment gift. Every tap
 * goes through page(), so the actions work only while the holder's fragment is a
 * GameGiftActivityFragment, and do nothing elsewhere.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.view.game.GameGiftActivityFragment;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import utils.ToastUtils;

/**
 * A game's gift packs, in one block under a "我的礼包" link: per gift its name and content, and a button that takes
 * it ("领取"), copies the code already taken ("复制"), or, with none left, redeems one ("淘号"); tapping a gift shows
 * its details. The actions are the gift page's.
 */
public class NewGameGiftItemHolder extends BaseItemHolder<GameGiftItemVo, NewGameGiftItemHolder.ViewHolder> {

    public NewGameGiftItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_gift_new;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameGiftItemVo data) {
        // page() is looked up when the link is tapped, not at bind time, so the link follows
        // whichever fragment the holder has at that moment.
        holder.myCardsText.setOnClickListener(v -> {
            if (page() != null) {
                page().openMyCardList();
            }
        });
        // Old rows are removed before the null check, so a block rebound with null data shows none
        // of its previous item's gifts.
        holder.giftList.removeAllViews();
        if (data.getData() == null) {
            return;
        }
        for (GameGiftItemVo.GameGiftVo gift : data.getData()) {
            // The row is inflated with the list as parent for its layout params but is not
            // attached (false); addView below attaches it once it is filled in.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_game_gift_row, holder.giftList, false);
            TextView nameText = row.findViewById(R.id.tv_gift_name);
            TextView contentText = row.findViewById(R.id.tv_gift_content);
            TextView actionText = row.findViewById(R.id.tv_gift_action);
            nameText.setText(gift.isCommentGift() ? "【点评礼包】" + gift.getCardname() : gift.getCardname());
            contentText.setText(gift.getCardcontent());
            // The branches are tested in order. A taken gift with a non-empty code copies, even
            // when none are left. Otherwise an empty stock gives 淘号, unless it is a comment gift,
            // which falls through to 领取. Example: surplus 0, not taken, not a comment gift gives
            // 淘号; the same gift marked as a comment gift gives 领取.
            if (gift.isIs_get_card() && !TextUtils.isEmpty(gift.getCard())) {
                actionText.setText("复制");
                actionText.setOnClickListener(v -> {
                    // The toast appears only when copyToClipboard reports success.
                    if (DateUtils.copyToClipboard(mContext, gift.getCard())) {
                        ToastUtils.show(mContext, "已复制礼包码");
                    }
                });
            } else if (gift.getSurplus_num() <= 0 && !gift.isCommentGift()) {
                actionText.setText("淘号");
                actionText.setOnClickListener(v -> {
                    if (page() != null && page().checkLogin()) {
                        // getCardid() must hold a decimal integer, or Integer.parseInt throws
                        // NumberFormatException on the tap; the redeem also needs checkLogin() to
                        // return true.
                        page().redeemCard(Integer.parseInt(gift.getCardid()));
                    }
                });
            } else {
                actionText.setText("领取");
                actionText.setOnClickListener(v -> {
                    if (page() != null) {
                        page().onGiftItemClick(gift);
                    }
                });
            }
            // The row's own click opens the details; taps on the action text are taken by that
            // view's own listener instead.
            row.setOnClickListener(v -> {
                if (page() != null) {
                    page().showCardDetailDialog(gift);
                }
            });
            holder.giftList.addView(row);
        }
    }

    /** The gift page this block is on, or null on another screen. */
    private GameGiftActivityFragment page() {
        return _mFragment instanceof GameGiftActivityFragment ? (GameGiftActivityFragment) _mFragment : null;
    }

    public class ViewHolder extends AbsHolder {
        private final TextView myCardsText;
        private final LinearLayout giftList;

        public ViewHolder(View itemView) {
            super(itemView);
            myCardsText = findViewById(R.id.tv_my_cards);
            giftList = findViewById(R.id.ll_gift_list);
        }
    }
}
