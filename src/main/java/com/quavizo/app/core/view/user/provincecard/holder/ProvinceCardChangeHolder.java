/*
 * Shows one change record of a money-saving card. It shows the change date, the new expiry date, a
 * card label chosen from the record's type code, and a fixed red "changed" status. The row reuses
 * the card-order item layout, so its view ids are named for order fields.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

/**
 * 省钱卡变更记录
 */
public class ProvinceCardChangeHolder extends BaseItemHolder<MoneyCardChangeVo.CardChangeInfo,
        ProvinceCardChangeHolder.ViewHolder> {
    public ProvinceCardChangeHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoneyCardChangeVo.CardChangeInfo data) {
        // Both timestamps are in seconds and are scaled to milliseconds before formatting. The
        // 1000L literal makes the multiplication use long arithmetic, so a value such as
        // 1700000000 s becomes 1700000000000 ms instead of overflowing an int.
        holder.payTime.setText("变更时间："+ DateUtils.formatTime(data.getCreate_time() * 1000L,"yyyy-MM-dd"));
        holder.expiryTime.setText("有效期至："+ DateUtils.formatTime(data.getEdit_expiry_time() * 1000L,"yyyy-MM-dd"));
        // Type code 7 gives the money-saving card label and 9 gives the special-offer card label.
        // Any other code sets the text to empty, so the card-name field shows nothing for that
        // record.
        if(data.getType() == 7) {
            holder.purchaseDays.setText("省钱卡");
        }else if(data.getType() == 9) {
            holder.purchaseDays.setText("特惠卡");
        }else {
            holder.purchaseDays.setText("");
        }
        // The status text and its red colour are set on every bind, whatever the record's type.
        holder.memberType.setText("已变更");
        holder.memberType.setTextColor(Color.parseColor("#FF2D3F"));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_province_card_order;
    }


    /**
     * The view ids come from the order layout: memberType holds the change status and purchaseDays
     * holds the card type name.
     */
    public class ViewHolder extends AbsHolder {
        //变更时间
        private TextView payTime;
        //到期时间
        private TextView expiryTime;
        //变更状态
        private TextView memberType;
        //卡类型
        private TextView purchaseDays;

        public ViewHolder(View itemView) {
            super(itemView);
            payTime = (TextView) findViewById(R.id.pay_time);
            expiryTime = (TextView) findViewById(R.id.expiry_time);
            memberType = (TextView) findViewById(R.id.purchase_member_type);
            purchaseDays = (TextView) findViewById(R.id.purchase_days);

        }
    }
}
