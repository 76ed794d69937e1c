/*
 * Binds one reward title and colours it by where its day stands. The day's state is fixed when the
 * holder is built, so every row bound by one holder instance gets the same colour, and rewards of
 * different days need separate holder instances.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.DayRrewardListInfoVo;
import com.zszsy.gamegh.R;

/**
 * One reward of a day in the week's daily rewards: its title, red on today's day and grey on a day still to come.
 */
public class RewardItemHolder extends BaseItemHolder<DayRrewardListInfoVo.DayRewardVo, RewardItemHolder.ViewHolder> {

    /**
     * today wins over notTo: with both true the title is still red.
     */
    private final boolean today;
    private final boolean notTo;

    public RewardItemHolder(Context context, boolean today, boolean notTo) {
        super(context);
        this.today = today;
        this.notTo = notTo;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_day_reward_item;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DayRrewardListInfoVo.DayRewardVo data) {
        holder.titleText.setText(data.getTitle());
        // Red for today, grey when notTo is set, dark text for any other day; each branch sets a
        // colour so a recycled view never keeps another row's.
        if (today) {
            holder.titleText.setTextColor(Color.parseColor("#FF3333"));
        } else if (notTo) {
            holder.titleText.setTextColor(Color.parseColor("#ADADAD"));
        } else {
            holder.titleText.setTextColor(Color.parseColor("#232323"));
        }
    }

    public class ViewHolder extends AbsHolder {

        private TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
