/*
 * Fills one list row with a growth-value record: its type name, its add time formatted as a date,
 * and an amount whose prefix and colour follow the record's score. The holder base builds a
 * ViewHolder from the layout named by getLayoutResId, whose constructor looks up the three text
 * views once, and onBindViewHolder then fills those views for each record it is given.
 */
package com.quavizo.app.core.view.user.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.UserVipCountListVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

public class GrowthValueItemHolder extends BaseItemHolder<UserVipCountListVo.DataBean, GrowthValueItemHolder.ViewHolder> {


    public GrowthValueItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserVipCountListVo.DataBean data) {
        holder.titleView.setText(data.getType_name());
        // Multiplying by the long literal 1000L turns seconds into milliseconds in long
        // arithmetic, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms, a value too large for
        // an int.
        holder.timeView.setText(DateUtils.formatTime(data.getAdd_time() * 1000L));
        // The sign of vip_score picks the prefix and colour. A score of exactly zero is shown
        // like a negative one, without a prefix.
        if (data.getVip_score() > 0) {
            // The amount is printed, not vip_score, so a positive score with amount 5 shows "+5"
            // in red.
            holder.countView.setText("+" + data.getAmount());
            holder.countView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
        } else {
            holder.countView.setText(String.valueOf(data.getAmount()));
            holder.countView.setTextColor(ContextCompat.getColor(mContext, R.color.color_0052ef));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_user_growth_value;
    }


    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView countView;

        /**
         * Each view is looked up once here, so binding a row never searches the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findViewById(R.id.tv_title);
            timeView = (TextView) findViewById(R.id.tv_time);
            countView = (TextView) findViewById(R.id.tv_growth_value_count);
        }
    }
}
