/*
 * Binds one week entry of a daily reward list. It shows the week label with a "周" prefix, then
 * fills a nested vertical RecyclerView with that entry's reward list. Each inner row is drawn by
 * RewardItemHolder, which gets the entry's isToday and isNotTo flags, so every inner row of the
 * same week shares those two flags.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.DayRrewardListInfoVo;
import com.zszsy.gamegh.R;

public class DayRewardItemHolder extends BaseItemHolder<DayRrewardListInfoVo.RewardVo, DayRewardItemHolder.ViewHolder> {

    public DayRewardItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DayRrewardListInfoVo.RewardVo data) {
        holder.weekLabel.setText("周" + data.getWeek_label());

        // A new layout manager and adapter are built on every bind, so a recycled row never shows
        // the inner list of the week it was bound to before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        // The outer holder's fragment is handed to the nested adapter under the R.id.tag_fragment
        // key.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(DayRrewardListInfoVo.DayRewardVo.class, new RewardItemHolder(mContext,data.isToday(),data.isNotTo()))
                .build().putTag(R.id.tag_fragment, _mFragment).putTag(R.id.tag_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        // The adapter is new and empty until setDatas, and the notify call makes the inner list
        // draw the week's rewards.
        adapter.setDatas(data.getReward_list());
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_day_reward;
    }

    public class ViewHolder extends AbsHolder {

        private TextView weekLabel;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            weekLabel = itemView.findViewById(R.id.tv_week);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
