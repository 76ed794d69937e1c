/*
 * Binds one home-page block. The first data entry's title fills the header, and the first
 * additional-data entry supplies a link that opens another page through JumpHelper. The whole data
 * list feeds a nested vertical RecyclerView whose rows are drawn by GameNormalItemHolder. The
 * inner MyAdapter is a ViewPager adapter that inflates a richer game card per page. It reads its
 * display settings from the host holder and decides which chips, tags, counts, discount badge and
 * banner image appear. Clicks on the link or on a card do nothing when the holder has no fragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import gb.GameListTodayRecommendSimpleV2Item;

import java.util.List;

import util.DisplayUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;
import config.AppFlags;

/**
 * Home-page block showing a title, an optional link from the first additional-data entry, and a
 * vertical list of the block's games. The fields showPlayTime, showBigImage, maxNameWidth and
 * discountSpeedLimit are read only by MyAdapter.
 */
public class GameListTodayRecommendSimpleHolderV2 extends BaseItemHolder<GameListTodayRecommendSimpleV2Item, GameListTodayRecommendSimpleHolderV2.ViewHolder> {

    private boolean showPlayTime;
    private boolean showBigImage;
    /**
     * Width in dp passed to setMaxWidth on each card's game name. Every page recomputes it as 180
     * minus discountSpeedLimit, so a limit of 30 gives 150 dp.
     */
    private int maxNameWidth;
    public int discountSpeedLimit;

    public GameListTodayRecommendSimpleHolderV2(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListTodayRecommendSimpleV2Item item) {
        // The date bean is dereferenced without a check, so every item must carry one.
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();
        //标题
        if (dateBean.getData() != null && dateBean.getData().size() > 0) {
            // The header text comes from the first game entry. That same entry is also the first
            // row of the nested list filled below.
            MainHomePageDataVo.ImageDataBean gameInfoVo = dateBean.getData().get(0);
            if (gameInfoVo != null && !TextUtils.isEmpty(gameInfoVo.getTitle())) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(gameInfoVo.getTitle());
            } else {
                // Each branch sets visibility explicitly, so a rebound view never keeps the
                // previous block's header.
                holder.titleView.setVisibility(View.GONE);
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        //附加信息
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            // Only the first additional entry is used. Every branch that finds no usable title
            // hides the link instead of leaving the old one visible.
            MainHomePageDataVo.AdditoionalDataBean additoionalDataBean = dateBean.getAdditional_data().get(0);
            if (additoionalDataBean != null && !TextUtils.isEmpty(additoionalDataBean.getTitle())) {
                holder.subTitleView.setVisibility(View.VISIBLE);
                holder.subTitleView.setText(additoionalDataBean.getTitle());
                // The listener captures this bind's entry and replaces any earlier one. In the
                // hidden branches the old listener stays attached, but the view is gone and cannot
                // be tapped.
                holder.subTitleView.setOnClickListener(v -> jumpToAdditionalPage(additoionalDataBean, v));
            } else {
                holder.subTitleView.setVisibility(View.GONE);
            }
        } else {
            holder.subTitleView.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are built on every bind, so rebinding replaces the rows
        // rather than appending to the previous list.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class,
                        new GameNormalItemHolder(mContext, false, Color.parseColor("#00000000")))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        // Rows appear in the order of the data list. The header entry is not skipped.
        adapter.addItems(dateBean.getData());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_list_simple1;
    }

    /**
     * Builds the jump target from the entry's page type and parameter. The fragment's activity is
     * cast to BaseActivity for JumpHelper.
     */
    private void jumpToAdditionalPage(MainHomePageDataVo.AdditoionalDataBean additoionalDataBean, View v) {
        if (_mFragment != null) {
            BaseActivity activity = (BaseActivity) _mFragment.getActivity();
            new JumpHelper(activity).jump(new AppBaseJumpInfoBean(additoionalDataBean.getPage_type(), additoionalDataBean.getParam()));
        }
    }

