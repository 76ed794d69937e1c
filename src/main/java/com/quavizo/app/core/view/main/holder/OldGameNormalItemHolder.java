/*
 * Binds one GameInfoVo into a reusable game-list row: icon, name with an optional badge, up to two
 * content tags or a summary line, a genre and play-count line, discount badges, and an optional
 * wide background image. Holders are recycled, so onBindViewHolder first resets each view it later
 * changes and keeps the Glide target on the ViewHolder so an earlier image load can be cleared.
 * Taps on the row, the tag area and the big image all go through the fragment that
 * bindFragmentTags reads from the item's view tags; until it has run with a fragment tag, taps do
 * nothing. The titleWidth field is recomputed on every bind: it starts from 240 dp minus
 * reservedWidth and loses 50 dp when a name badge is shown.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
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

import config.AppFlags;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;
import tools.RandomUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

/**
 * @describe (带每日玩+折扣)游戏列表 item 样式
 */
public class OldGameNormalItemHolder extends BaseItemHolder<GameInfoVo, OldGameNormalItemHolder.ViewHolder> {

    /**
     * Read from the item view's tag_sub_fragment tag in bindFragmentTags; null if that tag was
     * never set.
     */
    private BaseFragment subFragment;
    /**
     * Width in dp taken off the 240 dp title budget; only the int constructor sets it, so it is 0
     * otherwise.
     */
    public int reservedWidth;//从标题最大宽度中扣除的宽度
    /**
     * Title max width in dp for the row being bound; reset at the start of each bind and reduced
     * by 50 when a badge appears.
     */
    private int titleWidth;
    private boolean showBigImage;//是否显示背景长图
    private int pendingIndex = -1;
    /**
     * Loaded once in the constructor from the R.array.color_list string array.
     */
    protected List<String> colorList;

    /**
     * Screen density read once at construction.
     */
    private float density;

    /**
     * With showBigImage false, the background image is hidden and its Glide target cleared on
     * every bind, whatever bg_pic holds.
     */
    public OldGameNormalItemHolder(Context context, boolean showBigImage) {
        super(context);
        this.showBigImage = showBigImage;
        density = DisplayUtils.getDensity(mContext);

        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Always builds a holder without the big image, then sets the dp to reserve from the title
     * width.
     */
    public OldGameNormalItemHolder(Context context, int reservedWidth) {
        this(context, false);
        this.reservedWidth = reservedWidth;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal;
    }

    /**
     * Stores each params entry as a view tag keyed by its id, then reads both fragment tags back,
     * so tags set on an earlier call stay in effect when params is null or empty. A tag of another
     * type under either id makes the cast throw ClassCastException.
     */
    public void bindFragmentTags(@NonNull ViewHolder holder, HashMap<Integer, Object> params) {
        if (params != null && params.size() > 0) {
            for (int i : params.keySet()) {
                holder.itemView.setTag(i, params.get(i));
            }
        }
        this._mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        this.subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo gameInfoVo) {
        // Set on every bind because the recycled view may still hold another row's state.
        holder.itemContainer.setBackgroundResource(R.drawable.shape_white_radius_15);

        // Example: reservedWidth 40 gives 200 dp; a badge then takes it to 150 dp, which is
        // converted to pixels just before setMaxWidth.
        titleWidth = 240 - reservedWidth;

        ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(), holder.gameIcon);

        //游戏详情
        int game_type = gameInfoVo.getGame_type();
        holder.rootLayout.setVisibility(View.VISIBLE);
        // game_type is captured at bind time, so the click uses the value the row was bound with.
        holder.rootLayout.setOnClickListener(v -> {
            openGameDetailOfType(gameInfoVo, game_type, v);
        });

        // 游戏名称

        String gameName = gameInfoVo.getGamename();

        //游戏名
        holder.gameName.setText(gameName);

        //在线
        if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getDirect_play() == 1) {
            // Shown only when labels_list exists and its direct_play is exactly 1.
            holder.onlineTag.setVisibility(View.VISIBLE);
        } else {
            holder.onlineTag.setVisibility(View.GONE);
        }

        //tag
        holder.tagsContainer.removeAllViews();
        // Defaults before the tag decision: tag area visible, summary hidden; both are set again
        // once shouldShowTag is known.
        holder.tagsContainer.setVisibility(View.VISIBLE);
        holder.infoBottom.setVisibility(View.GONE);
        boolean shouldShowTag = false;

