/*
 * Binds one home-page section that shows a titled, swipeable row of game cards. onBindViewHolder
 * builds the title line, description and optional "more" link from the section's DateBean, then
 * gives the ViewPager a fresh MyAdapter over the section's image list. It also sizes a progress
 * bar inside a track and moves it as pages change. MyAdapter inflates each card on demand, filling
 * in cover art, icon, name, at most two tags, a status badge, genre text and discount labels. Taps
 * on a card or its tag row go to the game detail through _mFragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import config.AppFlags;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import gb.HomeSectionItem;

import java.util.List;

import util.DisplayUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

/**
 * Inflates item_main_signle_game_list for the row and wraps the root view in the inner ViewHolder
 * defined below.
 */
public class SignleGameListHolder extends BaseItemHolder<HomeSectionItem, SignleGameListHolder.ViewHolder> {


    public SignleGameListHolder(Context context) {
        super(context);
    }

    /**
     * Caches the section's header views, pager and progress bar so that rebinding a reused row
     * does no view lookups.
     */
    public class ViewHolder extends AbsHolder{
        private TextView title;
        private TextView description;
        private TextView more;
        /**
         * Captured once, before any bind changes the color, so each bind can restore the layout's
         * own color before applying an optional per-section one.
         */
        private ColorStateList moreDefaultColors;

        private ViewPager viewPager;
        private LinearLayout progressLayout;
        private View progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            more = itemView.findViewById(R.id.tv_more);
            moreDefaultColors = more.getTextColors();
            description = itemView.findViewById(R.id.tv_description);
            viewPager = itemView.findViewById(R.id.viewPager);
            progressLayout = findViewById(R.id.ll_progress);
            progressView = findViewById(R.id.view_progress);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_signle_game_list;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    /**
     * Each step both shows and hides its view, because the holder may be reused from another
     * section and would otherwise keep that section's state.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeSectionItem item) {
        MainHomePageDataVo.DateBean date = item.getDateBean();
        // The title row hides only when both parts are empty; either part alone still shows it.
        if (TextUtils.isEmpty(date.getTitle()) && TextUtils.isEmpty(date.getSub_title())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            // The two parts are joined with no separator, e.g. title "Hot" and sub-title " picks"
            // give "Hot picks", which the spans below color by range.
            String title = "";
            if (!TextUtils.isEmpty(date.getTitle())) {
                title += date.getTitle();
            }
            if (!TextUtils.isEmpty(date.getSub_title())) {
                title += date.getSub_title();
            }
            SpannableString strTitle = new SpannableString(title);
            // For that example, the title color covers characters 0 to 3. A string
            // Color.parseColor rejects throws and is swallowed, leaving the text in its default
            // color.
            if (!TextUtils.isEmpty(date.getTitle()) && !TextUtils.isEmpty(date.getTitle_color())) {
                //仅针对标题不为空才设置
                try {
                    strTitle.setSpan(new ForegroundColorSpan(Color.parseColor(date.getTitle_color())), 0, date.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(date.getSub_title()) && !TextUtils.isEmpty(date.getSub_title_color())) {
                //仅针对副标题不为空才设置
                try {
                    // The sub-title is always the tail of the joined string, so its range is
                    // measured back from the end: 9 - 6 = 3 to 9 for " picks".
                    strTitle.setSpan(new ForegroundColorSpan(Color.parseColor(date.getSub_title_color())), title.length() - date.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.title.setText(strTitle);
        }
        if (!TextUtils.isEmpty(date.getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(date.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }
        // Only the first additional_data entry is used, both for the link text and for the click
        // target.
        if (date.getAdditional_data() != null && date.getAdditional_data().size() > 0) {
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setText(date.getAdditional_data().get(0).getTitle());
            // Reset first so a color from a previously bound section does not carry over when this
            // entry has none or has an unparsable one.
            holder.more.setTextColor(holder.moreDefaultColors);
            try {
                if (!TextUtils.isEmpty(date.getAdditional_data().get(0).getTitle_color())) {
                    holder.more.setTextColor(Color.parseColor(date.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {
            }
            // The click reads the entry from date when tapped, so it follows this bind's section
            // and not a later one.
            holder.more.setOnClickListener(v -> onAdditionalClick(date, v));
        } else {
            holder.more.setVisibility(View.GONE);
        }
        // A new adapter per bind swaps in this section's pages. The offscreen limit equal to the
        // page count keeps every card alive once created.
        MyAdapter adapter = new MyAdapter(mContext, date.getData());
        holder.viewPager.setAdapter(adapter);
        holder.viewPager.setOffscreenPageLimit(date.getData().size());
        holder.viewPager.setCurrentItem(0);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // The bar gets an equal share of a 26 dp track. With 4 pages it is a quarter of that
        // width. Math.max keeps an empty list from dividing by zero.
        params.width = DisplayUtils.dip2px(mContext, 26) / Math.max(1, date.getData().size());
        // The margin is reset because params is reused from the previous bind, which may have left
        // the bar shifted.
        params.leftMargin = 0;
        holder.progressView.setLayoutParams(params);
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves the bar to its page's slot. With 4 pages and position 2 the margin is
                // dip2px of 26 / 4 * 2 = 13 dp. The division is safe here because a page can only
                // be selected when the list is not empty.
                params.leftMargin = DisplayUtils.dip2px(mContext, 26f / date.getData().size() * position);
                holder.progressView.setLayoutParams(params);
            }
        });
        // A single page needs no position indicator, so the track shows only for two or more
        // pages.
        if (date.getData().size() > 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the page that the first additional_data entry names, by its page type and parameter.
     */
    private void onAdditionalClick(MainHomePageDataVo.DateBean date, View v) {
        jumpToPage(date.getAdditional_data().get(0).getPage_type(), date.getAdditional_data().get(0).getParam());
    }


