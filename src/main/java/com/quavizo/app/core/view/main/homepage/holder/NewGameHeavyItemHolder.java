/*
 * Binds one home-page section: a two-colour title, an optional description, a "more" link and an
 * image banner of games. When the section's game list is null or empty, all four are hidden
 * instead. onBindViewHolder reads everything from the item's date bean on each bind and resets
 * visibility and colours, so a recycled view keeps nothing from a previous bind. Banner taps open
 * game detail through the base class's _mFragment, and the more link goes through jumpToPage. The
 * nested pager adapter builds a fuller game card per page and reaches the outer holder through
 * parentHolder for its context, fragment, and tag and discount helpers.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import config.AppFlags;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;

import gb.NewGameHeavyItem;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

import com.zszsy.gamegh.R;

public class NewGameHeavyItemHolder extends BaseItemHolder<NewGameHeavyItem, NewGameHeavyItemHolder.ViewHolder> {

    public NewGameHeavyItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_heavy_game_list;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameHeavyItem item) {
        // dateData is captured as a final local so the click lambdas set below read this same bean
        // when they fire later.
        final MainHomePageDataVo.DateBean dateData = item.getDateBean();

        // With a null or empty game list, the title, description, more link and banner are
        // hidden so a recycled view shows nothing from the previous bind.
        if (dateData.getData() != null && dateData.getData().size() > 0) {
            // The title row is hidden only when both title and subtitle are empty; otherwise the
            // two are joined with no separator, title first.
            if (TextUtils.isEmpty(dateData.getTitle()) && TextUtils.isEmpty(dateData.getSub_title())) {
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setVisibility(View.VISIBLE);
                String title = "";
                if (!TextUtils.isEmpty(dateData.getTitle())) {
                    title += dateData.getTitle();
                }
                if (!TextUtils.isEmpty(dateData.getSub_title())) {
                    title += dateData.getSub_title();
                }
                SpannableString styledTitle = new SpannableString(title);
                if (!TextUtils.isEmpty(dateData.getTitle()) && !TextUtils.isEmpty(dateData.getTitle_color())) {
                    try {
                        // The title colour covers exactly the title's leading characters. A colour
                        // string that Color.parseColor rejects throws, and the empty catch leaves
                        // those characters in the view's default colour.
                        styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(dateData.getTitle_color())), 0, dateData.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                }

                if (!TextUtils.isEmpty(dateData.getSub_title()) && !TextUtils.isEmpty(dateData.getSub_title_color())) {
                    try {
                        // The subtitle span runs from its start offset to the end of the joined
                        // text. For example, title "Hot" and subtitle "Games" give "HotGames", a
                        // title span of 0..3 and a subtitle span of 8-5=3..8. With an empty title,
                        // the subtitle span becomes 0..length.
                        styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(dateData.getSub_title_color())), title.length() - dateData.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                }
                holder.titleView.setText(styledTitle);
            }

            if (!TextUtils.isEmpty(dateData.getDescription())) {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(dateData.getDescription());
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }

            if (dateData.getAdditional_data() != null && dateData.getAdditional_data().size() > 0) {
                holder.moreView.setVisibility(View.VISIBLE);

                // Only the first additional entry is used, for the link text, its colour and the
                // click target.
                holder.moreView.setText(dateData.getAdditional_data().get(0).getTitle());
                // Resetting to the colours captured when the ViewHolder was built means an entry
                // with no colour, or an unparseable one, does not inherit a colour from an earlier
                // bind.
                holder.moreView.setTextColor(holder.moreViewDefaultColors);
                try {
                    if (!TextUtils.isEmpty(dateData.getAdditional_data().get(0).getTitle_color())) {
                        holder.moreView.setTextColor(Color.parseColor(dateData.getAdditional_data().get(0).getTitle_color()));
                    }
                } catch (Exception e) {
                }

                holder.moreView.setOnClickListener(v -> onAdditionalClick(dateData, v));
            } else {
                holder.moreView.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams layoutParams = holder.bannerView.getLayoutParams();
            if (layoutParams != null) {
                // The banner height keeps a 750:442 ratio of the screen width minus 28dp,
                // multiplying before dividing so integer division loses less. For example, at
                // 1080px wide and density 3: (1080-84)*442/750 = 440232/750 = 586px.
                layoutParams.height = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 28.0f)) * 442 / 750;
                holder.bannerView.setLayoutParams(layoutParams);
            }
            // The banner must be made visible again because the empty-data branch may have hidden
            // it during an earlier bind of this recycled view.
            holder.bannerView.setVisibility(View.VISIBLE);
            int size = dateData.getData().size();

            holder.bannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            holder.bannerView.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner hands each element of the list given to setImages back as path,
                    // so this cast holds because that list is the section's GameInfoVo list. Each
                    // image is the game's bg_pic with 10-unit rounded corners, using the same
                    // placeholder while loading and on failure.
                    GameInfoVo gameInfoVo = (GameInfoVo) path;
                    Glide.with(mContext)
                            .load(gameInfoVo.getBg_pic())
                            .placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load)
                            .transform(new RoundedCornersTransform(mContext, 10))
                            .into(imageView);
                }
            });
            holder.bannerView.setImages(dateData.getData());

            holder.bannerView.setBannerAnimation(Transformer.Default);
            // Autoplay with a 5000 ms delay runs only when there are two or more games; a single
            // image stays still.
            if (size > 1) {
                holder.bannerView.setDelayTime(5000);
                holder.bannerView.isAutoPlay(true);
            } else {
                holder.bannerView.isAutoPlay(false);
            }
            holder.bannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            holder.bannerView.setIndicatorGravity(BannerConfig.CENTER);
            // The clicked position is looked up in the same getData() list that was handed to
            // setImages.
            holder.bannerView.setOnBannerListener(position -> onBannerItemClick(dateData, position));
            holder.bannerView.start();
        } else {
            holder.titleView.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);
            holder.moreView.setVisibility(View.GONE);
            holder.bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the section's views, looked up once when the row view is inflated.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;

        private TextView moreView;
        private ColorStateList moreViewDefaultColors;

        private TextView descriptionView;

        private Banner bannerView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            moreView = view.findViewById(R.id.tv_more);
            // The default colours are read here, before any bind changes them, so each bind can
            // restore them.
            moreViewDefaultColors = moreView.getTextColors();
            descriptionView = view.findViewById(R.id.tv_description);
            bannerView = findViewById(R.id.banner);
        }
    }

    /**
     * The page type and parameter are read from the bean when the tap happens, always from the
     * first additional entry.
     */
    private void onAdditionalClick(MainHomePageDataVo.DateBean dateBean, View v) {
        jumpToPage(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }

    /**
     * Nothing happens when _mFragment is null.
     */
    private void onBannerItemClick(MainHomePageDataVo.DateBean dateBean, int position) {
        GameInfoVo gameInfoVo = dateBean.getData().get(position);
        if (_mFragment != null) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

    /**
     * Pager adapter whose pages are freshly inflated game cards, one per ImageDataBean. context,
     * parentHolder and dataList must be assigned before the pager calls it, because getCount and
     * instantiateItem dereference them directly.
     */
    public class MyAdapter extends PagerAdapter {

        private Context context;

        NewGameHeavyItemHolder parentHolder;

        private List<MainHomePageDataVo.ImageDataBean> dataList;

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity is enough to
            // match them.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added to the container.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // A new view is inflated for every page and nothing is reused, so every field below is
            // set from scratch.
            final MainHomePageDataVo.ImageDataBean imageDataBean = dataList.get(position);
            View view = View.inflate(context, R.layout.item_main_heavy_game_item, null);

            final ImageView imageView = view.findViewById(R.id.iv_image);
            final TextView tagView = view.findViewById(R.id.tv_tag);

            final View contentLayout = view.findViewById(R.id.cl_game_det);

            final ImageView gameIconIV = view.findViewById(R.id.gameIconIV);
            final TextView gameNameTV = view.findViewById(R.id.tv_game_name);
            final TextView tv_info_middle = view.findViewById(R.id.tv_info_middle);
            final FlexboxLayout flexbox_layout = view.findViewById(R.id.flex_box_layout);
            final TextView tv_info_bottom = view.findViewById(R.id.tv_info_bottom);
            final LinearLayout game_firstTgLL = view.findViewById(R.id.ll_game_first_tag);
            final TextView game_firstTgTV = view.findViewById(R.id.tv_game_first_tag);
            final LinearLayout exclusive_tgLL = view.findViewById(R.id.ll_online_tag);
            final TextView check_exclusiveTV = view.findViewById(R.id.tv_game_suffix);
            final TextView tv_play_count = view.findViewById(R.id.tv_play_count);
            LinearLayout llGameReserveTag = view.findViewById(R.id.ll_game_reserve_tag);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The cover is the screen width minus 30dp, at a 750:442 ratio. For example, at 1080px
            // and density 3 the width is 1080-90 = 990, and the height is 990*442/750 = 583px.
            layoutParams.width = DisplayUtils.getScreenWidth(parentHolder.mContext) - DisplayUtils.dip2px(parentHolder.mContext, 30.0f);
            layoutParams.height = layoutParams.width * 442 / 750;

            imageView.setLayoutParams(layoutParams);
            // The bitmap goes to a SimpleTarget and is set on the ImageView in onResourceReady.
            // DiskCacheStrategy.ALL keeps both the source and the rounded result on disk.
            Glide.with(parentHolder.mContext)
                    .asBitmap()
                    .load(imageDataBean.getVideo_pic())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(parentHolder.mContext, 10))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });

            // Tapping anywhere on the page opens the game's detail screen.
            view.setOnClickListener(v -> onImageClick(imageDataBean, v));

            // 游戏icon
            ImageLoader2.loadImage(parentHolder.mContext, imageDataBean.getGameicon(), gameIconIV);
            //游戏名称
            gameNameTV.setText(imageDataBean.getGamename());
            // 标签
            int directPlay = imageDataBean.getLabels_list().getDirect_play();
            // The online tag appears only when direct_play is exactly 1.
            if (directPlay == 1) {
                exclusive_tgLL.setVisibility(View.VISIBLE);
            } else {
                exclusive_tgLL.setVisibility(View.GONE);
            }

            List<String> newLabels;
            flexbox_layout.removeAllViews();
            flexbox_layout.setVisibility(View.VISIBLE);
            tv_info_bottom.setVisibility(View.GONE);

            boolean isShowLabels = false;
            // showNum is a budget of two tag slots. The 648 and acceleration tags each take a slot
            // without checking what is left, while the later tags and free-text labels only fill
            // what remains. For example, a 648 tag plus acceleration uses both slots, and nothing
            // else is added.
            int showNum = 2;
            if (imageDataBean.getLabels_list().getLabel648() == 1
                    || imageDataBean.getLabels_list().getLabel648() == 2) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (5 * DisplayUtils.getDensity(parentHolder.mContext));
                params.topMargin = (int) (4 * DisplayUtils.getDensity(parentHolder.mContext));

                // A label648 value of 1 or 2 picks which of the two texts is shown; either one
                // uses a single slot.
                if (imageDataBean.getLabels_list().getLabel648() == 1) {
                    flexbox_layout.addView(parentHolder.createIconTagView("648减648", R.mipmap.ic_game_normal_tag_1), params);
                } else if (imageDataBean.getLabels_list().getLabel648() == 2) {
                    flexbox_layout.addView(parentHolder.createIconTagView("双重648", R.mipmap.ic_game_normal_tag_1), params);
                }
                isShowLabels = true;
                showNum--;
            }

            // The acceleration tag needs restricted mode off, AppGlobals.screenWidth other than 1,
            // and a non-zero accelerate status.
            if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1 && imageDataBean.getAccelerate_status() != 0) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (5 * DisplayUtils.getDensity(parentHolder.mContext));
                params.topMargin = (int) (4 * DisplayUtils.getDensity(parentHolder.mContext));
                // This decrement is unconditional, so with the 648 tag already added it brings
                // showNum to 0 and blocks every tag below.
                showNum--;
                flexbox_layout.addView(parentHolder.createIconTagView("全局加速", R.mipmap.ic_game_normal_tag_2), params);
                isShowLabels = true;
            }

            if (showNum > 0) {
                // The sample tag is added only while a slot remains and sample equals 1.
                if (imageDataBean.getLabels_list().getSample() == 1) {
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) (5 * DisplayUtils.getDensity(parentHolder.mContext));
                    params.topMargin = (int) (4 * DisplayUtils.getDensity(parentHolder.mContext));
                    showNum--;
                    flexbox_layout.addView(parentHolder.createIconTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3), params);
                    isShowLabels = true;
                }
            }

            if (showNum > 0) {
                // The switch_2 tag follows the same rule, after the sample tag.
                if (imageDataBean.getSwitch_2() == 1) {
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) (5 * DisplayUtils.getDensity(parentHolder.mContext));
                    params.topMargin = (int) (4 * DisplayUtils.getDensity(parentHolder.mContext));
                    showNum--;
                    flexbox_layout.addView(parentHolder.createIconTagView("省心玩", R.mipmap.ic_game_normal_tag_4), params);
                    isShowLabels = true;
                }
            }

            if (imageDataBean.getLabels() != null && !imageDataBean.getLabels().isEmpty() && showNum > 0) {
                if (imageDataBean.getLabels().size() > showNum) {
                    // subList takes the first showNum labels as a view over the bean's list. For
                    // example, with one slot left and three labels, only the first label is added.
                    newLabels = imageDataBean.getLabels().subList(0, showNum);
                } else {
                    newLabels = imageDataBean.getLabels();
                }

                for (String label : newLabels) {
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) (5 * DisplayUtils.getDensity(parentHolder.mContext));
                    params.topMargin = (int) (4 * DisplayUtils.getDensity(parentHolder.mContext));
                    flexbox_layout.addView(parentHolder.createTagView(label), params);
                }
                isShowLabels = true;
            }

            // The tag row and the summary line are mutually exclusive; the summary shows only when
            // no tag or label was added.
            if (isShowLabels) {
                flexbox_layout.setVisibility(View.VISIBLE);
                tv_info_bottom.setVisibility(View.GONE);
            } else {
                flexbox_layout.setVisibility(View.GONE);
                tv_info_bottom.setVisibility(View.VISIBLE);
                tv_info_bottom.setText(imageDataBean.getGame_summary());
            }

            // Tapping the tag row navigates just like tapping the page.
            flexbox_layout.setOnClickListener(v -> {
                onGroupClick(imageDataBean, v);
            });

            // Both status tags start hidden; the reserve tag is never shown again in this method.
            game_firstTgLL.setVisibility(View.GONE);
            llGameReserveTag.setVisibility(View.GONE);
            // 第一个标签是删测
            if (!imageDataBean.getGamename().contains("删")) {
                // 标签是预约
                if (imageDataBean.isIs_reserve_status()) {
                    // Reserve status takes priority over first-release, and a game matching
                    // neither keeps the tag hidden.
                    game_firstTgLL.setVisibility(View.VISIBLE);
                    game_firstTgTV.setText("预约");
                } else if (imageDataBean.getIs_first() == 1) {
                    // 标签是首发
                    game_firstTgLL.setVisibility(View.VISIBLE);
                    game_firstTgTV.setText("首发");
                } else {
                    game_firstTgLL.setVisibility(View.GONE);
                }
            } else {
                // 删测
                game_firstTgLL.setVisibility(View.VISIBLE);
                // When the name contains the marker character, the tag shows the fixed text and
                // the name is cut to the part before the marker's first occurrence. For example,
                // if the marker is at index 4, four characters remain.
                game_firstTgTV.setText("删测");
                if (!TextUtils.isEmpty(imageDataBean.getGamename()) && imageDataBean.getGamename().contains("删")) {
                    gameNameTV.setText(imageDataBean.getGamename().substring(0, imageDataBean.getGamename().indexOf("删")));
                }
            }

            // The play-count view shows only when there is no other game name and the count is
            // above 0.
            if (TextUtils.isEmpty(imageDataBean.getOtherGameName())) {
                if (imageDataBean.getPlay_count() > 0) {
                    tv_play_count.setVisibility(View.VISIBLE);
                    tv_play_count.setText(DateUtils.formatCount(imageDataBean.getPlay_count()) + "人玩过");
                } else {
                    tv_play_count.setVisibility(View.GONE);
                }
            } else {
                tv_play_count.setVisibility(View.GONE);
            }

            {
                // The middle line is always shown: genre first, then a separator and the formatted
                // count when the count exceeds 5000, otherwise the other game name if present. A
                // count of exactly 5000 falls through to the name.
                tv_info_middle.setVisibility(View.VISIBLE);
                tv_info_middle.setTextColor(Color.parseColor("#999999"));

                String content = imageDataBean.getGenre_str();
                if (imageDataBean.getPlay_count() > 5000) {
                    content += "•" + DateUtils.formatCount(imageDataBean.getPlay_count()) + "人玩过";
                } else {
                    if (!TextUtils.isEmpty(imageDataBean.getOtherGameName())) {
                        content += "•" + imageDataBean.getOtherGameName();
                    }
                }
                tv_info_middle.setText(content);
            }

            // The page's bean is passed as a GameInfoVo, and the discount views are looked up
            // inside this page's view.
            parentHolder.bindDiscountLabels(view, imageDataBean);


            // The tag view and the detail content layout are always hidden on these pages.
            tagView.setVisibility(View.GONE);

            contentLayout.setVisibility(View.GONE);
            // The view must be added to the container and returned as the key, which
            // isViewFromObject depends on.
            container.addView(view);
            return view;
        }

        private void onImageClick(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
            // This performs the same navigation as onGroupClick; nothing happens when the outer
            // holder has no fragment.
            if (parentHolder._mFragment != null) {
                parentHolder._mFragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
            }
        }

        private void onGroupClick(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
            if (parentHolder._mFragment != null) {
                parentHolder._mFragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
            }
        }

    }


    /**
     * Shows at most one of three discount containers, in priority order: ll_discount_2 when gdm is
     * 1 outside limited mode, else ll_discount_3 for free games, else ll_discount_1 with a
     * discount value. Every container starts hidden, and the ll_discount_4 container is never
     * shown by this method.
     */
    private void bindDiscountLabels(@NonNull View convertView, @NonNull GameInfoVo gameInfoVo) {
        //折扣标签
        LinearLayout llDiscount1 = convertView.findViewById(R.id.ll_discount_1);
        LinearLayout llDiscount2 = convertView.findViewById(R.id.ll_discount_2);
        //天天送标签
        LinearLayout llDiscount3 = convertView.findViewById(R.id.ll_discount_3);
        //加速标签
        LinearLayout mAccelerateLL = convertView.findViewById(R.id.ll_discount_4);

        TextView tvDiscount1 = convertView.findViewById(R.id.tv_discount_1);
        TextView tvDiscount3 = convertView.findViewById(R.id.tv_discount_3);

        llDiscount1.setVisibility(View.GONE);
        llDiscount2.setVisibility(View.GONE);
        llDiscount3.setVisibility(View.GONE);
        mAccelerateLL.setVisibility(View.GONE);
        tvDiscount3.setVisibility(View.GONE);

        //优先显示上啊私服标签
        if (gameInfoVo.getGdm() == 1 && !AppFlags.limitedMode) {
            llDiscount2.setVisibility(View.VISIBLE);
        } else {
            if (gameInfoVo.getLabels_list().getFree() == 1) {
                llDiscount3.setVisibility(View.VISIBLE);
                // A positive daily free amount wins. Otherwise showDiscount 1 uses the discount
                // and 2 uses the flash discount, each only when strictly between 0 and 10. Outside
                // that range the container stays visible but without its text.
                if (gameInfoVo.getLabels_list().getDay_free_amount() > 0) {
                    tvDiscount3.setVisibility(View.VISIBLE);
                    tvDiscount3.setText("天天送" + DateUtils.formatAmount(gameInfoVo.getLabels_list().getDay_free_amount()));
                } else {
                    int is_show_discount = gameInfoVo.showDiscount();
                    if (is_show_discount == 1 || is_show_discount == 2) {
                        if (is_show_discount == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                            tvDiscount3.setVisibility(View.VISIBLE);
                            tvDiscount3.setText(gameInfoVo.getDiscount() + "折");
                        } else if (is_show_discount == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                            tvDiscount3.setVisibility(View.VISIBLE);
                            tvDiscount3.setText(gameInfoVo.getFlash_discount() + "折");
                        }
                    }
                }
            } else {
                int is_show_discount = gameInfoVo.showDiscount();
                if (is_show_discount == 1 || is_show_discount == 2) {
                    // The container is shown first and hidden again when the chosen value is out
                    // of range. For example, showDiscount 1 with discount 7 shows "7", while a
                    // discount of 10 hides it.
                    llDiscount1.setVisibility(View.VISIBLE);
                    if (is_show_discount == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                        tvDiscount1.setText("" + String.valueOf(gameInfoVo.getDiscount()));
                    } else if (is_show_discount == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                        tvDiscount1.setText("" + String.valueOf(gameInfoVo.getFlash_discount()));
                    } else {
                        llDiscount1.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain label: 11sp grey text inside a 0.5dp light-grey border with 2dp corners,
     * padded 5dp horizontally and 2dp vertically.
     */
    private View createTagView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        gDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2.0f));
        textView.setBackground(gDrawable);

        textView.setPadding(DisplayUtils.dip2px(mContext, 5.0f),
                DisplayUtils.dip2px(mContext, 2.0f),
                DisplayUtils.dip2px(mContext, 5.0f),
                DisplayUtils.dip2px(mContext, 2.0f));
        return textView;
    }

    /**
     * Builds a label with the same size, colour, border and padding as createTagView, plus a left
     * icon 2dp from the text and centred gravity.
     */
    private View createIconTagView(String text, int iconRes) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));

        Drawable icon = mContext.getResources().getDrawable(iconRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2.0f));

        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2.0f));
        gDrawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(gDrawable);

        textView.setPadding(DisplayUtils.dip2px(mContext, 5.0f),
                DisplayUtils.dip2px(mContext, 2.0f),
                DisplayUtils.dip2px(mContext, 5.0f),
                DisplayUtils.dip2px(mContext, 2.0f));

        textView.setGravity(Gravity.CENTER);

        return textView;
    }
}