    /**
     * Views are looked up once per item view. The three ids must exist in the layout returned by
     * getLayoutResId.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView subTitleView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化view
            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Each page is a plain View. instantiateItem adds it to the container and returns it as its
     * key, which is why isViewFromObject compares identity and destroyItem removes that same
     * object. getCount and instantiateItem dereference items and holderHost, so both must be
     * non-null before a pager uses this adapter.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        GameListTodayRecommendSimpleHolderV2 holderHost;
        private List<MainHomePageDataVo.ImageDataBean> items;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The result is written back into the shared host field on each page, so all cards
            // read whichever value was computed last. It is consumed by setMaxWidth further down.
            holderHost.maxNameWidth=180-holderHost.discountSpeedLimit;

            MainHomePageDataVo.ImageDataBean item = items.get(position);

            // Inflated without a parent. The view is only attached to the container after every
            // field has been bound.
            View rootView = View.inflate(context, R.layout.item_game_normal_recomment, null);
            ImageView gameIconIV = rootView.findViewById(R.id.gameIconIV);
            TextView mTvInfoTop = rootView.findViewById(R.id.tv_tip_top);
            LinearLayout rootLayout = rootView.findViewById(R.id.ll_rootview);
            TextView gameNameTV = rootView.findViewById(R.id.tv_game_name);

            TextView infoMiddleTV = rootView.findViewById(R.id.tv_info_middle);
            FlexboxLayout flexBoxLayout = rootView.findViewById(R.id.flex_box_layout);
            TextView infoBottomTV = rootView.findViewById(R.id.tv_info_bottom);

            TextView gameFirstTagTV = rootView.findViewById(R.id.tv_game_first_tag);
            TextView gameSwitchTagTV = rootView.findViewById(R.id.tv_game_switch_tag);
            TextView tv_game_suffix = rootView.findViewById(R.id.tv_game_suffix);
            TextView tv_play_count = rootView.findViewById(R.id.tv_play_count);
            LinearLayout ll_game_reserve_tag = rootView.findViewById(R.id.ll_game_reserve_tag);

            ImageView big_image = rootView.findViewById(R.id.big_image);

            ImageLoader2.loadImage(holderHost.mContext, item.getGameicon(), gameIconIV);

            // When the title is empty, the top tip keeps whatever text the layout declares.
            if (!item.getTitle().isEmpty()) {
                mTvInfoTop.setText(item.getTitle());
            }

            // The game type is read once at bind time for the card click. The banner click instead
            // reads it again when tapped.
            int gameType = item.getGame_type();
            rootLayout.setVisibility(View.VISIBLE);
            rootLayout.setOnClickListener(v -> {
                onGameClickWithType(item, gameType, v);
            });

            gameNameTV.setText(item.getGamename());

            //特殊角标
            flexBoxLayout.removeAllViews();
            // Clears any children the inflated layout declares before the chips are rebuilt.
            flexBoxLayout.setVisibility(View.VISIBLE);
            infoBottomTV.setVisibility(View.GONE);

            // noChipAdded stays true only when no chip was added. In that case the chip row is
            // replaced by the game summary.
            boolean noChipAdded = true;
            if (item.getLabels() != null && !item.getLabels().isEmpty()) {
                List<String> labels = item.getLabels();
                List<String> shownLabels;
                // At most two labels become chips. For example, five labels show only the first
                // two. subList is a view of the item's list and is only read here.
                if (labels.size() > 2) {
                    shownLabels = labels.subList(0, 2);
                } else {
                    shownLabels = labels;
                }
                for (String label : shownLabels) {
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 4 dp right margin is converted with the screen density and truncated by
                    // the cast. At density 2.75 this gives 11 px.
                    layoutParams.rightMargin = (int) (DisplayUtils.getDensity(holderHost.mContext) * 4);
                    View labelView = createLabelView(label);
                    flexBoxLayout.addView(labelView, layoutParams);
                }
                noChipAdded = false;
            }
            // The accelerate chip goes after the label chips. It needs limited mode off,
            // screenWidth other than 1, and a non-zero accelerate status on the item.
            if (!AppFlags.limitedMode) {
                if (!(AppGlobals.screenWidth == 1)) {
                    if (!(item.getAccelerate_status() == 0)) {
                        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.rightMargin = (int) (DisplayUtils.getDensity(holderHost.mContext) * 4);
                        flexBoxLayout.addView(createLabelView("可加速"),layoutParams);
                        noChipAdded = false;
                    }
                }
            }
            if (noChipAdded) {
                flexBoxLayout.setVisibility(View.GONE);
                infoBottomTV.setVisibility(View.VISIBLE);
                infoBottomTV.setText(item.getGame_summary());
            }

            //其它游戏
            if(!TextUtils.isEmpty(item.getOtherGameName())){
                tv_game_suffix.setVisibility(View.VISIBLE);
                tv_game_suffix.setText(item.getOtherGameName());
            }else {
                tv_game_suffix.setVisibility(View.GONE);
            }

            infoMiddleTV.setText(item.getGenre_str());

            // All three tags start hidden, so the rules below only ever reveal them.
            gameFirstTagTV.setVisibility(View.GONE);
            gameSwitchTagTV.setVisibility(View.GONE);
            ll_game_reserve_tag.setVisibility(View.GONE);

            // The text is set before any visibility rule runs, so it is ready whenever a later
            // branch shows the count.
            if (!holderHost.showPlayTime) {
                tv_play_count.setText(DateUtils.formatCount(item.getPlay_count()) + "人玩过");
            } else{
                // Online time is in seconds. The 1000L literal makes the product a long, because a
                // seconds value near 1.7 billion multiplied by 1000 would overflow int.
                int dayDiff = DateUtils.getDaysFromToday(item.getOnline_time() * 1000L);
                // A launch on the current day uses the hour-of-day pattern. Any other day
                // difference uses the month-day pattern.
                if(dayDiff==0){
                    tv_play_count.setText(DateUtils.formatTime(item.getOnline_time() * 1000L,"今日HH点首发"));
                }else {
                    tv_play_count.setText(DateUtils.formatTime(item.getOnline_time() * 1000L,"MM月dd日上线"));
                }
            }
            //预约
            if (item.isIs_reserve_status()) {
                gameFirstTagTV.setVisibility(View.GONE);
                gameSwitchTagTV.setVisibility(View.GONE);
                tv_play_count.setVisibility(View.GONE);
                ll_game_reserve_tag.setVisibility(View.VISIBLE);

            } else {
                ll_game_reserve_tag.setVisibility(View.GONE);
                // When both flags are 1, both tags show and the play count is hidden.
                if (item.getIs_first() == 1 && item.getSwitch_2() == 1) {
                    //隐藏游玩人数
                    tv_play_count.setVisibility(View.GONE);
                    //显示首发信息
                    if (item.getIs_first() == 1) {
                        gameFirstTagTV.setVisibility(View.VISIBLE);
                    }
                    //显示转服信息
                    if (item.getSwitch_2() == 1) {
                        gameSwitchTagTV.setVisibility(View.VISIBLE);
                    }
                } else {
                    //显示首发信息
                    if (item.getIs_first() == 1) {
                        gameFirstTagTV.setVisibility(View.VISIBLE);
                    }
                    //显示转服信息
                    if (item.getSwitch_2() == 1) {
                        gameSwitchTagTV.setVisibility(View.VISIBLE);
                    }
                    //显示游玩人数
                    if (item.getPlay_count() > 0) {
                        tv_play_count.setVisibility(View.VISIBLE);
                    } else {
                        tv_play_count.setVisibility(View.GONE);
                    }

                    //存在首发或转服信息时，隐藏游玩人数
                    if (item.getIs_first() == 1 || item.getSwitch_2() == 1) {
                        tv_play_count.setVisibility(View.GONE);
                    } else {
                        tv_play_count.setVisibility(item.getPlay_count() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // The image data bean is passed as a GameInfoVo, so the same badge rules apply to it.
            updateDiscountViews(rootView, item);

            // dip2px turns the dp width into pixels. At density 3, a width of 150 dp becomes 450
            // px.
            gameNameTV.setMaxWidth(DisplayUtils.dip2px(holderHost.mContext, holderHost.maxNameWidth));
            // The banner needs both the host's showBigImage flag and a non-empty background URL.
            // Otherwise it stays hidden.
            if (holderHost.showBigImage && !TextUtils.isEmpty(item.getBg_pic())) {
                big_image.setVisibility(View.VISIBLE);
                Glide.with(holderHost.mContext)
                        .asBitmap()
                        .load(item.getBg_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2).transform(new RoundedCornersTransform(holderHost.mContext, 6))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Sizing only runs when the bitmap arrived and the view already
                                // has layout params to edit. The cast requires the banner's parent
                                // to be a RelativeLayout.
                                if (resource != null && big_image.getLayoutParams() != null) {
                                    big_image.setImageBitmap(resource);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) big_image.getLayoutParams();
                                    // The banner spans the screen minus 12 dp on each side, and
                                    // its height keeps the bitmap's aspect ratio through integer
                                    // division. On a 1080 px screen at density 3, width is 1080 −
                                    // 72 = 1008. A 750×300 bitmap then gives 1008·300/750 = 403.
                                    int width = (DisplayUtils.getScreenWidth(holderHost.mContext) - DisplayUtils.dip2px(holderHost.mContext, 12) * 2);
                                    int height = width * resource.getHeight() / resource.getWidth();
                                    layoutParams.width = width;
                                    layoutParams.height = height;
                                    big_image.setLayoutParams(layoutParams);
                                }

                            }
                        });
                // Unlike the card click, this reads game_type from the item when tapped.
                big_image.setOnClickListener(v -> onGameClick(item, v));
            } else {
                big_image.setVisibility(View.GONE);
            }

            // The same view is returned as the page key matched by isViewFromObject.
            container.addView(rootView);
            return rootView;
        }

        /**
         * Opens the detail page with the type captured when the card was bound.
         */
        private void onGameClickWithType(MainHomePageDataVo.ImageDataBean mGameVo, int gameType, View view) {
            if (holderHost._mFragment != null) {
                holderHost._mFragment.goGameDetail(mGameVo.getGameid(), gameType);
            }
        }

