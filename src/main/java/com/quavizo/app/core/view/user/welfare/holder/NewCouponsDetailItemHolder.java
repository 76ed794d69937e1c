/*
 * Binds one coupon-detail record into a list row. createViewHolder looks up the row's five
 * TextViews once, and each onBindViewHolder call fills them from the record. The record's add time
 * is converted from seconds to milliseconds before formatting. A tip line is shown only for
 * records flagged as expandable.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

/**
 * @describe 新优惠券 券明细 item
 */
public class NewCouponsDetailItemHolder extends BaseItemHolder<MyCouponDetailVo.DataBean, NewCouponsDetailItemHolder.ViewHolder> {

    public NewCouponsDetailItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyCouponDetailVo.DataBean data) {
        holder.titleTv.setText(data.getTitle());
        holder.contentTv.setText(data.getDes());
        // getAdd_time is treated as seconds, so it is multiplied by 1000 because formatTime is
        // given milliseconds. The L suffix keeps the product in long arithmetic, so a value like
        // 1700000000 becomes 1700000000000 without int overflow.
        holder.timeTv.setText(DateUtils.formatTime(data.getAdd_time() * 1000L, "yyyy/MM/dd HH:mm:ss"));

        holder.amountTv.setText(String.valueOf(data.getAmount()));

        // Only is_expand == 1 shows the tip. Any other value sets it to GONE, which also clears a
        // tip left on a recycled row by an earlier item.
        if (data.getIs_expand() == 1) {
            holder.tipsTv.setVisibility(View.VISIBLE);
            // A null or empty ratio falls back to the generic text, so the tip never shows a blank
            // where the ratio would go.
            if (!TextUtils.isEmpty(data.getExpand_ratio())) {
                holder.tipsTv.setText("使用时" + data.getExpand_ratio() + "膨胀");
            } else {
                holder.tipsTv.setText("使用时膨胀");
            }
        } else {
            holder.tipsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_coupon_detail_new;
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleTv;
        private TextView contentTv;
        private TextView timeTv;
        private TextView amountTv;
        private TextView tipsTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_name);
            contentTv = itemView.findViewById(R.id.tv_content);
            timeTv = itemView.findViewById(R.id.tv_time);
            amountTv = itemView.findViewById(R.id.tv_amount);
            tipsTv = itemView.findViewById(R.id.tv_tips);

        }
    }
}