    /**
     * Pages are plain views: instantiateItem returns the inflated view itself as the page key.
     * isViewFromObject matches it by identity and destroyItem removes it from the container.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        private List<MainHomePageDataVo.ImageDataBean> images;

        public MyAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> images) {
            this.context = context;
            this.images = images;
        }


        /**
         * Does nothing while _mFragment is null; otherwise opens the detail for this card's game
         * id and game type.
         */
        private void onGameClick(MainHomePageDataVo.ImageDataBean bean, View v) {
            if (_mFragment != null) {
                _mFragment.goGameDetail(bean.getGameid(), bean.getGame_type());
            }
        }

        /**
         * Takes the same route as a card tap, so a tap on the tag row still opens the game.
         */
        private void onTagClick(MainHomePageDataVo.ImageDataBean bean, View v) {
            if (_mFragment != null) {
                _mFragment.goGameDetail(bean.getGameid(), bean.getGame_type());
            }
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every call inflates a new card, because bound state is never reused across pages;
            // all visibility choices below therefore start from the layout's defaults.
            MainHomePageDataVo.ImageDataBean bean = images.get(position);
            View view = View.inflate(context, R.layout.item_main_signle_game_item, null);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            ImageView gameIconIV = view.findViewById(R.id.gameIconIV);
            TextView tvGameName = view.findViewById(R.id.tv_game_name);
            TextView tvInfoMiddle = view.findViewById(R.id.tv_info_middle);

            FlexboxLayout flexBoxLayout = view.findViewById(R.id.flex_box_layout);
            TextView tvInfoBottom = view.findViewById(R.id.tv_info_bottom);

            LinearLayout llGameTag = view.findViewById(R.id.ll_game_first_tag);
            TextView tvGameTag = view.findViewById(R.id.tv_game_first_tag);
            LinearLayout ll_online_tag = view.findViewById(R.id.ll_online_tag);
            TextView tvGameSuffix = view.findViewById(R.id.tv_game_suffix);
            TextView tvPlayCount = view.findViewById(R.id.tv_play_count);
            LinearLayout ll_game_reserve_tag = view.findViewById(R.id.ll_game_reserve_tag);

            ViewGroup.LayoutParams imageParams = ivImage.getLayoutParams();
            // The cover is 100 dp narrower than the screen and keeps a 750:442 ratio. For example,
            // a width of 650 px gives 650 * 442 / 750 = 383 px high after integer division.
            imageParams.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 100);
            imageParams.height = imageParams.width * 442 / 750;
            ivImage.setLayoutParams(imageParams);