        private void onGameClick(MainHomePageDataVo.ImageDataBean mGameVo, View view) {
            if (holderHost._mFragment != null) {
                holderHost._mFragment.goGameDetail(mGameVo.getGameid(), mGameVo.getGame_type());
            }
        }

        /**
         * Shows the discount badge. Every container, plus tv_discount_3 and tv_discount_6, is
         * hidden first, and at most one of the six containers is then shown. Within each case,
         * priority runs free, then unshared, then selected, then plain.
         */
        private void updateDiscountViews(@NonNull View itemView, @NonNull GameInfoVo mGameVo) {
            LinearLayout ll_discount_1 = itemView.findViewById(R.id.ll_discount_1);
            LinearLayout ll_discount_2 = itemView.findViewById(R.id.ll_discount_2);
            LinearLayout ll_discount_3 = itemView.findViewById(R.id.ll_discount_3);
            LinearLayout ll_discount_4 = itemView.findViewById(R.id.ll_discount_4);//免费
            LinearLayout ll_discount_5 = itemView.findViewById(R.id.ll_discount_5);
            LinearLayout ll_discount_6 = itemView.findViewById(R.id.ll_discount_6);

            TextView tv_discount_1 = itemView.findViewById(R.id.tv_discount_1);
            TextView tv_discount_2 = itemView.findViewById(R.id.tv_discount_2);
            TextView tv_discount_3 = itemView.findViewById(R.id.tv_discount_3);
            TextView tv_discount_4 = itemView.findViewById(R.id.tv_discount_4);//免费-折扣信息
            TextView tv_discount_5 = itemView.findViewById(R.id.tv_discount_5);
            TextView tv_discount_6 = itemView.findViewById(R.id.tv_discount_6);

            ll_discount_1.setVisibility(View.GONE);
            ll_discount_2.setVisibility(View.GONE);
            ll_discount_3.setVisibility(View.GONE);
            ll_discount_4.setVisibility(View.GONE);
            ll_discount_5.setVisibility(View.GONE);
            ll_discount_6.setVisibility(View.GONE);

            tv_discount_3.setVisibility(View.GONE);
            tv_discount_6.setVisibility(View.GONE);

            // When gdm is 1 outside limited mode, only tv_discount_6 shows, whatever the
            // discount values.
            if (mGameVo.getGdm() == 1 && !AppFlags.limitedMode) {
                tv_discount_6.setVisibility(View.VISIBLE);
            } else {
                // showDiscount 1 reads the regular discount and 2 reads the flash discount. Any
                // other value falls through to the no-discount fallback at the end.
                final int showDiscount = mGameVo.showDiscount();
                if (showDiscount == 1 || showDiscount == 2) {
                    if (showDiscount == 1) {
                        // Only a value strictly between 0 and 10 counts as a real discount. For
                        // example, a discount of 5 with free, unshared and selected all 0 shows
                        // ll_discount_1 with "5". A discount of 0 or 10 picks a fallback badge by
                        // flag instead.
                        if (mGameVo.getDiscount() <= 0 || mGameVo.getDiscount() >= 10) {
                            if (mGameVo.getFree() == 1) {
                                ll_discount_4.setVisibility(View.VISIBLE);
                                tv_discount_4.setVisibility(View.GONE);
                            } else if (mGameVo.getUnshared() == 1) {
                                ll_discount_6.setVisibility(View.VISIBLE);
                            } else if (mGameVo.getSelected_game() == 1) {
                                ll_discount_2.setVisibility(View.VISIBLE);
                            } else {
                                tv_discount_3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mGameVo.getFree() == 1) {
                                ll_discount_4.setVisibility(View.VISIBLE);
                                tv_discount_4.setVisibility(View.VISIBLE);
                                // The free badge carries the discount number followed by a fixed
                                // suffix. The other badges show the bare number.
                                tv_discount_4.setText(mGameVo.getDiscount() + "折");
                            } else if (mGameVo.getUnshared() == 1) {
                                ll_discount_5.setVisibility(View.VISIBLE);
                                tv_discount_5.setText(String.valueOf(mGameVo.getDiscount()));
                            } else if (mGameVo.getSelected_game() == 1) {
                                ll_discount_3.setVisibility(View.VISIBLE);
                                tv_discount_2.setText(String.valueOf(mGameVo.getDiscount()));
                                tv_discount_3.setVisibility(View.GONE);
                            } else {
                                ll_discount_1.setVisibility(View.VISIBLE);
                                tv_discount_1.setText(String.valueOf(mGameVo.getDiscount()));
                            }
                        }

                    } else if (showDiscount == 2) {
                        // Mirrors the regular-discount branch above, using the flash discount in
                        // every check and text.
                        if (mGameVo.getFlash_discount() <= 0 || mGameVo.getFlash_discount() >= 10) {
                            if (mGameVo.getFree() == 1) {
                                ll_discount_4.setVisibility(View.VISIBLE);
                                tv_discount_4.setVisibility(View.GONE);
                            } else if (mGameVo.getUnshared() == 1) {
                                ll_discount_6.setVisibility(View.VISIBLE);
                            } else if (mGameVo.getSelected_game() == 1) {
                                ll_discount_2.setVisibility(View.VISIBLE);
                            } else {
                                tv_discount_3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mGameVo.getFree() == 1) {
                                ll_discount_4.setVisibility(View.VISIBLE);
                                tv_discount_4.setVisibility(View.VISIBLE);
                                tv_discount_4.setText(mGameVo.getFlash_discount() + "折");
                            } else if (mGameVo.getUnshared() == 1) {
                                ll_discount_5.setVisibility(View.VISIBLE);
                                tv_discount_5.setText(String.valueOf(mGameVo.getFlash_discount()));
                            } else if (mGameVo.getSelected_game() == 1) {
                                ll_discount_3.setVisibility(View.VISIBLE);
                                tv_discount_2.setText(String.valueOf(mGameVo.getFlash_discount()));
                                tv_discount_3.setVisibility(View.GONE);
                            } else {
                                ll_discount_1.setVisibility(View.VISIBLE);
                                tv_discount_1.setText(String.valueOf(mGameVo.getFlash_discount()));
                            }
                        }
                    }
                } else {
                    // Used for showDiscount values other than 1 and 2, with the same flag priority
                    // as the out-of-range cases above.
                    if (mGameVo.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.GONE);
                    } else if (mGameVo.getUnshared() == 1) {
                        ll_discount_6.setVisibility(View.VISIBLE);
                    } else if (mGameVo.getSelected_game() == 1) {
                        ll_discount_2.setVisibility(View.VISIBLE);
                    } else {
                        tv_discount_3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Builds one chip. setTextSize without a unit uses sp, so the size is 9.5 sp. Disabling
         * font padding keeps the chip tight around its text.
         */
        private View createLabelView(String label) {
            TextView labelView = new TextView(holderHost.mContext);

            labelView.setText(label);
            labelView.setIncludeFontPadding(false);
            labelView.setTextSize(9.5f);
            // The accelerate chip is recognised by an exact string match, so a server label with
            // the same text gets the same accent style.
            if (!"可加速".equals(label)) {
                //根据标签设置文字颜色
                labelView.setTextColor(Color.parseColor("#666666"));
                //设置圆角和边框
                GradientDrawable drawable = new GradientDrawable();
                //设置圆角
                drawable.setCornerRadius(DisplayUtils.dip2px(holderHost.mContext, 2));
                //设置文字边框颜色
                drawable.setStroke(DisplayUtils.dip2px(holderHost.mContext, 0.5f), Color.parseColor("#9E9E9E"));
                // Both styles share 2 dp corners and a 0.5 dp stroke and differ only in colours.
                labelView.setBackground(drawable);
            } else {
                //根据标签设置文字颜色
                labelView.setTextColor(Color.parseColor("#FFAA44"));
                //设置圆角和边框
                GradientDrawable drawable = new GradientDrawable();
                //设置圆角
                drawable.setCornerRadius(DisplayUtils.dip2px(holderHost.mContext, 2));
                //设置文字边框颜色
                drawable.setStroke(DisplayUtils.dip2px(holderHost.mContext, 0.5f), Color.parseColor("#F6AB3E"));
                labelView.setBackground(drawable);
            }
            // Padding is 4 dp horizontally and 2 dp vertically, each converted to pixels.
            labelView.setPadding(DisplayUtils.dip2px(holderHost.mContext, 4), DisplayUtils.dip2px(holderHost.mContext, 2),
                    DisplayUtils.dip2px(holderHost.mContext, 4), DisplayUtils.dip2px(holderHost.mContext, 2));
            return labelView;
        }
    }
}
