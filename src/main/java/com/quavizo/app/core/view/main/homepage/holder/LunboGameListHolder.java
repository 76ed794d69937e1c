/*
 * Shows a section's game list as a square banner carousel that does not loop automatically. The
 * host adapter calls onBindViewHolder with a LunboGameItem. An empty or missing list hides the
 * banner; otherwise a new MainTopBannerAdapter is attached, along with a click handler that reads
 * back the same list by position. A tap either opens a game detail page or performs a generic page
 * jump, depending on whether the entry has a game id.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.youth.banner2.Banner;
import com.youth.banner2.config.IndicatorConfig;
import com.youth.banner2.indicator.RectangleIndicator;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.main.adapter.MainTopBannerAdapter;
import com.zszsy.gamegh.R;

import gb.LunboGameItem;

import util.DisplayUtils;

public class LunboGameListHolder extends BaseItemHolder<LunboGameItem, LunboGameListHolder.ViewHolder> {

    public LunboGameListHolder(Context context) {
        super(context);
    }

    /**
     * Uses position as an index into the section's list. A game id of 0 marks an entry that is not
     * a game, so its page_type and param go to JumpHelper; any other id opens that game's detail
     * page. Nothing happens while no host fragment is set.
     */
    private void onBannerClick(MainHomePageDataVo.DateBean data, Object model, int position) {
        if (_mFragment != null) {
            if (data.getData().get(position).getGameid() == 0) {
                //轮播其他跳转
                new JumpHelper(_mFragment.getActivity()).jump(new AppBaseJumpInfoBean(data.getData().get(position).getPage_type(), data.getData().get(position).getParam()));
            } else {
                //轮播直接进游戏单链接
                _mFragment.goGameDetail(data.getData().get(position).getGameid(), data.getData().get(position).getGame_type());
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LunboGameItem item) {
        MainHomePageDataVo.DateBean data = item.getDateBean();
        // Returning early leaves the previous adapter in place, but the banner is hidden, so that
        // content is not visible.
        if (data.getData() == null || data.getData().size() <= 0) {
            holder.banner.setVisibility(View.GONE);
            return;
        }
        holder.banner.setVisibility(View.VISIBLE);
        MainTopBannerAdapter adapter = new MainTopBannerAdapter(mContext, data.getData());
        holder.banner.setAdapter(adapter);
        // The banner is registered as a lifecycle observer only once per holder, however many
        // times the holder is rebound. mContext must be a LifecycleOwner, or the cast throws.
        if (!holder.lifecycleObserverAdded) {
            holder.banner.addBannerLifecycleObserver((LifecycleOwner) mContext);
            holder.lifecycleObserverAdded = true;
        }
        // The listener captures this bind's list, so a recycled banner resolves taps against the
        // current section.
        holder.banner.setOnBannerListener((model, position) -> onBannerClick(data, model, position));
        holder.banner.setIndicator(new RectangleIndicator(mContext));
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        holder.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                DisplayUtils.dip2px(mContext, 10.0F), DisplayUtils.dip2px(mContext, 10.0F)));
        holder.banner.isAutoLoop(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_lunbo_game_list;
    }

    public class ViewHolder extends AbsHolder {
        private Banner banner;
        /**
         * Records whether the banner has already been registered with the context's lifecycle.
         */
        private boolean lifecycleObserverAdded;

        public ViewHolder(View view) {
            super(view);
            banner = (Banner) findViewById(R.id.banner);
            // The banner is made square, with each side equal to the screen width minus 20dp. For
            // example, a 1080px screen at density 3 gives 1080 − 60 = 1020px per side. This is set
            // once, when the holder is created.
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            int screenWidth = DisplayUtils.getScreenWidth(LunboGameListHolder.this.mContext);
            layoutParams.height = screenWidth - DisplayUtils.dip2px(LunboGameListHolder.this.mContext, 20.0F);
            layoutParams.width = screenWidth - DisplayUtils.dip2px(LunboGameListHolder.this.mContext, 20.0F);
            banner.setLayoutParams(layoutParams);
        }
    }
}