        //可显示内容 tag ， 个数
        int hasContentTagNum = 2;
        // The row has two tag slots. A label648 of 1 or 2 adds an icon tag and leaves one slot,
        // and the acceleration tag takes one more, so with both present no content tag is added.
        if (gameInfoVo.getLabels_list() != null
                && (gameInfoVo.getLabels_list().getLabel648() == 1 || gameInfoVo.getLabels_list().getLabel648() == 2)
        ) {
            ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);

            if (gameInfoVo.getLabels_list().getLabel648() == 1) {
                //减
                holder.tagsContainer.addView(createIconTagView("648减648", R.mipmap.ic_game_normal_tag_1), lp);

            } else if (gameInfoVo.getLabels_list().getLabel648() == 2) {
                holder.tagsContainer.addView(createIconTagView("双重648", R.mipmap.ic_game_normal_tag_1), lp);

            }
            hasContentTagNum = 1;
            shouldShowTag = true;
        }
        // All three conditions must hold; the acceleration tag then uses one slot, dropping
        // hasContentTagNum from 2 to 1 or from 1 to 0.
        if (!AppFlags.limitedMode
                && AppGlobals.screenWidth != 1
                && gameInfoVo.getAccelerate_status() != 0) {
            ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);
            holder.tagsContainer.addView(createIconTagView("全局加速", R.mipmap.ic_game_normal_tag_2), lp);
            shouldShowTag = true;

            hasContentTagNum--;
        }
        // Candidates go in a fixed order: 试玩有奖, then 省心玩, then each server label, so a server
        // label with the same text appears twice.
        if (hasContentTagNum > 0) {
            List<String> tagList = new ArrayList<>();
            if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getSample() == 1) {
                tagList.add("试玩有奖");
            }
            if (gameInfoVo.getSwitch_2() == 1) {
                tagList.add("省心玩");
            }

            if (gameInfoVo.getLabels() != null && !gameInfoVo.getLabels().isEmpty()) {
                for (int i = 0; i < gameInfoVo.getLabels().size(); i++) {
                    tagList.add(gameInfoVo.getLabels().get(i));
                }
            }

            if (hasContentTagNum == 1) {
                //展示 1 个
                if (tagList.size() > 1) {
                    // Only the first index returned by RandomUtils.randomIndices is used, so the
                    // single tag can differ between binds of the same game.
                    int[] indices = RandomUtils.randomIndices(0, tagList.size());
                    addTagView(holder, tagList.get(indices[0]));

                    shouldShowTag = true;
                } else if (tagList.size() == 1) {
                    // With exactly one candidate, it is used without calling RandomUtils.
                    addTagView(holder, tagList.get(0));

                    shouldShowTag = true;
                }
            } else if (hasContentTagNum == 2) {
                //展示 2 个
                if (tagList.size() > 1) {
                    // Every index returned is turned into a tag view; a list of exactly one
                    // candidate skips this and adds that one.
                    int[] indices = RandomUtils.randomIndices(0, tagList.size());
                    for (int i = 0; i < indices.length; i++) {
                        addTagView(holder, tagList.get(indices[i]));
                    }

                    shouldShowTag = true;
                } else if (tagList.size() == 1) {
                    addTagView(holder, tagList.get(0));

                    shouldShowTag = true;
                }
            }
        }
        // Tags and the game summary never show together: if no tag view was added in any branch,
        // the summary line replaces the tag area.
        if (shouldShowTag) {
            holder.tagsContainer.setVisibility(View.VISIBLE);
            holder.infoBottom.setVisibility(View.GONE);
        } else {
            holder.tagsContainer.setVisibility(View.GONE);

            holder.infoBottom.setVisibility(View.VISIBLE);
            //游戏简介
            holder.infoBottom.setText(gameInfoVo.getGame_summary());
        }
        // A tap on the tag area and on the row itself opens the detail with goGameDetail.
        holder.tagsContainer.setOnClickListener(v -> {
            // Here the game type is read from the data when tapped, while the row click uses the
            // value captured during binding.
            openGameDetail(gameInfoVo, v);
        });

        //游戏首发
        holder.firstTagLayout.setVisibility(View.GONE);
        holder.reserveTag.setVisibility(View.GONE);

        // Badge priority: a name containing 删 always gets 删测; otherwise a reservation status wins
        // over is_first. Each shown badge takes 50 dp from the title width.
        if (!gameInfoVo.getGamename().contains("删")) {
            if (gameInfoVo.isIs_reserve_status()) {
                // Reservation and first-release share one badge layout and differ only in text.
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("预约");

                titleWidth -= 50;
            } else if (gameInfoVo.getIs_first() == 1) {
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("首发");

                titleWidth -= 50;
            } else {
                holder.firstTagLayout.setVisibility(View.GONE);
            }
        } else {
            holder.firstTagLayout.setVisibility(View.VISIBLE);
            holder.firstTagText.setText("删测");

            titleWidth -= 50;

            if (!TextUtils.isEmpty(gameInfoVo.getGamename()) && gameInfoVo.getGamename().contains("删")) {
                // Cuts the name at the first 删, e.g. "ABC删测" becomes "ABC"; a name starting with 删
                // becomes an empty string.
                gameName = gameInfoVo.getGamename().substring(0, gameInfoVo.getGamename().indexOf("删"));
                holder.gameName.setText(gameName);

            }
        }

        //分类 & 玩家数
        holder.infoMiddle.setVisibility(View.VISIBLE);
        // The colour is reset on every bind, so a value set elsewhere on a recycled view does not
        // carry over.
        holder.infoMiddle.setTextColor(Color.parseColor("#999999"));
        String genreInfo = gameInfoVo.getGenre_str();
        // Strictly over 5000: at 5000 or less, the other game name is appended instead, if it is
        // present. Example: play_count 12000 yields genre + "•" + DateUtils.formatCount(12000) +
        // "人玩过".
        if (gameInfoVo.getPlay_count() > 5000) {
            genreInfo = genreInfo + "•" + DateUtils.formatCount(gameInfoVo.getPlay_count()) + "人玩过";
        } else {
            if (!TextUtils.isEmpty(gameInfoVo.getOtherGameName())) {
                genreInfo = genreInfo + "•" + gameInfoVo.getOtherGameName();
            }
        }
        holder.infoMiddle.setText(genreInfo);
        //游戏折扣
        updateDiscountTags(holder, gameInfoVo);

        //设置最大宽度
        holder.gameName.setMaxWidth(DisplayUtils.dip2px(mContext, titleWidth));
        // Screen width in pixels minus 200 dp converted to pixels.
        holder.infoMiddle.setMaxWidth(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 200));

        //背景长图
        if (showBigImage && !TextUtils.isEmpty(gameInfoVo.getBg_pic())) {
            // Needs both the constructor flag and a non-empty bg_pic URL.
            holder.bigImage.setVisibility(View.VISIBLE);

            if (holder.bigImageTarget != null) {
                // Clears the earlier request of this recycled holder so a late bitmap from the
                // previous game cannot land in this row.
                Glide.with(mContext).clear(holder.bigImageTarget);
            }
            holder.bigImageTarget = Glide.with(mContext).asBitmap().load(gameInfoVo.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, 15))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // With no layout params the size cannot be set, so the bitmap is
                            // dropped and not shown.
                            if (bitmap == null || holder.bigImage.getLayoutParams() == null) {
                                return;
                            }
                            holder.bigImage.setImageBitmap(bitmap);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                            // Fits the image to screen width minus 20 dp per side and keeps its
                            // aspect ratio with integer division. Example: 1080 px screen at
                            // density 3 gives 960 px; a 750×300 bitmap gives 960*300/750 = 384 px
                            // high.
                            int width = DisplayUtils.getScreenWidth(mContext) - 2 * DisplayUtils.dip2px(mContext, 20);
                            int height = width * bitmap.getHeight() / bitmap.getWidth();

                            lp.width = width;
                            lp.height = height;
                            holder.bigImage.setLayoutParams(lp);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when the request is cleared, which releases the
                            // bitmap this view showed.
                            holder.bigImage.setImageDrawable(placeholder);
                        }
                    });
            // Clicks on the big image go through goGameDetail with the game's own type.
            holder.bigImage.setOnClickListener(v -> {
                openBigImageDetail(gameInfoVo, v);
            });

        } else {
            // Nulling the field keeps a later bind from clearing the same target a second time.
            if (holder.bigImageTarget != null) {
                Glide.with(mContext).clear(holder.bigImageTarget);
                holder.bigImageTarget = null;
            }
            holder.bigImage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all four discount layouts and the text of layout 3, then shows at most one: layout 2
     * for gdm 1 outside limited mode, else layout 3 for free games, else layout 1 for a discount.
     * Layout 4 stays hidden in every branch.
     */
    private void updateDiscountTags(@NonNull ViewHolder holder, @NonNull GameInfoVo gameInfoVo) {
        holder.discountLayout1.setVisibility(View.GONE);
        holder.discountLayout2.setVisibility(View.GONE);
        holder.discountLayout3.setVisibility(View.GONE);
        holder.discountLayout4.setVisibility(View.GONE);

        holder.discountText3.setVisibility(View.GONE);

        if (gameInfoVo.getGdm() == 1 && !AppFlags.limitedMode) {
            holder.discountLayout2.setVisibility(View.VISIBLE);
        } else {
            // 免费标签
            if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getFree() == 1) {
                holder.discountLayout3.setVisibility(View.VISIBLE);

                // A positive daily free amount takes the text slot, so no discount text is shown
                // for that game.
                if (gameInfoVo.getLabels_list().getDay_free_amount() > 0) {
                    //每日送

                    holder.discountText3.setVisibility(View.VISIBLE);
                    holder.discountText3.setText("天天送" + DateUtils.formatAmount(gameInfoVo.getLabels_list().getDay_free_amount()));
                } else {
                    // discountType 1 uses the normal discount and 2 the flash discount; either
                    // value must lie strictly between 0 and 10, else the free layout shows without
                    // text.
                    int discountType = gameInfoVo.showDiscount();
                    if (discountType == 1 || discountType == 2) {
                        if (discountType == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                            //显示正常折扣
                            holder.discountText3.setVisibility(View.VISIBLE);
                            holder.discountText3.setText(gameInfoVo.getDiscount() + "折");
                        } else if (discountType == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                            //显示闪充折扣
                            holder.discountText3.setVisibility(View.VISIBLE);
                            holder.discountText3.setText(gameInfoVo.getFlash_discount() + "折");
                        }
                    }
                }

            } else {
                // Layout 1 is shown first and hidden again at the last else when the chosen
                // discount is outside the 0 to 10 range.
                int discountType = gameInfoVo.showDiscount();
                if (discountType == 1 || discountType == 2) {
                    holder.discountLayout1.setVisibility(View.VISIBLE);

                    if (discountType == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                        //显示正常折扣
                        holder.discountText1.setText("" + String.valueOf(gameInfoVo.getDiscount()));
                    } else if (discountType == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                        //显示闪充折扣
                        holder.discountText1.setText("" + String.valueOf(gameInfoVo.getFlash_discount()));
                    } else {
                        // Reached when the type is 1 or 2 but its discount value is 0 or less, or
                        // 10 or more.
                        holder.discountLayout1.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 添加 tag View
     */
    private void addTagView(ViewHolder holder, String tag) {
        // The two labels that are built by this class get an icon tag; any other text, mostly
        // server labels, gets a plain outlined tag. Every branch uses 5 dp right and 4 dp top
        // margins, matching the tags added in onBindViewHolder.
        if ("试玩有奖".equals(tag)) {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);

            View tagView = createIconTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3);
            holder.tagsContainer.addView(tagView, lp);
        } else if ("省心玩".equals(tag)) {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);

            View tagView = createIconTagView("省心玩", R.mipmap.ic_game_normal_tag_4);
            holder.tagsContainer.addView(tagView, lp);
        } else {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4);

            View tagView = createTagView(tag);
            holder.tagsContainer.addView(tagView, lp);
        }
    }

    /**
     * An outlined label with 11sp grey text and 0.5 dp border, 2 dp corner radius, 5 dp horizontal
     * and 2 dp vertical padding.
     */
    private View createTagView(String tag) {
        TextView tagView = new TextView(mContext);
        tagView.setText(tag);
        tagView.setIncludeFontPadding(false);
        tagView.setTextSize(11);
        tagView.setTextColor(Color.parseColor("#666666"));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        tagView.setBackground(gradientDrawable);

        tagView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        return tagView;
    }

    /**
     * Same style as createTagView, plus a left icon at its intrinsic size with a 2 dp gap, and
     * centred text.
     */
    private View createIconTagView(String tag, int iconRes) {
        TextView tagView = new TextView(mContext);
        tagView.setText(tag);
        tagView.setIncludeFontPadding(false);
        tagView.setTextSize(11);
        tagView.setTextColor(Color.parseColor("#666666"));

        Drawable icon = mContext.getResources().getDrawable(iconRes);
        tagView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        gradientDrawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        tagView.setBackground(gradientDrawable);

        tagView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));

        tagView.setGravity(Gravity.CENTER);
        return tagView;
    }

    /**
     * 打开指定类型的游戏详情
     */
    private void openGameDetailOfType(GameInfoVo data, int type, View view) {
        // Does nothing when _mFragment is null, i.e. before bindFragmentTags has found a
        // tag_fragment tag; type comes from the caller, here the game_type captured at bind.
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), type);
        }
    }

    /**
     * 打开游戏详情
     */
    private void openGameDetail(GameInfoVo data, View view) {
        // Reads the game type when called, not when bound.
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    /**
     * Same call as openGameDetail; kept apart for the big-image click.
     */
    private void openBigImageDetail(GameInfoVo data, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    /**
     * Looks each child view up once when the row view is created, so binds reuse the references;
     * holds the current Glide target between binds.
     */
    public static class ViewHolder extends AbsHolder {

        public RelativeLayout itemContainer;
        public LinearLayout rootLayout;
        public ImageView gameIcon;
        public LinearLayout onlineTag;

        public TextView gameName;
        private TextView gameSuffix;
        public LinearLayout firstTagLayout;
        public TextView firstTagText;
        public LinearLayout reserveTag;

        public TextView infoMiddle;
        public TextView playCount;
        public ImageView bigImage;
        /**
         * Request target of the last big-image load, or null when none is active; onBindViewHolder
         * clears it before starting a new load or hiding the image.
         */
        public CustomTarget<Bitmap> bigImageTarget;
        public TextView infoBottom;

        public FlexboxLayout tagsContainer;
        public LinearLayout discountLayout1;
        public LinearLayout discountLayout2;
        public LinearLayout discountLayout3;
        public LinearLayout discountLayout4;

        public TextView discountText1;
        public TextView discountText3;

        public ViewHolder(View view) {
            super(view);
            rootLayout = (LinearLayout) findViewById(R.id.ll_rootview);
            gameIcon = (ImageView) findViewById(R.id.gameIconIV);
            gameName = (TextView) findViewById(R.id.tv_game_name);
            gameSuffix = (TextView) view.findViewById(R.id.tv_game_suffix);
            infoMiddle = (TextView) findViewById(R.id.tv_info_middle);
            playCount = (TextView) view.findViewById(R.id.tv_play_count);
            tagsContainer = (FlexboxLayout) findViewById(R.id.flex_box_layout);
            infoBottom = (TextView) findViewById(R.id.tv_info_bottom);
            firstTagText = (TextView) findViewById(R.id.tv_game_first_tag);
            firstTagLayout = (LinearLayout) findViewById(R.id.ll_game_first_tag);
            reserveTag = (LinearLayout) view.findViewById(R.id.ll_game_reserve_tag);
            onlineTag = (LinearLayout) findViewById(R.id.ll_online_tag);

            bigImage = (ImageView) findViewById(R.id.big_image);


            // The discount layouts and texts are found through the given view, while most other
            // fields use the inherited findViewById.
            discountLayout1 = (LinearLayout) view.findViewById(R.id.ll_discount_1);
            discountLayout2 = (LinearLayout) view.findViewById(R.id.ll_discount_2);
            discountLayout3 = (LinearLayout) view.findViewById(R.id.ll_discount_3);
            discountLayout4 = (LinearLayout) view.findViewById(R.id.ll_discount_4);

            discountText1 = (TextView) view.findViewById(R.id.tv_discount_1);
            discountText3 = (TextView) view.findViewById(R.id.tv_discount_3);

            // The outer container whose background onBindViewHolder resets on each bind.
            itemContainer = (RelativeLayout) view.findViewById(R.id.item_view);
        }
    }
}
