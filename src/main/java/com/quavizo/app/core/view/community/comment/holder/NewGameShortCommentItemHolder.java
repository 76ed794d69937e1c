/*
 * Binds a game's short comments into a ViewFlipper carousel, inflating one page per comment with
 * the author's avatar and the comment text led by an inline icon. The flipper is emptied and
 * refilled on every bind, and tapping it asks the GameDetailInfoFragment host to show the short
 * comments.
 */
package com.quavizo.app.core.view.community.comment.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.data.model.game.GameShortCommentVo;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class NewGameShortCommentItemHolder extends BaseItemHolder<GameShortCommentVo, NewGameShortCommentItemHolder
        .ViewHolder> {

    private float density = DisplayUtils.getDensity(mContext);

    /**
     * Requires the host to be a GameDetailInfoFragment, which is cast to that type; without a host
     * the tap does nothing.
     */
    private void onCarouselClick(View v) {
        if (_mFragment != null) {
            ((GameDetailInfoFragment) _mFragment).showShortComments();
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameShortCommentVo data) {
        // Cleared first so repeated binds don't append duplicate pages; null data or an empty list
        // leaves the flipper empty.
        holder.flipper.removeAllViews();
        if (data != null && data.getShort_comment_list() != null && data.getShort_comment_list().size() > 0) {
            for (CommentInfoVo.DataBean comment : data.getShort_comment_list()) {
                CommunityInfoVo info = comment.getCommunity_info();
                View view = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item_short_comment,
                        null, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
                // The avatar comes from each comment's community profile, not from the comment
                // itself.
                ImageLoader2.loadAvatar(mContext, info.getUser_icon(), imageView,
                        R.mipmap.ic_user_login_new_sign);
                Drawable d = mContext.getResources().getDrawable(R.mipmap.ic_game_info_stort_comment_left);
                // 这一步必须要做,否则不会显示.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                // The first character is covered by the ImageSpan set on [0, 1), so the icon
                // appears in its place, followed by a space and the content.
                SpannableString spannable = new SpannableString("x " + comment.getContent());
                spannable.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                TextView contentTv = (TextView) view.findViewById(R.id.tv_content);
                contentTv.setText("");
                contentTv.append(spannable);
                holder.flipper.addView(view);
            }
        }
        // Set on every bind; taps go to the flipper as a whole, not to individual pages.
        holder.flipper.setOnClickListener(v -> onCarouselClick(v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_info_short_comment_list;
    }

    public class ViewHolder extends AbsHolder {
        private ViewFlipper flipper;

        public ViewHolder(View view) {
            super(view);
            flipper = (ViewFlipper) view.findViewById(R.id.viewflipper);
        }
    }

    public NewGameShortCommentItemHolder(Context context) {
        super(context);
    }
}