            // Glide loads the cover as a bitmap with 10-unit rounded corners, and shows the
            // placeholder both while loading and on failure.
            Glide.with(mContext).asBitmap()
                    .load(bean.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, 10))
                    .into(ivImage);

            view.setOnClickListener(v -> onGameClick(bean, v));

            ImageLoader2.loadImage(mContext, bean.getGameicon(), gameIconIV);
            tvGameName.setText(bean.getGamename());

            // The online tag shows only when the direct-play flag is exactly 1.
            int is_direct_play = bean.getLabels_list().getDirect_play();
            if (is_direct_play == 1) {
                ll_online_tag.setVisibility(View.VISIBLE);
            } else {
                ll_online_tag.setVisibility(View.GONE);
            }
            //标签
            boolean hasTag = false;
            //剩余可展示的标签数
            int tagSlots = 2;
            // Defaults before tag selection: an empty, visible tag row and a hidden summary. The
            // hasTag check at the end picks the final state.
            flexBoxLayout.removeAllViews();
            flexBoxLayout.setVisibility(View.VISIBLE);
            tvInfoBottom.setVisibility(View.GONE);
            // A label648 value of 1 or 2 takes the first of two tag slots and leaves one. Other
            // values add nothing.
            if (bean.getLabels_list().getLabel648() == 1 || bean.getLabels_list().getLabel648() == 2) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
                params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);

                if (bean.getLabels_list().getLabel648() == 1) {
                    flexBoxLayout.addView(createIconTagView("648减648", R.mipmap.ic_game_normal_tag_1), params);
                } else if (bean.getLabels_list().getLabel648() == 2) {
                    flexBoxLayout.addView(createIconTagView("双重648", R.mipmap.ic_game_normal_tag_1), params);
                }
                hasTag = true;
                tagSlots = 1;
            }
            // The acceleration tag depends on limitedMode being off and AppGlobals.screenWidth not
            // being 1. It does not check tagSlots, but at most one slot is used before it, so the
            // row still holds at most two tags.
            if(!AppFlags.limitedMode && AppGlobals.screenWidth != 1) {
                if (bean.getAccelerate_status() != 0) {
                    //带有加速标签才开启
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
                    params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);
                    flexBoxLayout.addView(createIconTagView("全局加速", R.mipmap.ic_game_normal_tag_2), params);
                    tagSlots--;
                    hasTag = true;
                }
            }
            // Optional tags fill the remaining slots in fixed order: sample, then switch_2, then
            // free-text labels. With a 648 tag and an acceleration tag, tagSlots is 0 and all
            // three are skipped.
            if (tagSlots > 0 && bean.getLabels_list().getSample() == 1) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
                params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);
                flexBoxLayout.addView(createIconTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3), params);
                tagSlots--;
                hasTag = true;
            }
            if (tagSlots > 0 && bean.getSwitch_2() == 1) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
                params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);

                flexBoxLayout.addView(createIconTagView("省心玩", R.mipmap.ic_game_normal_tag_4), params);
                tagSlots--;
                hasTag = true;
            }

            if (bean.getLabels() != null && !bean.getLabels().isEmpty() && tagSlots > 0) {
                List<String> labels = bean.getLabels();
                // Extra labels are cut to the free slots. For example, 3 labels with 1 slot left
                // keep only the first.
                if (bean.getLabels().size() > tagSlots) {
                    labels = bean.getLabels().subList(0, tagSlots);
                }
                for (String label : labels) {
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
                    params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);
                    flexBoxLayout.addView(createTagView(label), params);
                }
                hasTag = true;
            }
            // With no tag at all, the row gives way to the game summary text.
            if (hasTag) {
                flexBoxLayout.setVisibility(View.VISIBLE);
                tvInfoBottom.setVisibility(View.GONE);
            } else {
                flexBoxLayout.setVisibility(View.GONE);
                tvInfoBottom.setVisibility(View.VISIBLE);
                tvInfoBottom.setText(bean.getGame_summary());
            }
            // The FlexboxLayout receives its own listener, which opens the same game detail as the
            // card.
            flexBoxLayout.setOnClickListener(v -> onTagClick(bean, v));
            //游戏标记
            llGameTag.setVisibility(View.GONE);
            ll_game_reserve_tag.setVisibility(View.GONE);
            // The name check comes first, so the 删测 badge wins over reserve and first-release
            // status. Otherwise reserve status wins over is_first == 1.
            if (!bean.getGamename().contains("删")) {
                if (bean.isIs_reserve_status()) {
                    llGameTag.setVisibility(View.VISIBLE);
                    tvGameTag.setText("预约");
                } else {
                    if (bean.getIs_first() == 1) {
                        llGameTag.setVisibility(View.VISIBLE);
                        tvGameTag.setText("首发");
                    } else {
                        llGameTag.setVisibility(View.GONE);
                    }
                }
            } else {
                llGameTag.setVisibility(View.VISIBLE);
                tvGameTag.setText("删测");
                if (!TextUtils.isEmpty(bean.getGamename()) && bean.getGamename().contains("删")) {
                    // Shows the name cut before the first 删. For example, "ABC删X" is shown as
                    // "ABC".
                    tvGameName.setText(bean.getGamename().substring(0, bean.getGamename().indexOf("删")));
                }
            }
            if (TextUtils.isEmpty(bean.getOtherGameName())) {
                //已经显示了个性名称，则不再展示玩过人数
                if (bean.getPlay_count() > 0) {
                    tvPlayCount.setVisibility(View.VISIBLE);
                    tvPlayCount.setText(DateUtils.formatCount(bean.getPlay_count()) + "人玩过");
                } else {
                    tvPlayCount.setVisibility(View.GONE);
                }
            } else {
                tvPlayCount.setVisibility(View.GONE);
            }
            // The color is set on every card, so the middle line always starts gray. The genre
            // text is always shown, with at most one suffix added.
            tvInfoMiddle.setVisibility(View.VISIBLE);
            tvInfoMiddle.setTextColor(Color.parseColor("#999999"));
            String middleText = bean.getGenre_str();
            // A play count above 5000 is preferred over the custom name as the suffix. A lower
            // count leaves the slot to the custom name, if one is set.
            if (bean.getPlay_count() > 5000) {
                middleText = middleText + "•" + DateUtils.formatCount(bean.getPlay_count()) + "人玩过";
            } else if (!TextUtils.isEmpty(bean.getOtherGameName())) {
                //个性名称
                middleText = middleText + "•" + bean.getOtherGameName();
            }
            tvInfoMiddle.setText(middleText);

            // Discounts are bound before the view is attached. The card is added to the container
            // here, as PagerAdapter expects from instantiateItem.
            bindDiscountLabels(view, bean);
            container.addView(view);
            return view;
        }

        /**
         * Shows at most one of three discount layouts, chosen by priority: the gdm layout, then
         * the free layout, then the plain discount layout. ll_discount_4 is only ever hidden.
         */
        private void bindDiscountLabels(@NonNull View view, @NonNull GameInfoVo item) {
            LinearLayout ll_discount_1 = view.findViewById(R.id.ll_discount_1);
            LinearLayout ll_discount_2 = view.findViewById(R.id.ll_discount_2);
            LinearLayout ll_discount_3 = view.findViewById(R.id.ll_discount_3);
            LinearLayout ll_discount_4 = view.findViewById(R.id.ll_discount_4);
            TextView tv_discount_1 = view.findViewById(R.id.tv_discount_1);
            TextView tv_discount_3 = view.findViewById(R.id.tv_discount_3);

            // Hiding everything first means each branch below only has to turn on what it uses.
            ll_discount_1.setVisibility(View.GONE);
            ll_discount_2.setVisibility(View.GONE);
            ll_discount_3.setVisibility(View.GONE);
            ll_discount_4.setVisibility(View.GONE);
            tv_discount_3.setVisibility(View.GONE);
            // gdm == 1 takes priority but is ignored in limitedMode, which falls through to the
            // free and discount checks.
            if (item.getGdm() == 1 && !AppFlags.limitedMode) {
                ll_discount_2.setVisibility(View.VISIBLE);
            } else if (item.getLabels_list().getFree() == 1) {
                ll_discount_3.setVisibility(View.VISIBLE);
                // Free games show the daily amount if it is positive. Otherwise they may show the
                // discount text in the same label.
                if (item.getLabels_list().getDay_free_amount() > 0) {
                    tv_discount_3.setVisibility(View.VISIBLE);
                    tv_discount_3.setText("天天送" + DateUtils.formatAmount(item.getLabels_list().getDay_free_amount()));
                } else {
                    int discountType = item.showDiscount();
                    if (discountType == 1 || discountType == 2) {
                        // Only values strictly between 0 and 10 are shown. Type 1 reads
                        // getDiscount and type 2 reads getFlash_discount, so discount 8 of type 1
                        // gives "8折". Any other value leaves the label hidden.
                        if (discountType == 1 && item.getDiscount() > 0 && item.getDiscount() < 10) {
                            tv_discount_3.setVisibility(View.VISIBLE);
                            tv_discount_3.setText(item.getDiscount() + "折");
                        } else if (discountType == 2 && item.getFlash_discount() > 0 && item.getFlash_discount() < 10) {
                            tv_discount_3.setVisibility(View.VISIBLE);
                            tv_discount_3.setText(item.getFlash_discount() + "折");
                        }
                    }
                }
            } else {
                int discountType = item.showDiscount();
                if (discountType == 1 || discountType == 2) {
                    ll_discount_1.setVisibility(View.VISIBLE);
                    // The same 0–10 range rule applies, but this layout shows the bare number and
                    // hides itself again when the value is out of range.
                    if (discountType == 1 && item.getDiscount() > 0 && item.getDiscount() < 10) {
                        tv_discount_1.setText("" + item.getDiscount());
                    } else if (discountType == 2 && item.getFlash_discount() > 0 && item.getFlash_discount() < 10) {
                        tv_discount_1.setText("" + item.getFlash_discount());
                    } else {
                        ll_discount_1.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Object is the view returned by instantiateItem, so the cast and removal are exact.
            container.removeView((View) object);
        }
    }

    /**
     * Builds a plain text tag: 11sp gray text in a thin gray rounded outline, with 5 dp by 2 dp
     * padding.
     */
    private View createTagView(String tag) {
        TextView textView = new TextView(mContext);
        textView.setText(tag);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11f);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtils.dip2px(mContext, .5f), Color.parseColor("#DEDEDE"));
        drawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        textView.setBackground(drawable);
        textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        return textView;
    }

    /**
     * Same tag style as createTagView, plus the given drawable on the left with 2 dp spacing and
     * centered content.
     */
    private View createIconTagView(String tag, int res) {
        TextView textView = new TextView(mContext);
        textView.setText(tag);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11f);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(res), null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        drawable.setStroke(DisplayUtils.dip2px(mContext, .5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(drawable);
        textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
