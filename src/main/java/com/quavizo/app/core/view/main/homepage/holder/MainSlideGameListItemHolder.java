/*
 * Binds a home-page block made of a two-colour title, an optional description, and a ViewPager
 * whose pages each stack up to three game rows. A row of dots tracks the current page.
 * onBindViewHolder splits dateBean.getData() into chunks of three and builds one vertical page per
 * chunk through ViewHolder.createPageLayout and createGameItemView. It stores those pages in
 * holder.pageViews and passes that list to a new ViewPagerAdapter. The IndicatorAdapter is sized
 * to the page count, and the page-change listener moves its selection. Each game row is inflated
 * and bound directly by a MainGameNormalItemHolder rather than hosted in a RecyclerView.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.MainSlideGameListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.DisplayUtils;

/**
 * @describe 首页Slide游戏
 */
public class MainSlideGameListItemHolder extends BaseItemHolder<MainSlideGameListItem, MainSlideGameListItemHolder.ViewHolder> {

    public MainSlideGameListItemHolder(Context context) {
        super(context);
    }

    /**
     * Serves pre-built page views. instantiateItem attaches the view at that position and
     * destroyItem detaches it, so the same view object can be attached again later.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<View> pageViews;
        private Map<Integer, View> viewsByPosition;

        /**
         * Set to 1 by notifyDataSetChanged so getItemPosition answers POSITION_NONE and the
         * ViewPager rebuilds every page; the next instantiateItem sets it back to 0.
         */
        private int forceRefresh = 0; //是否强行刷新 0 否 1 是

