/*
 * Shows one refund record as a list row. The layout comes from getLayoutResId, createViewHolder
 * wraps the inflated view in ViewHolder, whose constructor looks up the four text views once, and
 * onBindViewHolder then fills them from a RefundRecordListVo.DataBean.
 */
package com.quavizo.app.core.view.refund.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.refund.RefundRecordListVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

/**
 * @describe 退款记录
 */
public class RefundRecordItemHolder extends BaseItemHolder<RefundRecordListVo.DataBean, RefundRecordItemHolder.ViewHolder> {

    public RefundRecordItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_refund_record;
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Caches the row's four text views, so each bind only sets text and never searches the layout
     * again.
     */
    public class ViewHolder extends AbsHolder {

        private TextView amountView;//钱
        private TextView ptbAmountView;//平台币
        private TextView gameNameView;
        private TextView orderTimeView;

        public ViewHolder(View root) {
            super(root);
            amountView = (TextView) findViewById(R.id.tv_refund_amount);
            ptbAmountView = (TextView) findViewById(R.id.tv_ptb_amount);
            gameNameView = (TextView) findViewById(R.id.tv_game_name);
            orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RefundRecordListVo.DataBean data) {
        // The amount gets a label prefix and a 元 suffix; the platform-coin view shows getTotal()
        // with no surrounding text.
        holder.amountView.setText("退款金额：" + data.getTotal() + "元");
        holder.ptbAmountView.setText(data.getTotal());
        holder.gameNameView.setText(data.getGamename());
        // getLogtime() is multiplied by 1000 before formatting, so it is read as seconds and
        // passed on as milliseconds; the 1000L literal keeps the product in long arithmetic.
        holder.orderTimeView.setText(DateUtils.formatTime(data.getLogtime() * 1000L,"MM月dd日 HH:mm"));
    }
}
