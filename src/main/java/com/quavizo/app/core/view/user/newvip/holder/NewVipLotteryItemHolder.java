/*
 * Binds one lottery log row: the winner's nickname and "获得" followed by the prize title, with the
 * title in bold. Both texts turn red only when a logged-in user with user info has the same uid as
 * the row and the row sits at layout position 0. Every other case uses dark grey.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

public class NewVipLotteryItemHolder extends BaseItemHolder<LotteryLogVo.DataBean, NewVipLotteryItemHolder.ViewHolder> {

    public NewVipLotteryItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LotteryLogVo.DataBean data) {
        holder.nicknameText.setText(data.getUser_nickname());
        SpannableStringBuilder builder = new SpannableStringBuilder("获得"+data.getTitle());
        // The span starts at 2 because "获得" is two characters long. For a four-character title the
        // span covers 2 to 6, which is the whole string, so only the title is bold.
        builder.setSpan(new StyleSpan(Typeface.BOLD),2,data.getTitle().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(builder);
        // A colour is set on every path because a recycled row could otherwise keep the red of a
        // highlighted row it showed before.
        if (UserInfoModel.getInstance().isLogined()&&UserInfoModel.getInstance().getUserInfo()!=null){
            if (UserInfoModel.getInstance().getUserInfo().getUid()==data.getUid()){
                // getLayoutPosition is the row's place in the current layout, so only a match in
                // the first visible list slot is red, and a match further down stays grey.
                if (holder.getLayoutPosition()==0){
                    holder.nicknameText.setTextColor(Color.parseColor("#FF3333"));
                    holder.contentText.setTextColor(Color.parseColor("#FF3333"));
                }else {
                    holder.nicknameText.setTextColor(Color.parseColor("#232323"));
                    holder.contentText.setTextColor(Color.parseColor("#232323"));
                }

            }else {
                holder.nicknameText.setTextColor(Color.parseColor("#232323"));
                holder.contentText.setTextColor(Color.parseColor("#232323"));
            }
        }else {
            holder.nicknameText.setTextColor(Color.parseColor("#232323"));
            holder.contentText.setTextColor(Color.parseColor("#232323"));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_lottery_item;
    }

    public class ViewHolder extends AbsHolder {

        private TextView nicknameText;
        private TextView contentText;

        public ViewHolder(View itemView) {
            super(itemView);

            nicknameText = itemView.findViewById(R.id.tv_nickname);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