        public ViewPagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
            this.viewsByPosition = new HashMap<>();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            viewsByPosition.remove(Integer.valueOf(position));
        }

        @Override
        public int getCount() {
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return forceRefresh == 0 ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            forceRefresh = 0;
            View view = pageViews.get(position);
            // addView needs the view to have no parent; destroyItem removes it first, which lets
            // each pre-built view be re-added.
            container.addView(view);
            viewsByPosition.put(position, view);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            // 设置强制刷新
            forceRefresh = 1;
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainSlideGameListItem data) {
        // getData() must be non-null.
        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        // INVISIBLE rather than GONE keeps the title's space in the layout when both title and
        // subtitle are empty.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);

            // The title and subtitle are joined with no separator; e.g. "Hot" + "Games" gives
            // "HotGames", so the first span covers 0..3 and the second covers 8-5=3..8.
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(title);

            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                // Color.parseColor throws on a null or unparsable colour; the empty catch leaves
                // that part in the view's default text colour.
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), title.length() - dateBean.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            holder.titleView.setText(spannableString);
        }
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        int itemCount = dateBean.getData().size();

        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        if (layoutParams != null) {
            // The pager height is a fixed 300dp, whatever the number of rows on a page.
            int imageHeight = 300;  //固定高度
            int viewPagerHeight = DisplayUtils.dip2px(mContext, imageHeight);
            layoutParams.height = viewPagerHeight;
            holder.viewPager.setLayoutParams(layoutParams);
        }
        // This is a ceiling division; 7 entries give 7/3+1=3 pages holding 3, 3 and 1 rows, and 0
        // entries give 0 pages.
        int pageCount = itemCount % 3 == 0 ? (itemCount / 3) : (itemCount / 3 + 1);

        holder.pageCount = pageCount;

        // The holder is reused across binds, so its page list is cleared before rebuilding.
        holder.pageViews.clear();
        // index runs across all pages and advances only in the inner loop; with 7 entries the
        // third page takes index 6 and stops at 7.
        for (int i = 0, index = 0; i < pageCount; i++) {
            List<MainHomePageDataVo.ImageDataBean> pageItems = new ArrayList<>();
            for (int j = 0; j < 3; j++, index++) {
                if (index < itemCount) {
                    pageItems.add(dateBean.getData().get(index));
                } else {
                    break;
                }
            }
            View pageView = holder.createPageLayout(pageItems);
            holder.pageViews.add(pageView);
        }

        List<MainHomePageDataVo.ImageDataBean> pageFirstItems = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // For every i < pageCount, i*3 is below itemCount, so this lookup stays in range.
            pageFirstItems.add(dateBean.getData().get(i * 3));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        holder.indicatorRecyclerView.setLayoutManager(linearLayoutManager);
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecyclerView.setAdapter(indicatorAdapter);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(holder.pageViews);
        holder.viewPager.setAdapter(viewPagerAdapter);
        // setOnPageChangeListener replaces the previously set listener, so rebinding does not add
        // listeners.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The modulo keeps the dot index below the page count; with 3 pages, position 2
                // selects dot 2.
                indicatorAdapter.setSelectedPosition(position % holder.pageCount);
                // setSelectedPosition does not notify, so a full refresh is needed to repaint the
                // old and new dots.
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        // Setting the limit to the page count keeps every page attached while swiping; ViewPager
        // raises a value below 1, such as 0 pages, to 1.
        holder.viewPager.setOffscreenPageLimit(holder.pageViews.size());

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_jx_popularity_layout;
    }


    public class ViewHolder extends AbsHolder {
        /**
         * Rewritten on each bind and read by the page listener's modulo.
         */
        private int pageCount;
        /**
         * The same list object is handed to each new ViewPagerAdapter, so it is cleared and
         * refilled in place on every bind.
         */
        private List<View> pageViews = new ArrayList<>();
        private RecyclerView indicatorRecyclerView;
        private ViewPager viewPager;
        private TextView titleView;
        private TextView descriptionView;

        public ViewHolder(View itemView) {
            super(itemView);
            indicatorRecyclerView = findViewById(R.id.indicator_recycler_view);
            viewPager = findViewById(R.id.view_pager);
            titleView = findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
        }

        /**
         * Stacks one full-width, centred row per entry, one to three rows per call from
         * onBindViewHolder; an empty list gives an empty layout.
         */
        protected View createPageLayout(List<MainHomePageDataVo.ImageDataBean> list) {
            LinearLayout llRootView = new LinearLayout(mContext);
            llRootView.setOrientation(LinearLayout.VERTICAL);
            llRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llRootView.removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                View gameItemView = createGameItemView(list.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                llRootView.addView(gameItemView, layoutParams);
            }
            return llRootView;
        }
    }

    /**
     * Draws one dot per page. The dots are 6dp with 4dp margins on every side, and both drawables
     * are built once in the constructor.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int selectedPosition; // 当前选中的position
        private int itemCount; // item 数量
        private int dotSize = 6;
        private Drawable selectedDrawable;
        private Drawable unselectedDrawable;
        private int itemMargin;

        public IndicatorAdapter(int itemCount) {
            selectedPosition = 0;
            this.itemCount = itemCount;
            this.itemMargin = dpToPx(4);
            if (selectedDrawable == null) {
                GradientDrawable dotShape = new GradientDrawable();
                dotShape.setShape(GradientDrawable.RECTANGLE);
                dotShape.setColor(Color.parseColor("#1B9DFE"));
                dotShape.setSize(dpToPx(dotSize), dpToPx(dotSize));
                // The radius is half the size, so the selected rectangle renders round like the
                // oval; at density 3, 6dp gives 18px with a 9px radius.
                dotShape.setCornerRadius(dpToPx(dotSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{dotShape});
            }

            if (unselectedDrawable == null) {
                GradientDrawable dotShape = new GradientDrawable();
                dotShape.setShape(GradientDrawable.OVAL);
                dotShape.setColor(Color.parseColor("#232323"));
                dotShape.setSize(dpToPx(dotSize), dpToPx(dotSize));
                dotShape.setCornerRadius(dpToPx(dotSize) / 2);

                unselectedDrawable = new LayerDrawable(new Drawable[]{dotShape});
            }
        }

        /**
         * Only stores the index; the caller must notify the adapter for the dots to repaint.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setBackground(position == selectedPosition ? selectedDrawable : unselectedDrawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no image set and WRAP_CONTENT, the ImageView takes its size from the
            // background's intrinsic 6dp size.
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin); // 指定间距
            imageView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }
    }


    /**
     * Inflates item_game_normal and binds the entry through a new MainGameNormalItemHolder,
     * applying the _mFragment tag before onBindViewHolder so it is set when binding runs. It then
     * gives the inner ll_rootview 10dp margins on all four sides.
     */
    private View createGameItemView(MainHomePageDataVo.ImageDataBean imageDataBean) {
        // With a null root the inflated view carries no layout params of its own; createPageLayout
        // supplies them when adding the row.
        View gameItemView = LayoutInflater.from(mContext).inflate(R.layout.item_game_normal, null);
        MainGameNormalItemHolder.ViewHolder viewHolder = new MainGameNormalItemHolder.ViewHolder(gameItemView);
        MainGameNormalItemHolder gameItemHolder = new MainGameNormalItemHolder(mContext, 50);
        HashMap<Integer, Object> tagMapper = new HashMap<>();
        tagMapper.put(R.id.tag_fragment, _mFragment);
        gameItemHolder.applyTags(viewHolder, tagMapper);
        gameItemHolder.onBindViewHolder(viewHolder, imageDataBean);

        LinearLayout linearLayout = gameItemView.findViewById(R.id.ll_rootview);
        // The cast assumes ll_rootview's parent in item_game_normal is a RelativeLayout.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        relativeLayoutParams.setMargins(DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 10));
        linearLayout.setLayoutParams(relativeLayoutParams);
        return gameItemView;
    }


    // 将 dp 转换为 px
    protected int dpToPx(int dp) {
        // Uses the system display metrics rather than mContext's, and truncates; for example, 4dp
        // at density 2.0 gives 8px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

}
