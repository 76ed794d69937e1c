/*
 * Binds one game record into a list row. The row shows an icon and name, up to two promotional
 * chips in a flex container, a badge for reservation, first launch or 删测, a genre line, a discount
 * badge and an optional wide background picture. onBindViewHolder drives the whole bind, calling
 * addTagView, createTagView, createIconTagView and updateDiscountLabels in turn and shrinking the
 * title width as badges appear. Taps on the row, the tag area and the picture go through the
 * fragment that bindExtras reads from the view tags, so bindExtras must store it before any tap
 * does anything. maxTextWidth and the fragment references live on this holder instance, not on
 * each row's ViewHolder, so every bind overwrites them.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import config.AppFlags;
import tools.RandomUtils;
import util.DisplayUtils;
import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

public class GameNormalItemHolder extends BaseItemHolder<GameInfoVo, GameNormalItemHolder.ViewHolder> {
    protected List<String> colorList;
    /**
     * The value -1 means no custom background, and onBindViewHolder then falls back to
     * shape_white_radius_15.
     */
    private int backgroundRes = -1;

    /**
     * When this is false, the wide picture stays hidden even if the record has a bg_pic.
     */
    private boolean showBgPic;
    private BaseFragment subFragment;
    /**
     * Subtracted from the 240 dp title width budget on every bind; for example, an offset of 40
     * leaves 200 dp before any badge is counted.
     */
    public int widthOffset;
    private float screenScale;

    public GameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Chains through the showBgPic=false constructor first and then sets the offset, so this
     * variant never shows background pictures.
     */
    public GameNormalItemHolder(Context context, int widthOffset) {
        this(context, false);
        this.widthOffset = widthOffset;
    }

    public GameNormalItemHolder(Context context, boolean showBgPic) {
        super(context);

        this.showBgPic = showBgPic;
        this.screenScale = DisplayUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Same setup as the two-argument boolean constructor, plus a custom background resource that
     * replaces the default rounded white shape.
     */
    public GameNormalItemHolder(Context context, boolean showBgPic, int backgroundRes) {
        super(context);

        this.showBgPic = showBgPic;
        this.screenScale = DisplayUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

        this.backgroundRes = backgroundRes;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal;
    }

    /**
     * Copies every extra into the row view's tag slots, keyed by resource id, then reads the
     * fragment and sub-fragment back from R.id.tag_fragment and R.id.tag_sub_fragment. Tags
     * persist on the view, so when extras is null or empty the row keeps whatever an earlier call
     * stored. The casts throw ClassCastException if those tags hold anything other than a
     * BaseFragment.
     */
    public void bindExtras(ViewHolder holder, HashMap<Integer, Object> extras) {
        if (extras != null && extras.size() > 0) {
            Set<Integer> keys = extras.keySet();
            for (int key : keys) {
                holder.itemView.setTag(key, extras.get(key));
            }
        }
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Title width budget in dp. Each bind resets it to 240 minus widthOffset, and each badge shown
     * lowers it by 50.
     */
    private int maxTextWidth;

    /**
     * The two known tag texts get their own icon, and every other text gets the plain bordered
     * chip. All three branches use the same wrap-content params with a 5 dp right margin and a 4
     * dp top margin, so the chips line up in the flex container.
     */
    private void addTagView(@NonNull ViewHolder holder, String tag) {
        if ("试玩有奖".equals(tag)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (4 * DisplayUtils.getDensity(mContext));
            holder.tagContainer.addView(createIconTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3), layoutParams);
        } else if ("省心玩".equals(tag)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (4 * DisplayUtils.getDensity(mContext));
            holder.tagContainer.addView(createIconTagView("省心玩", R.mipmap.ic_game_normal_tag_4), layoutParams);
        } else {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (4 * DisplayUtils.getDensity(mContext));
            holder.tagContainer.addView(createTagView(tag), layoutParams);
        }
    }

    /**
     * Rows are recycled, so every view that a branch below may change is reset first: container,
     * summary, badges and picture. Without the reset, a row would keep the previous game's state.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        if (backgroundRes != -1) {
            holder.contentView.setBackgroundResource(backgroundRes);
        } else {
            holder.contentView.setBackgroundResource(R.drawable.shape_white_radius_15);
        }
        // For example, a widthOffset of 0 gives 240 dp, and a 预约, 首发 or 删测 badge lowers that to
        // 190 dp before it is converted to pixels further down.
        maxTextWidth = 240 - widthOffset;
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIcon);

        // Read once here, so the row click passes the game_type seen at bind time.
        final int mode = data.getGame_type();

        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.rootLayout.setOnClickListener(v -> onGameDetailWithMode(data, mode, v));

        String gameName = data.getGamename();
        holder.gameName.setText(gameName);


        // The online tag shows only when labels_list exists and its direct_play is 1.
        if (data.getLabels_list() != null && data.getLabels_list().getDirect_play() == 1) {
            holder.onlineTagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.onlineTagLayout.setVisibility(View.GONE);
        }

        // 清除已有的FlexboxLayout子视图
        holder.tagContainer.removeAllViews();
        // These are defaults only; the final visibility is settled once syncTagVisibility is
        // known.
        holder.tagContainer.setVisibility(View.VISIBLE);
        holder.infoBottom.setVisibility(View.GONE);
        // syncTagVisibility turns true as soon as any chip is added. maxTag counts the chip slots
        // still free and starts at two.
        boolean syncTagVisibility = false;
        //使用FlexboxLayout添加标签
        int maxTag = 2;
        // The 648 chip takes one slot. Values 1 and 2 pick different texts with the same icon, and
        // any other value adds nothing.
        if (data.getLabels_list() != null && (data.getLabels_list().getLabel648() == 1 || data.getLabels_list().getLabel648() == 2)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (4 * DisplayUtils.getDensity(mContext));
            if (data.getLabels_list().getLabel648() == 1) {
                holder.tagContainer.addView(createIconTagView("648减648", R.mipmap.ic_game_normal_tag_1), layoutParams);
            } else if (data.getLabels_list().getLabel648() == 2) {
                holder.tagContainer.addView(createIconTagView("双重648", R.mipmap.ic_game_normal_tag_1), layoutParams);
            }
            maxTag--;
            syncTagVisibility = true;
        }

        //全局加速
        if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1 && data.getAccelerate_status() != 0) {
            // The acceleration chip needs limited mode off, AppGlobals.screenWidth not equal to 1
            // and a non-zero accelerate_status, and it takes a slot. If the 648 chip is also
            // shown, maxTag reaches 0 and no text labels are added.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (4 * DisplayUtils.getDensity(mContext));
            holder.tagContainer.addView(createIconTagView("全局加速", R.mipmap.ic_game_normal_tag_2), layoutParams);
            maxTag--;
            syncTagVisibility = true;
        }

        // Candidates are gathered in a fixed order: the 试玩有奖 flag, then the 省心玩 switch, then the
        // record's own labels. Duplicates are kept.
        if (maxTag > 0) {
            List<String> allTagNameList = new ArrayList<>();
            if (data.getLabels_list() != null && data.getLabels_list().getSample() == 1) {
                allTagNameList.add("试玩有奖");
            }
            if (data.getSwitch_2() == 1) {
                allTagNameList.add("省心玩");
            }
            if (data.getLabels() != null && !data.getLabels().isEmpty()) {
                for (int i = 0; i < data.getLabels().size(); i++) {
                    allTagNameList.add(data.getLabels().get(i));
                }
            }
            if (maxTag == 1) {
                if (allTagNameList.size() > 1) {
                    // With more than one candidate, RandomUtils.randomIndices picks which one to
                    // show. Only its first index is used, so a single chip fills the one free
                    // slot, and the choice can differ between binds of the same record.
                    int[] rs = RandomUtils.randomIndices(0, allTagNameList.size());
                    addTagView(holder, allTagNameList.get(rs[0]));
                    syncTagVisibility = true;
                } else if (allTagNameList.size() == 1) {
                    addTagView(holder, allTagNameList.get(0));
                    syncTagVisibility = true;
                }
            } else if (maxTag == 2) {
                if (allTagNameList.size() > 1) {
                    // One chip is added for each index returned, so the number of chips follows
                    // the length of rs.
                    int[] rs = RandomUtils.randomIndices(0, allTagNameList.size());
                    for (int i = 0; i < rs.length; i++) {
                        addTagView(holder, allTagNameList.get(rs[i]));
                    }
                    syncTagVisibility = true;
                } else if (allTagNameList.size() == 1) {
                    addTagView(holder, allTagNameList.get(0));
                    syncTagVisibility = true;
                }
            }
        }

        // Chips and summary never show together; when no chip was added, game_summary takes their
        // place.
        if (syncTagVisibility) {
            holder.tagContainer.setVisibility(View.VISIBLE);
            holder.infoBottom.setVisibility(View.GONE);
        } else {
            holder.tagContainer.setVisibility(View.GONE);
            holder.infoBottom.setVisibility(View.VISIBLE);
            holder.infoBottom.setText(data.getGame_summary());
        }

        // Tapping the tag area, the row and the picture all call goGameDetail.
        holder.tagContainer.setOnClickListener(v -> onGameDetailClick(data, v));


        // reserveTagLayout is hidden on every bind, because reservation and first launch share
        // firstTagLayout below.
        holder.firstTagLayout.setVisibility(View.GONE);
        holder.reserveTagLayout.setVisibility(View.GONE);

        // 判断是否有删测， 显示删测图标
        if (!data.getGamename().contains("删")) {

            // 显示预约或首发，两者使用同一个图标，预约优先
            if (data.isIs_reserve_status()) {
                // 显示预约
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                // Each badge takes 50 dp away from the title width.
                holder.firstTagText.setText("预约");
                maxTextWidth -= 50;

            } else if (data.getIs_first() == 1) {
                // 显示首发
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("首发");
                maxTextWidth -= 50;
            } else {
                holder.firstTagLayout.setVisibility(View.GONE);
            }

        } else {
            // 显示删测
            holder.firstTagLayout.setVisibility(View.VISIBLE);
            holder.firstTagText.setText("删测");
            maxTextWidth -= 50;
            // 删测删掉
            if (!TextUtils.isEmpty(data.getGamename()) && data.getGamename().contains("删")) {
                // The shown title keeps only the text before the first 删; for example, "ABC删测"
                // shows "ABC", and a name that starts with 删 shows as empty. The record itself is
                // not changed.
                holder.gameName.setText(data.getGamename().substring(0, data.getGamename().indexOf("删")));
            }
        }

        holder.infoMiddle.setVisibility(View.VISIBLE);
        holder.infoMiddle.setTextColor(Color.parseColor("#999999"));

        String moreInfo = data.getGenre_str();
        // The play count wins over the other game name. With 5001 players, "•",
        // DateUtils.formatCount of the count and 人玩过 are appended; with 5000 or fewer,
        // otherGameName is appended when it is non-empty. With neither, only genre_str shows.
        if (data.getPlay_count() > 5000) {
            moreInfo += "•" + DateUtils.formatCount(data.getPlay_count()) + "人玩过";
        } else if (!TextUtils.isEmpty(data.getOtherGameName())) {
            moreInfo += "•" + data.getOtherGameName();
        }
        holder.infoMiddle.setText(moreInfo);


        updateDiscountLabels(holder, data);

        // Applied after all badge deductions, so the width matches the final badge set. The middle
        // line is capped at the screen width minus 200 dp.
        holder.gameName.setMaxWidth(DisplayUtils.dip2px(mContext, maxTextWidth));
        holder.infoMiddle.setMaxWidth(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 200));


        // Cancels the previous picture request before a new one starts, so a slow load for a
        // recycled row cannot land in this row.
        Glide.with(mContext).clear(holder.bigImageTarget);
        holder.bigImageTarget = null;
        // The picture shows only when this holder was built with showBgPic and the record has a
        // non-empty bg_pic.
        if (!showBgPic || TextUtils.isEmpty(data.getBg_pic())) {
            holder.bigImage.setVisibility(View.GONE);
        } else {
            holder.bigImage.setVisibility(View.VISIBLE);

            // Loaded as a bitmap with rounded corners of 15, so onResourceReady can read the real
            // width and height.
            holder.bigImageTarget = Glide.with(mContext)
                    .asBitmap()
                    .load(data.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, 15))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Returns early while the view has no layout params, because the
                            // resize below needs them.
                            if (resource == null || holder.bigImage.getLayoutParams() == null) {
                                return;
                            }
                            holder.bigImage.setImageBitmap(resource);

                            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                            // The width is the screen width minus 20 dp on each side, and the
                            // height keeps the bitmap's aspect ratio. Multiplying before dividing
                            // keeps integer precision. For example, a 1080 px screen at density 3
                            // gives 960 px, and a 600×300 bitmap becomes 480 px tall. The cast
                            // assumes the picture sits in a RelativeLayout.
                            int screenWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 20) * 2;
                            int height = resource.getHeight() * screenWidth / resource.getWidth();
                            relativeLayoutParams.width = screenWidth;
                            relativeLayoutParams.height = height;
                            holder.bigImage.setLayoutParams(relativeLayoutParams);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when it clears the target, as it does at the next
                            // bind. The view then shows the placeholder instead of a bitmap it no
                            // longer owns.
                            holder.bigImage.setImageDrawable(placeholder);
                        }
                    });

            holder.bigImage.setOnClickListener(v -> onBgPicClick(data, v));
        }
    }

    /**
     * Builds the plain text chip: 11 sp grey text with a 0.5 dp light border, 2 dp corners and
     * wider left and right padding.
     */
    private View createTagView(String tag) {
        TextView gameTag = new TextView(mContext);
        gameTag.setText(tag);
        gameTag.setIncludeFontPadding(false);
        gameTag.setTextSize(11);
        gameTag.setTextColor(Color.parseColor("#666666"));

        // 创建灰色带圆角的背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        drawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        gameTag.setBackground(drawable);

        // 设置内边距，左右宽一些
        gameTag.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2),
                DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        return gameTag;
    }

    /**
     * Same chip style as createTagView, with the icon drawn at its intrinsic size to the left of
     * the text, 2 dp apart, and the content centred.
     */
    private View createIconTagView(String tag, @DrawableRes int resId) {
        TextView gameTag = new TextView(mContext);
        gameTag.setText(tag);
        gameTag.setIncludeFontPadding(false);
        gameTag.setTextSize(11);
        gameTag.setTextColor(Color.parseColor("#666666"));
        Drawable icon = mContext.getResources().getDrawable(resId);
        gameTag.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        gameTag.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));

        // 创建灰色带圆角的背景
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        background.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        gameTag.setBackground(background);

        // 设置内边距，左右宽一些
        gameTag.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2),
                DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        gameTag.setGravity(Gravity.CENTER);
        return gameTag;
    }

    /**
     * All three click handlers do nothing while _mFragment is null, that is, before bindExtras has
     * found a fragment tag.
     */
    private void onGameDetailWithMode(@NonNull GameInfoVo data, final int mode, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), mode);
        }
    }

    private void onGameDetailClick(@NonNull GameInfoVo data, View v) {
        if (_mFragment != null) {
            // 跳转到游戏详情
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    private void onBgPicClick(@NonNull GameInfoVo data, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    /**
     * Hides all four discount layouts and discountText3 first, then shows at most one layout by
     * priority. The gdm layout shows when gdm is 1 outside limited mode; otherwise the free layout
     * shows when labels_list.free is 1; otherwise the plain discount layout is used.
     * discountLayout4 is never shown.
     */
    private void updateDiscountLabels(@NonNull ViewHolder holder, @NonNull GameInfoVo gameInfoVo) {
        holder.discountLayout1.setVisibility(View.GONE);
        holder.discountLayout2.setVisibility(View.GONE);
        holder.discountLayout3.setVisibility(View.GONE);
        holder.discountLayout4.setVisibility(View.GONE);
        holder.discountText3.setVisibility(View.GONE);
        if (gameInfoVo.getGdm() == 1 && !AppFlags.limitedMode) {
            holder.discountLayout2.setVisibility(View.VISIBLE);
        } else {
            if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getFree() == 1) {
                holder.discountLayout3.setVisibility(View.VISIBLE);

                // A positive daily free amount takes the text; otherwise the discount chosen by
                // showDiscount is used.
                if (gameInfoVo.getLabels_list().getDay_free_amount() > 0) {
                    holder.discountText3.setVisibility(View.VISIBLE);
                    holder.discountText3.setText("天天送" + DateUtils.formatAmount(gameInfoVo.getLabels_list().getDay_free_amount()));
                } else {
                    final int discountType = gameInfoVo.showDiscount();
                    if (discountType == 1 || discountType == 2) {
                        // Type 1 reads discount and type 2 reads flash_discount. The value must be
                        // strictly between 0 and 10: 5 shows "5折", while 0 or 10 leaves the text
                        // hidden.
                        if (discountType == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                            holder.discountText3.setVisibility(View.VISIBLE);
                            holder.discountText3.setText(gameInfoVo.getDiscount() + "折");
                        } else if (discountType == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                            holder.discountText3.setVisibility(View.VISIBLE);
                            holder.discountText3.setText(gameInfoVo.getFlash_discount() + "折");
                        }
                    }
                }
            } else {
                // Here the layout is shown first and hidden again at the bottom if the chosen
                // value is out of range. Only a value strictly between 0 and 10 shows, as the bare
                // number such as "5". Other showDiscount results leave the layout hidden.
                final int discountType = gameInfoVo.showDiscount();
                if (discountType == 1 || discountType == 2) {
                    holder.discountLayout1.setVisibility(View.VISIBLE);
                    if (discountType == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                        holder.discountText1.setText("" + gameInfoVo.getDiscount());
                    } else if (discountType == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                        holder.discountText1.setText("" + gameInfoVo.getFlash_discount());
                    } else {
                        holder.discountLayout1.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Static, so it holds no reference to the outer holder. Each view is looked up once by id in
     * the constructor.
     */
    public static class ViewHolder extends AbsHolder {

        public LinearLayout rootLayout;
        public ImageView gameIcon;
        public TextView gameName;

        private TextView suffixText;
        public TextView playCountText;

        public ImageView bigImage;
        /**
         * Glide target of the current picture load, kept so the next bind can clear it. It is null
         * when no picture is loading.
         */
        public CustomTarget<Bitmap> bigImageTarget;

        public LinearLayout discountLayout1;
        public TextView discountText1;
        public LinearLayout discountLayout2;
        public LinearLayout discountLayout3;
        public TextView discountText3;
        public LinearLayout discountLayout4;


        public LinearLayout firstTagLayout;
        public LinearLayout reserveTagLayout;

        public LinearLayout onlineTagLayout;

        public FlexboxLayout tagContainer;
        public TextView firstTagText;

        public TextView infoMiddle;
        public TextView infoBottom;

        public RelativeLayout contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) findViewById(R.id.ll_rootview);
            gameIcon = (ImageView) findViewById(R.id.gameIconIV);
            gameName = (TextView) findViewById(R.id.tv_game_name);


            suffixText = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            playCountText = (TextView) itemView.findViewById(R.id.tv_play_count);


            bigImage = (ImageView) findViewById(R.id.big_image);

            discountLayout1 = (LinearLayout) itemView.findViewById(R.id.ll_discount_1);
            discountLayout2 = (LinearLayout) itemView.findViewById(R.id.ll_discount_2);
            discountLayout3 = (LinearLayout) itemView.findViewById(R.id.ll_discount_3);
            discountLayout4 = (LinearLayout) itemView.findViewById(R.id.ll_discount_4);
            discountText1 = (TextView) itemView.findViewById(R.id.tv_discount_1);
            discountText3 = (TextView) itemView.findViewById(R.id.tv_discount_3);


            firstTagText = (TextView) findViewById(R.id.tv_game_first_tag);
            firstTagLayout = (LinearLayout) findViewById(R.id.ll_game_first_tag);
            onlineTagLayout = (LinearLayout) findViewById(R.id.ll_online_tag);


            reserveTagLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_reserve_tag);
            tagContainer = (FlexboxLayout) findViewById(R.id.flex_box_layout);

            infoMiddle = (TextView) findViewById(R.id.tv_info_middle);

            infoBottom = (TextView) findViewById(R.id.tv_info_bottom);


            contentView = (RelativeLayout) itemView.findViewById(R.id.item_view);
        }

    }

}
