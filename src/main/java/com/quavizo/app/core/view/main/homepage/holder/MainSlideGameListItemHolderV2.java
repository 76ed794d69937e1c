/*
 * Binds a home-page section into a titled, horizontally scrolling row of game cards with an
 * optional "more" link and a small scroll indicator. onBindViewHolder styles the title, rebuilds
 * one card per game through createGameItemView, then sizes the indicator and wires the scroll
 * listener that moves it through onProgressScroll. Card taps go to onGameClick and "more" taps to
 * onAdditionalClick. Because holders are reused, every bind clears the cards, colors, margin and
 * scroll position left by the previous section.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import gb.MainHomeSection;

import java.util.List;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class MainSlideGameListItemHolderV2 extends BaseItemHolder<MainHomeSection, MainSlideGameListItemHolderV2.ViewHolder> {
    public MainSlideGameListItemHolderV2(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Does nothing when no fragment is attached; otherwise opens the detail page using the game's
     * id and type.
     */
    private void onGameClick(GameInfoVo vo,View v) {
        if (null != _mFragment) {
            _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    private View createGameItemView(GameInfoVo vo) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the root's XML layout params are dropped; onBindViewHolder
        // supplies the width when it adds the card.
        View itemView = inflater.inflate(R.layout.item_main_page_new_game_xy_new, null);
        TextView tv_date = itemView.findViewById(R.id.tv_date);
        ImageView iv_game_icon = itemView.findViewById(R.id.iv_game_icon);
        TextView iv_game_tag = itemView.findViewById(R.id.iv_game_tag);
        TextView tvGameName = itemView.findViewById(R.id.tv_game_name);

        // Online time is in seconds; multiplying by 1000L keeps the product in long arithmetic. A
        // day offset of 0 picks the same-day pattern with the hour, and any other offset picks the
        // month-and-day pattern.
        long onlineTimeMillis = vo.getOnline_time() * 1000L;
        int day = DateUtils.getDaysFromToday(onlineTimeMillis);
        if (day == 0) {
            tv_date.setText(DateUtils.formatTime(onlineTimeMillis, "今日HH点首发"));
        } else {
            tv_date.setText(DateUtils.formatTime(onlineTimeMillis, "MM月dd日上线"));
        }

        ImageLoader2.loadImage(mContext, vo.getGameicon(), iv_game_icon);

        // Tag fallback order: a discount label when showType is 1 (regular discount) or 2 (flash
        // discount) and that value is strictly between 0 and 10, then the first entry of labels,
        // then the genre string. For example, showType 1 with discount 0 skips to labels.
        int showType = vo.showDiscount();
        String label = null;
        if (showType == 1 || showType == 2) {
            if (showType == 1) {
                if (vo.getDiscount() < 10 && vo.getDiscount() > 0) {
                    label = "\u4eab" + vo.getDiscount() + "\u6298\u4f18\u60e0";
                }
            } else {
                if (showType == 2) {
                    if (vo.getFlash_discount() < 10 && vo.getFlash_discount() > 0) {
                        label = "\u4eab" + vo.getFlash_discount() + "\u6298\u4f18\u60e0";
                    }
                }
            }
        }
        if (TextUtils.isEmpty(label)) {
            List<String> labels = vo.getLabels();
            if (labels != null && labels.size() > 0) {
                label = labels.get(0);
            }
        }
        if (TextUtils.isEmpty(label)) {
            label = vo.getGenre_str();
        }

        if (!TextUtils.isEmpty(label)) {
            iv_game_tag.setVisibility(View.VISIBLE);
            iv_game_tag.setText(label);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without tags
            // stay aligned.
            iv_game_tag.setVisibility(View.INVISIBLE);
        }

        tvGameName.setText(vo.getGamename());

        itemView.setOnClickListener(v -> onGameClick(vo,v));

        return itemView;
    }

    private void onAdditionalClick(MainHomePageDataVo.DateBean bean,View v){
        // Only reachable when additional_data is non-empty, because the listener is set only in
        // that case; the first entry gives the page type and parameter.
        jumpToPage(bean.getAdditional_data().get(0).getPage_type(),bean.getAdditional_data().get(0).getParam());
    }

    // Moves the progress indicator in proportion to the horizontal scroll position
    private void onProgressScroll(LinearLayout.LayoutParams layoutParams, ViewHolder holder,View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        // scrollPercent runs from 0 at the left edge to 1 when the content's overflow is fully
        // scrolled. The indicator travels over the 39dp track minus its own width; for example, a
        // 117px track, a 29px indicator and half scroll give a 44px margin.
        float scrollPercent = (float) scrollX / (holder.containerLayout.getWidth() - holder.scrollView.getWidth());
        int indicatorMargin = (int) ((DisplayUtils.dip2px(mContext,39.0F) - holder.progressView.getWidth())
                * scrollPercent);
        // Mutates the same LayoutParams object captured at bind time, so the width set there is
        // kept.
        layoutParams.leftMargin = indicatorMargin;
        holder.progressView.setLayoutParams(layoutParams);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainHomeSection item) {
        MainHomePageDataVo.DateBean bean = item.getDateBean();

        // The two parts are concatenated into one string and each is colored by its own color.
        // With title "New" and subtitle "Games", the title span is 0–3 and the subtitle span is
        // 8−5=3 to 8. A color that fails to parse only leaves that span out.
        if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title += bean.getTitle();
            }
            if (!TextUtils.isEmpty(bean.getSub_title())) {
                title += bean.getSub_title();
            }
            SpannableString styledTitle = new SpannableString(title);
            if (!TextUtils.isEmpty(bean.getTitle())) {
                try {
                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(bean.getTitle_color())), 0, bean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(bean.getSub_title())) {
                try {
                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(bean.getSub_title_color())), title.length() - bean.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(styledTitle);
        }

        if (bean.getAdditional_data() != null && bean.getAdditional_data().size() > 0) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText(bean.getAdditional_data().get(0).getTitle());
            // Restores the default colors first, so a reused holder does not keep the previous
            // section's custom color when this one has none or an unparsable one.
            holder.moreView.setTextColor(holder.moreViewDefaultColors);
            try {
                if (!TextUtils.isEmpty(bean.getAdditional_data().get(0).getTitle_color())) {
                    holder.moreView.setTextColor(Color.parseColor(bean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {
            }
            holder.moreView.setOnClickListener(v -> onAdditionalClick(bean,v));
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        // Cleared before adding, because a reused holder still holds the previous section's cards.
        holder.containerLayout.removeAllViews();

        for (GameInfoVo gameInfoVo : bean.getData()) {
            View child = createGameItemView(gameInfoVo);
            // Each card is screen width divided by 3.35, for example 1080/3.35 → 322px, so about
            // three and a third cards show at once.
            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams((int) (DisplayUtils.getScreenWidth(mContext) / 3.35f), LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.containerLayout.addView(child, childParams);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // The indicator takes an equal share of the 39dp track per game, for example four games
        // get a quarter. leftMargin is reset to 0 to match the scrollTo(0, 0) below.
        layoutParams.width = bean.getData().size() > 0 ? DisplayUtils.dip2px(mContext,39.0F) / bean.getData().size() : 0;
        layoutParams.leftMargin = 0;
        holder.progressView.setLayoutParams(layoutParams);

        // With one or no game nothing can scroll, so the indicator row is hidden.
        if(bean.getData().size() > 1){
            holder.progressLayout.setVisibility(View.VISIBLE);
        }else{
            holder.progressLayout.setVisibility(View.GONE);
        }

        DisplayUtils.getScreenWidth(mContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each bind replaces the previous listener, so the lambda always refers to this bind's
            // params and holder.
            holder.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onProgressScroll(layoutParams,holder,v,scrollX, scrollY, oldScrollX, oldScrollY));
        }

        // Resets the position kept from the previous section.
        holder.scrollView.scrollTo(0, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_slide_game_list_v2;
    }


    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView moreView;
        /**
         * Captured once at construction so later binds can undo a per-section color override.
         */
        private ColorStateList moreViewDefaultColors;
        private HorizontalScrollView scrollView;
        private LinearLayout containerLayout;
        private LinearLayout progressLayout;
        private View progressView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = findViewById(R.id.tv_title);
            moreView = findViewById(R.id.tv_more);
            moreViewDefaultColors = moreView.getTextColors();
            scrollView = findViewById(R.id.scrollView);
            containerLayout = findViewById(R.id.ll_container);
            progressLayout = findViewById(R.id.ll_progress);
            progressView = findViewById(R.id.view_progress);
        }
    }
}
