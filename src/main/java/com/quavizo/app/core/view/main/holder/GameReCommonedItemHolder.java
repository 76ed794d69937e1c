/*
 * Binds one list item that shows a list of games as a swipeable ViewPager carousel, with a row of
 * dot indicators beneath it. onBindViewHolder builds a new MyAdapter over the item's GameInfoVo
 * list and an IndicatorAdapter of the same size, then links them with a page-change listener that
 * moves the selected dot. MyAdapter.instantiateItem inflates each page: it sizes the cover image,
 * fills the name, the genre line and up to two tags, and calls updateDiscountLabels for the
 * discount badge. The maxTitleWidth field is shared across pages: each page resets it, narrows it
 * when a badge sits beside the name, and then applies it as the name's maximum width.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.List;

import config.AppFlags;
import util.DisplayUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

public class GameReCommonedItemHolder extends BaseItemHolder<GameListVo, GameReCommonedItemHolder.ViewHolder> {

    /**
     * Maximum width of the game name, in dp rather than px. It starts at 240 and drops by 50 when
     * a first, reserve or 删 badge is shown, and dip2px converts it when it is applied. Example:
     * 190 dp at density 3 gives 570 px.
     */
    private int maxTitleWidth;

    private int listType;

    public GameReCommonedItemHolder(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_recommend_list;
    }
    /**
     * Builds a plain text tag: 11sp grey text inside a 0.5 dp light-grey outline with 2 dp corners
     * and 5 dp by 2 dp padding. It is used for the game's free-form labels.
     */
    private  View createTagView(String tagName) {
        TextView textView = new TextView(mContext);
        textView.setText(tagName);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        shape.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        textView.setBackground(shape);
        textView.setPadding(
                DisplayUtils.dip2px(mContext, 5),
                DisplayUtils.dip2px(mContext, 2),
                DisplayUtils.dip2px(mContext, 5),
                DisplayUtils.dip2px(mContext, 2)
        );
        return textView;
    }
    /**
     * Same look as createTagView, but with the given drawable on the left, a 2 dp gap before the
     * text, and centred content. It is used for the fixed feature tags.
     */
    private  View createIconTagView(String tagName, int drawableResId) {
        TextView textView = new TextView(mContext);
        textView.setText(tagName);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));

        // 设置图标（左侧）
        Drawable icon = mContext.getResources().getDrawable(drawableResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2)); // 图标和文字间距

        // 设置边框
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        shape.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(shape);

        // 设置内边距
        textView.setPadding(
                DisplayUtils.dip2px(mContext, 5),
                DisplayUtils.dip2px(mContext, 2),
                DisplayUtils.dip2px(mContext, 5),
                DisplayUtils.dip2px(mContext, 2)
        );

        // 内容居中
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    /**
     * Converts dp to px with the system display metrics rather than mContext's, and the cast
     * truncates. Example: 6 dp at density 2.75 is 16.5, which becomes 16 px.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListVo item) {
        maxTitleWidth = 240;
        // 初始化 PagerAdapter
        MyAdapter pagerAdapter = new MyAdapter(mContext, item.getData());
        holder.viewPager.setAdapter(pagerAdapter);
        // Keeping every page alive means each page runs instantiateItem only once while the item
        // is bound. The indicator does not depend on pages being rebuilt.
        holder.viewPager.setOffscreenPageLimit(item.getData().size());
        // 初始化的时候展示第一个
        holder.viewPager.setCurrentItem(0);

        // 指示器
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorList.setLayoutManager(manager);
        // The dot count is fixed at bind time and has to match the pager's page count, because
        // both come from the same list.
        IndicatorAdapter adapter = new IndicatorAdapter(item.getData().size());
        holder.indicatorList.setAdapter(adapter);
        // 设置监听器
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected index has to be set before notifyDataSetChanged, because
                // onBindViewHolder reads it when it redraws each dot.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
        // The dots show only when there is more than one page to swipe between. A list of one or
        // zero pages hides them.
        if(item.getData().size() > 1 ){
            holder.indicatorList.setVisibility(View.VISIBLE);
        }else{
            holder.indicatorList.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the pager and the indicator list, and fixes the pager height once when the view is
     * created, so every page has the same height whatever its content.
     */
    public class ViewHolder extends AbsHolder {

        private ViewPager viewPager;

        private RecyclerView indicatorList;

        public ViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPager);
            indicatorList =itemView.findViewById(R.id.recycler_indicator);


            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            // Pager height is the image height from the page layout (screen width minus 100 dp,
            // scaled to 750:442) plus 85 dp for the text rows below it. It has to stay in step
            // with the image size set in instantiateItem. Example: a 1080 px screen at density 3
            // gives 780 px, then 780 * 442 / 750 = 459 px, plus 255 px, for 714 px.
            params.height = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 100)) * 442 / 750  + DisplayUtils.dip2px(mContext, 85);
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * Builds one page per GameInfoVo, and the page view itself serves as the page key. It reads
     * mContext, _mFragment and maxTitleWidth from the enclosing holder.
     */
    public class MyAdapter extends PagerAdapter {
        private List<GameInfoVo> games;
        private Context context;
        public MyAdapter(Context context, List<GameInfoVo> games) {
            this.context = context;
            this.games = games;
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view as its key object, so an identity check is
            // enough, and destroyItem can cast the key back to a View.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same vo is captured by both click lambdas, so a tap opens the detail screen of
            // the game on this page.
            GameInfoVo vo = games.get(position);

            View view = View.inflate(context,R.layout.item_game_recommoned_pager_item,null);
            ImageView imageView =view.findViewById(R.id.iv_image);
            ImageView labelImageView =view.findViewById(R.id.gameIconIV);
            TextView gameNameTV =view.findViewById(R.id.tv_game_name);
            TextView gameMiddleTV =view.findViewById(R.id.tv_info_middle);
            FlexboxLayout flexboxLayout = view.findViewById(R.id.flex_box_layout);
            TextView gameDiscountTV =view.findViewById(R.id.tv_info_bottom);
            //首发
            LinearLayout llFirst = view.findViewById(R.id.ll_game_first_tag);
            TextView tv_game_first_tag = view.findViewById(R.id.tv_game_first_tag);

            //官方直连
            LinearLayout ll_online_tag = view.findViewById(R.id.ll_online_tag);
            TextView tvSuffix =view.findViewById(R.id.tv_game_suffix);
            //玩过人数
            TextView tv_play_count = view.findViewById(R.id.tv_play_count);
            //预约
            LinearLayout llReserve = view.findViewById(R.id.ll_game_reserve_tag);
            //给imageView设置动态宽高
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The same width formula as the pager height in ViewHolder, so the image fills the
            // space set aside for it. Integer division truncates, for example 780 * 442 / 750
            // gives 459, not 459.68.
            int width =DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dip2px(mContext,100f);
            params.width = width;
            params.height =  width * 442 / 750;
            imageView.setLayoutParams(params);
            // The placeholder and the error image are the same, so a missing or failed cover looks
            // like one that is still loading. Corners are rounded by 10 through
            // RoundedCornersTransform.
            Glide.with(mContext).asBitmap().load(vo.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, 10))
                    .into(imageView);
            //view点击事件
            view.setOnClickListener(v -> onCardClick(vo,v));
            //游戏icon
            ImageLoader2.loadImage(mContext,  vo.getGameicon(),labelImageView);
            //游戏name
            gameNameTV.setText(vo.getGamename());
            //游戏是否直联
            if(vo.getLabels_list().getDirect_play() == 1){
                ll_online_tag.setVisibility(View.VISIBLE);
            }else{
                ll_online_tag.setVisibility(View.GONE);
            }
            //填充flexLayout
            flexboxLayout.removeAllViews();
            //显示最大的个数
            int maxCount = 2;
            int addCount = 0;
            flexboxLayout.setVisibility(View.VISIBLE);
            gameDiscountTV.setVisibility(View.GONE);
            //648
            if(vo.getLabels_list().getLabel648() == 1 || vo.getLabels_list().getLabel648() == 2){
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.rightMargin = (int)(DisplayUtils.getDensity(mContext) * 5);
                layoutParams.topMargin = (int)(DisplayUtils.getDensity(mContext) * 4);
                if(vo.getLabels_list().getLabel648() ==  1){
                    flexboxLayout.addView(  createIconTagView("648减648",R.mipmap.ic_game_normal_tag_1), layoutParams);
                }else if(vo.getLabels_list().getLabel648() == 2){
                    flexboxLayout.addView(  createIconTagView("双重648",R.mipmap.ic_game_normal_tag_1), layoutParams);
                }
                addCount += 1;
            }
            //全局加速
            if (!AppFlags.limitedMode ) {
                if (AppGlobals.screenWidth != 1) {
                    if (vo.getAccelerate_status() != 0) {
                        {
                            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                            );
                            layoutParams.rightMargin = (int)(DisplayUtils.getDensity(mContext) * 5);
                            layoutParams.topMargin = (int)(DisplayUtils.getDensity(mContext) * 4);
                            flexboxLayout.addView(  createIconTagView("全局加速",R.mipmap.ic_game_normal_tag_2), layoutParams);
                        }

                        addCount += 1;
                    }
                }
            }

            //新增试玩
            if(vo.getLabels_list().getSample() == 1 && addCount < 2 ){
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.rightMargin = (int)(DisplayUtils.getDensity(mContext) * 5);
                layoutParams.topMargin = (int)(DisplayUtils.getDensity(mContext) * 4);
                flexboxLayout.addView(  createIconTagView("试玩有奖",R.mipmap.ic_game_normal_tag_3), layoutParams);
                addCount += 1;
            }
            //省心玩
            if(addCount < 2){
                List<String> packageList = AppGlobals.packageList;
                if(packageList != null && packageList.size() > 0){
                    for (int i = 0; i < AppGlobals.packageList.size(); i++) {
                        if (AppGlobals.packageList.get(i).equals(String.valueOf(vo.getGameid()))) {
                            {
                                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                                );
                                layoutParams.rightMargin = (int)(DisplayUtils.getDensity(mContext) * 5);
                                layoutParams.topMargin = (int)(DisplayUtils.getDensity(mContext) * 4);
                                flexboxLayout.addView(  createIconTagView("省心玩",R.mipmap.ic_game_normal_tag_4), layoutParams);
                            }

                            addCount += 1;
                        }
                    }
                }
            }
            //其他标签
            if(vo.getLabels() != null && !vo.getLabels().isEmpty() && addCount < maxCount){
                List<String> shownLabels = vo.getLabels();
                if(vo.getLabels().size() > maxCount - addCount){
                    shownLabels = vo.getLabels().subList(0,maxCount - addCount);
                }
                for (String tag : shownLabels) {
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.rightMargin = (int)(DisplayUtils.getDensity(mContext) * 5);
                    layoutParams.topMargin = (int)(DisplayUtils.getDensity(mContext) * 4);
                    flexboxLayout.addView(  createTagView(tag), layoutParams);
                }
                // The whole batch of labels adds 1 to addCount, whatever their number. After this
                // point addCount is only tested for being greater than zero.
                addCount += 1;
            }
            // With no tag at all, the row gives its place to the game summary text.
            if(addCount>0){
                flexboxLayout.setVisibility(View.VISIBLE);
                gameDiscountTV.setVisibility(View.GONE);
            }else{
                flexboxLayout.setVisibility(View.GONE);
                gameDiscountTV.setVisibility(View.VISIBLE);
                gameDiscountTV.setText(vo.getGame_summary());
            }
            flexboxLayout.setOnClickListener(v -> onTagsClick(vo,v));

            // Both badges are hidden before the branch, so only the branch taken can show one.
            llFirst.setVisibility(View.GONE);
            llReserve.setVisibility(View.GONE);
            maxTitleWidth = 240;
            // Precedence: a name containing 删 always gets its own badge. Otherwise reserve status
            // wins over first release. Each shown badge takes 50 dp from the title width.
            if (!vo.getGamename().contains("删")) {
                if (vo.isIs_reserve_status()) {
                    //首发标签
                    llFirst.setVisibility(View.VISIBLE);
                    //预约中
                    tv_game_first_tag.setText("预约");
                    maxTitleWidth -= 50;
                }else if (vo.getIs_first() == 1) {
                    //首发标签
                    llFirst.setVisibility(View.VISIBLE);
                    //首发
                    tv_game_first_tag.setText("首发");
                    maxTitleWidth -= 50;
                }else {
                    llFirst.setVisibility(View.GONE);
                }
            } else {
                //截取删的文本
                llFirst.setVisibility(View.VISIBLE);
                tv_game_first_tag.setText("删测");
                maxTitleWidth -= 50;
                // The name is cut just before the first 删, so the badge stands in for that suffix.
                // Example: "ABC删测" is shown as "ABC".
                if (!TextUtils.isEmpty(vo.getGamename()) && vo.getGamename().contains("删")) {
                    gameNameTV.setText(vo.getGamename().substring(0, vo.getGamename().indexOf("删")));
                }
            }

            //显示玩过人数
            if (TextUtils.isEmpty(vo.getOtherGameName())) {
                if (vo.getPlay_count() > 0) {
                    tv_play_count.setVisibility(View.VISIBLE);
                    tv_play_count.setText(DateUtils.formatCount(vo.getPlay_count()) + "人玩过");
                } else {
                    tv_play_count.setVisibility(View.GONE);
                }
            } else {
                tv_play_count.setVisibility(View.GONE);
            }
            gameMiddleTV.setVisibility(View.VISIBLE);
            gameMiddleTV.setTextColor(Color.parseColor("#999999"));

            String middleStr = vo.getGenre_str();
            String middle2Str = "";

            // Above 5000 plays, the count is joined to the genre with "•". Otherwise the other
            // game name is joined if there is one, and with neither the line is the genre alone.
            if (vo.getPlay_count() > 5000) {
                middleStr += "•";
                middle2Str = DateUtils.formatCount(vo.getPlay_count()) + "人玩过";
                middleStr += middle2Str;
            } else {
                if (!TextUtils.isEmpty(vo.getOtherGameName())) {
                    middleStr += "•";
                    middle2Str = vo.getOtherGameName();
                    middleStr += middle2Str;
                }
            }
            gameMiddleTV.setText(middleStr);

            gameNameTV.setMaxWidth(DisplayUtils.dip2px(mContext, maxTitleWidth));


            //处理:折扣内容
            updateDiscountLabels(view,vo);


            gameNameTV.setMaxWidth(DisplayUtils.dip2px(mContext, maxTitleWidth));
            // PagerAdapter requires the page to be added to the container here, and the view
            // returned is the key that destroyItem later receives.
            container.addView(view);
            return view;
        }
        /**
         * Does nothing when the holder has no fragment. Otherwise it opens the detail screen using
         * the game's id and type.
         */
        private void onCardClick(GameInfoVo game, View v) {
            if (_mFragment != null) {
                _mFragment.goGameDetail(game.getGameid(), game.getGame_type());
            }
        }
        private void onTagsClick(GameInfoVo game, View v) {
            if (_mFragment != null) {
                _mFragment.goGameDetail(game.getGameid(), game.getGame_type());
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the page view itself, so removing it from the container fully undoes
            // instantiateItem.
            container.removeView((View) object);
        }

    }
    //折扣标签更新
    private void updateDiscountLabels(@NonNull View itemView, @NonNull GameInfoVo item) {
        // Shows at most one discount block, checked in this order: block 2 when gdm is 1 and
        // limited mode is off; otherwise block 3 when the game is free; otherwise block 1 for a
        // discount type of 1 or 2 with a value strictly between 0 and 10. In any other case every
        // block stays hidden, including block 4.
        LinearLayout llDiscount1 = itemView.findViewById(R.id.ll_discount_1);
        LinearLayout llDiscount2 = itemView.findViewById(R.id.ll_discount_2);
        LinearLayout llDiscount3 = itemView.findViewById(R.id.ll_discount_3);
        LinearLayout llDiscount4 = itemView.findViewById(R.id.ll_discount_4);

        TextView tvDiscount1 = itemView.findViewById(R.id.tv_discount_1);
        TextView tvDiscountContent = itemView.findViewById(R.id.tv_discount_3);

        // Everything is hidden first, so each early return leaves only the block it chose visible.
        llDiscount1.setVisibility(View.GONE);
        llDiscount2.setVisibility(View.GONE);
        llDiscount3.setVisibility(View.GONE);
        llDiscount4.setVisibility(View.GONE);
        tvDiscountContent.setVisibility(View.GONE);


        if (item.getGdm() == 1 && !AppFlags.limitedMode) {
            llDiscount2.setVisibility(View.VISIBLE);
            return;
        }
        int discountType = 0;
        if (item.getLabels_list().getFree() == 1) {
            llDiscount3.setVisibility(View.VISIBLE);
            //天天送
            if (item.getLabels_list().getDay_free_amount() > 0) {
               tvDiscountContent.setVisibility(View.VISIBLE);
                tvDiscountContent.setText("天天送" + DateUtils.formatAmount(item.getLabels_list().getDay_free_amount()));
            } else {
                discountType = item.showDiscount();
                if (discountType == 1 || discountType == 2) {
                    if (discountType == 1 && item.getDiscount() > 0 && item.getDiscount() < 10) {
                       tvDiscountContent.setVisibility(View.VISIBLE);
                        tvDiscountContent.setText(item.getDiscount() + "折");
                    } else if (discountType == 2 && item.getFlash_discount() > 0 && item.getFlash_discount() < 10) {
                        tvDiscountContent.setVisibility(View.VISIBLE);
                        tvDiscountContent.setText(item.getFlash_discount() + "折");
                    }
                }
            }
            return;
        }
        // showDiscount() selects which value applies: 1 uses the normal discount and 2 uses the
        // flash discount. Example: type 1 with discount 8 shows "8" in block 1.
        discountType = item.showDiscount();
        if (discountType == 1 || discountType == 2) {
            llDiscount1.setVisibility(View.VISIBLE);
            if (discountType == 1 && item.getDiscount() > 0 && item.getDiscount() < 10) {
                tvDiscount1.setText(""+item.getDiscount());
            } else if (discountType == 2 && item.getFlash_discount() > 0 && item.getFlash_discount() < 10) {
                tvDiscount1.setText(""+item.getFlash_discount());
            } else {
                // A discount of 0, or of 10 and above, does not count as a real discount, so the
                // block is hidden again instead of showing an empty or full-price number.
                llDiscount1.setVisibility(View.GONE);
            }
            return;

        }


    }


    /**
     * Draws one dot per page. The dot at selectedIndex gets the wide blue pill and the others get
     * the small grey square, and the caller must call notifyDataSetChanged after changing the
     * selection.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {

        private int itemCount;
        private int selectedIndex = 0;

        private Drawable normalDrawable;
        private Drawable selectedDrawable;
        private int itemMargin;

        public IndicatorAdapter(int itemCount) {
            this.itemCount =itemCount;
            // The dot drawables and margins are built once per adapter in px from dpToPx and
            // shared by every dot view.
            itemMargin = dpToPx(6);
            if (selectedDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#4E76FF"));
                // The selected dot is 10 dp by 4 dp. With a 90 dp corner radius, far more than
                // half the height, its ends are fully rounded.
                drawable.setSize(dpToPx(10), dpToPx(4));
                drawable.setCornerRadius(dpToPx(90));
                selectedDrawable = new LayerDrawable(new Drawable[]{drawable});
            }
            if (normalDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#EEEEEE"));
                // The unselected dot is 4 dp square, so the same large radius turns it into a
                // circle.
                drawable.setSize(dpToPx(4), dpToPx(4));
                drawable.setCornerRadius(dpToPx(90));
                normalDrawable = new LayerDrawable(new Drawable[]{drawable});
            }
        }
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // Dots are ImageViews with no image, so the background's intrinsic size from setSize
            // sets each dot's size under WRAP_CONTENT.
            imageView.setBackground(selectedIndex == position?selectedDrawable:normalDrawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams params= new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Spacing is on the left and bottom only (6 dp each), with 2 dp on top, so the first
            // dot is also indented from the list's start.
            params.setMargins(itemMargin,dpToPx(2),0,itemMargin);
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {};
        }

    }
}
