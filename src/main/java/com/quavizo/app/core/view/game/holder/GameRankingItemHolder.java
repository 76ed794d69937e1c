/*
 * Binds one game to a row of a ranking list: the icon, a rank badge, the name, a capped set of
 * tags, a genre and play-count line, discount badges and an optional large background image.
 * onBindViewHolder drives the work. It resets each recycled view before filling it, hands the
 * small tag views to addTag and the two create methods, and hands the discount badges to
 * updateDiscountTags. The textMaxWidth field is rebuilt on every bind from indexOffset, narrowed
 * when a leading name tag appears, then applied as the name's maximum width. Clicks on the row,
 * the tag strip and the large image each open the game's detail page through the attached
 * fragment, and a row click also reports statistics events.
 */
package com.quavizo.app.core.view.game.holder;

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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppFlags;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

import statistics.StatisticsManager;

import util.DisplayUtils;

/**
 * @Description: 游戏排行列表 item
 */
public class GameRankingItemHolder extends BaseItemHolder<GameInfoVo, GameRankingItemHolder.ViewHolder> {

    /**
     * When false, the rank badge view is hidden on every bind; only the three-argument constructor
     * can set it to false.
     */
    private boolean showRank = true;
    /**
     * Turns on the large background image; when false, or when the item has no background URL, the
     * image view is hidden on bind.
     */
    private boolean showBackground;

    private float density;

    /**
     * Colour strings read once from the color_list array resource at construction.
     */
    protected List<String> colorList;

    /**
     * Number of dp taken from the 240 dp name-width budget at the start of each bind; it is public
     * so the owner can set it before rows are bound.
     */
    public int indexOffset = 0;
    /**
     * Name width budget in dp, rebuilt on every bind, so a deduction made for one item never
     * carries into the next.
     */
    private int textMaxWidth;

    /**
     * Shows the rank badge and no background image.
     */
    public GameRankingItemHolder(Context context) {
        this(context, false);
    }

    public GameRankingItemHolder(Context context, boolean showBackground) {
        super(context);
        this.showBackground = showBackground;
        density = DisplayUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Same setup as the two-argument constructor, plus the choice of whether rank badges are
     * shown.
     */
    public GameRankingItemHolder(Context context, boolean showBackground, boolean showRank) {
        super(context);
        this.showBackground = showBackground;
        this.showRank = showRank;
        density = DisplayUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_ranking;
    }

    /**
     * Appends one tag to the flex strip with 5 dp right, 2 dp top and 1 dp bottom margins, scaled
     * by screen density and truncated, so density 3 gives 15, 6 and 3 px. The two reward-style
     * labels get an icon tag, and every other string becomes a plain bordered text tag showing the
     * string as given.
     */
    private void addTag(ViewHolder holder, String tag) {
        if ("试玩有奖".equals(tag)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (2 * DisplayUtils.getDensity(mContext));
            layoutParams.bottomMargin = (int) (1 * DisplayUtils.getDensity(mContext));
            holder.tagLayout.addView(createIconTagView("试玩有奖",R.mipmap.ic_game_normal_tag_3),layoutParams);
        } else if ("省心玩".equals(tag)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (2 * DisplayUtils.getDensity(mContext));
            layoutParams.bottomMargin = (int) (1 * DisplayUtils.getDensity(mContext));
            holder.tagLayout.addView(createIconTagView("省心玩",R.mipmap.ic_game_normal_tag_4),layoutParams);
        } else {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
            layoutParams.topMargin = (int) (2 * DisplayUtils.getDensity(mContext));
            layoutParams.bottomMargin = (int) (1 * DisplayUtils.getDensity(mContext));
            holder.tagLayout.addView(createTagView(tag),layoutParams);
        }
    }

    /**
     * Plain tag: 11 sp grey text in a rectangle with 2 dp rounded corners and a half-dp light
     * border, padded 5 dp across and 2 dp down; font padding is dropped so the text sits tight
     * inside the border.
     */
    private View createTagView(String data) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtils.dip2px(mContext,0.5f), Color.parseColor("#DEDEDE"));
        drawable.setCornerRadius(DisplayUtils.dip2px(mContext,2));
        textView.setBackground(drawable);
        textView.setPadding(DisplayUtils.dip2px(mContext,5),DisplayUtils.dip2px(mContext,2),DisplayUtils.dip2px(mContext,5),DisplayUtils.dip2px(mContext,2));
        return textView;
    }

    /**
     * Same look as createTagView, with the given drawable drawn at its intrinsic size to the left
     * of the text, 2 dp away, and the text centred.
     */
    private View createIconTagView(String data, int res) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(res), null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext,2));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.dip2px(mContext,2));
        drawable.setStroke(DisplayUtils.dip2px(mContext,0.5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(drawable);
        textView.setPadding(DisplayUtils.dip2px(mContext,5),DisplayUtils.dip2px(mContext,2),DisplayUtils.dip2px(mContext,5),DisplayUtils.dip2px(mContext,2));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Opens the detail page only while a fragment is attached, but reports statistics either way.
     * One event is added per id in the item's event list, all with the same position, and the
     * category passed to addEvent equals game_type; types outside 1 to 4 report nothing. For
     * example, game_type 2 with event ids [7, 9] adds (2, 7, pos) and (2, 9, pos).
     */
    private void onGameClick(GameInfoVo item, int game_type, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(item.getGameid(), game_type);
        }
        int eventPosition = item.getEventPosition();
        List<Integer> eventList = item.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer eventId : eventList) {
                switch (game_type) {
                    case 1:
                        StatisticsManager.getInstance().addEvent(1, eventId, eventPosition);
                        break;
                    case 2:
                        StatisticsManager.getInstance().addEvent(2, eventId, eventPosition);
                        break;
                    case 3:
                        StatisticsManager.getInstance().addEvent(3, eventId, eventPosition);
                        break;
                    case 4:
                        StatisticsManager.getInstance().addEvent(4, eventId, eventPosition);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Tag strip click opens the detail page with the item's own game type and reports no events.
     */
    private void onInfoClick(GameInfoVo item, View v){
        if (_mFragment != null) {
            _mFragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    /**
     * Large-image click does the same navigation as onInfoClick, also with no statistics.
     */
    private void onBigImageClick(GameInfoVo item, View v){
        if (_mFragment != null) {
            _mFragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    /**
     * Shows at most one discount badge per item. Every badge and the discount3 text are hidden
     * first, because the holder is recycled and may still show a previous item's badge.
     */
    private void updateDiscountTags(@NonNull ViewHolder holder, @NonNull GameInfoVo data){
        holder.discount1Layout.setVisibility(View.GONE);
        holder.discount2Layout.setVisibility(View.GONE);
        holder.discount3Layout.setVisibility(View.GONE);
        holder.discount4Layout.setVisibility(View.GONE);
        holder.discount3Text.setVisibility(View.GONE);
        // A gdm of 1 overrides every other rule, except in limited mode, where the item falls
        // through to the free and discount checks.
        if (data.getGdm() == 1 && !AppFlags.limitedMode) {
            holder.discount2Layout.setVisibility(View.VISIBLE);
        } else {
            // Free items use discount3. Its text shows the daily gift amount when that is
            // positive, otherwise a discount, otherwise the badge shows with no text.
            if (data.getLabels_list().getFree() == 1) {
                holder.discount3Layout.setVisibility(View.VISIBLE);
                if (data.getLabels_list().getDay_free_amount() > 0) {
                    holder.discount3Text.setVisibility(View.VISIBLE);
                    holder.discount3Text.setText("天天送"+ DateUtils.formatAmount(data.getLabels_list().getDay_free_amount()));
                } else {
                    int discountType = data.showDiscount();//1普折 2限折
                    // A discount is printed only when it lies strictly between 0 and 10, so 0 or
                    // 10 leaves the text hidden; a type 1 discount of 8 prints 8 followed by 折.
                    if (discountType == 1 || discountType == 2) {
                        if (discountType == 1 && data.getDiscount() > 0
                                && data.getDiscount() < 10) {
                            holder.discount3Text.setVisibility(View.VISIBLE);
                            holder.discount3Text.setText(data.getDiscount() + "折");
                        } else if (discountType == 2 && data.getFlash_discount() > 0
                                && data.getFlash_discount() < 10) {
                            holder.discount3Text.setVisibility(View.VISIBLE);
                            holder.discount3Text.setText(data.getFlash_discount() + "折");
                        }
                    }
                }
            } else {
                int discountType = data.showDiscount();//1普折 2限折
                // Non-free items use discount1. It is shown first and hidden again when the
                // matching value falls outside the open range 0 to 10; other discount types leave
                // it hidden.
                if (discountType == 1 || discountType == 2) {
                    holder.discount1Layout.setVisibility(View.VISIBLE);
                    if (discountType == 1 && data.getDiscount() > 0
                            && data.getDiscount() < 10) {
                        holder.discount1Text.setText("" + String.valueOf(data.getDiscount()));
                    } else if (discountType == 2 && data.getFlash_discount() > 0
                            && data.getFlash_discount() < 10) {
                        holder.discount1Text.setText("" + String.valueOf(data.getFlash_discount()));
                    } else {
                        holder.discount1Layout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        // The budget restarts at 240 dp on each bind. With indexOffset 20 and a reservation tag it
        // ends at 240 - 20 - 50 = 170 dp before conversion to pixels.
        textMaxWidth = 240-indexOffset;

        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIcon);

        // Ranks 1 to 3 show a medal image with empty text, and any other rank shows its number.
        // The default branch clears the background so a recycled row that held a medal shows only
        // the number.
        if (showRank){
            holder.indexText.setVisibility(View.VISIBLE);
            switch (data.getIndexPosition()) {
                case 1:
                    holder.indexText.setText("");
                    holder.indexText.setBackgroundResource(R.mipmap.ic_game_ranking_1_new);
                    break;
                case 2:
                    holder.indexText.setText("");
                    holder.indexText.setBackgroundResource(R.mipmap.ic_game_ranking_2_new);
                    break;
                case 3:
                    holder.indexText.setText("");
                    holder.indexText.setBackgroundResource(R.mipmap.ic_game_ranking_3_new);
                    break;
                default:
                    holder.indexText.setText(""+data.getIndexPosition());
                    holder.indexText.setBackground(null);
                    break;
            }
        } else {
            holder.indexText.setVisibility(View.GONE);
        }

        // Read once, so the row click listener reports with the type seen at bind time.
        int gameType = data.getGame_type();

        {
            holder.rootView.setVisibility(View.VISIBLE);
            // Each bind replaces the listener, so the lambda always refers to the item currently
            // bound.
            holder.rootView.setOnClickListener(v -> onGameClick(data, gameType, v));
        }
        String gameName = data.getGamename();
        {
            holder.gameName.setText(gameName);
            // 游戏底部游戏标签 直接试玩
            if (data.getLabels_list().getDirect_play()==1) {
                holder.onlineTag.setVisibility(View.VISIBLE);
            } else {
                holder.onlineTag.setVisibility(View.GONE);
            }

            // Tags are added with addView, so the strip is emptied first; otherwise a recycled row
            // would pile up tags from earlier items.
            holder.tagLayout.removeAllViews();
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.infoBottom.setVisibility(View.GONE);

            boolean isTagShow = false;

            //最大标签数
            int maxCount = 2;
            //标签个数
            int tagCount = 0;
            // Fixed tags come first, and each uses one of the two slots. A label648 of 1 or 2
            // gives one of two icon tags; any other value gives none.
            if (data.getLabels_list().getLabel648() == 1) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
                layoutParams.topMargin = (int) (2 * DisplayUtils.getDensity(mContext));
                layoutParams.bottomMargin = (int) (1 * DisplayUtils.getDensity(mContext));
                holder.tagLayout.addView(createIconTagView("648减648",R.mipmap.ic_game_normal_tag_1),layoutParams);
                tagCount++;
                isTagShow = true;
            } else if (data.getLabels_list().getLabel648() == 2) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
                layoutParams.topMargin = (int) (2 * DisplayUtils.getDensity(mContext));
                layoutParams.bottomMargin = (int) (1 * DisplayUtils.getDensity(mContext));
                holder.tagLayout.addView(createIconTagView("双重648",R.mipmap.ic_game_normal_tag_1),layoutParams);
                tagCount++;
                isTagShow = true;
            }
            // 全局加速
            if (!AppFlags.limitedMode && AppGlobals.screenWidth!=1 && data.getAccelerate_status()!=0) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (5 * DisplayUtils.getDensity(mContext));
                layoutParams.topMargin = (int) (2 * DisplayUtils.getDensity(mContext));
                layoutParams.bottomMargin = (int) (1 * DisplayUtils.getDensity(mContext));
                holder.tagLayout.addView(createIconTagView("全局加速",R.mipmap.ic_game_normal_tag_2),layoutParams);
                isTagShow = true;
                tagCount++;
            }

            //剩余标签个数
            int leftCount = maxCount - tagCount;
            // 试玩有奖 游戏标签
            if (leftCount > 0) {
                // Candidates are ordered as the sample reward, then 省心玩, then the item's labels. A
                // single candidate is used directly; with more, the picks come from
                // randomIndices over 0 to size.
                List<String> list_tags = new ArrayList<>();
                if (data.getLabels_list() != null && data.getLabels_list().getSample() == 1) {
                    list_tags.add("试玩有奖");
                }
                if (data.getSwitch_2() == 1) {
                    list_tags.add("省心玩");
                }

                if (data.getLabels() != null && !data.getLabels().isEmpty()) {
                    for (int i = 0; i < data.getLabels().size(); i++) {
                        list_tags.add(data.getLabels().get(i));
                    }
                }
                // With one slot only indices[0] is used; with two slots every index returned is
                // added. An empty candidate list adds nothing, and isTagShow keeps its earlier
                // value.
                if (leftCount == 1) {
                    if (list_tags.size() > 1) {
                        int[] indices = tools.RandomUtils.randomIndices(0, list_tags.size());
                        addTag(holder,list_tags.get(indices[0]));
                        isTagShow = true;
                    } else {
                        if (list_tags.size() == 1) {
                            addTag(holder, list_tags.get(0));
                            isTagShow = true;
                        }
                    }
                } else if (leftCount == 2) {
                    if (list_tags.size() > 1) {
                        int[] indices = tools.RandomUtils.randomIndices(0, list_tags.size());
                        for (int i = 0; i < indices.length; i++) {
                            addTag(holder,list_tags.get(indices[i]));
                        }
                        isTagShow = true;
                    } else {
                        if (list_tags.size() == 1) {
                            addTag(holder, list_tags.get(0));
                            isTagShow = true;
                        }
                    }
                }
            }

            // When no tag at all was added, the strip gives way to the game summary shown in
            // infoBottom.
            if (isTagShow) {
                holder.tagLayout.setVisibility(View.VISIBLE);
                holder.infoBottom.setVisibility(View.GONE);
            } else {
                holder.tagLayout.setVisibility(View.GONE);
                holder.infoBottom.setVisibility(View.VISIBLE);
                holder.infoBottom.setText(data.getGame_summary());
            }
            holder.tagLayout.setOnClickListener(v -> onInfoClick(data,v));

            // Both leading name tags are reset before the rules below decide which one shows.
            holder.firstTagLayout.setVisibility(View.GONE);
            holder.reserveTag.setVisibility(View.GONE);

            // A name containing 删 always gets the 删测 tag. Otherwise a reservation takes priority
            // over first release, and each tag shown narrows the name budget by 50 dp.
            if (!data.getGamename().contains("删")){
                if (data.isIs_reserve_status()) {
                    holder.firstTagLayout.setVisibility(View.VISIBLE);
                    holder.firstTagText.setText("预约");
                    textMaxWidth -= 50;
                } else if (data.getIs_first() == 1) {
                    holder.firstTagLayout.setVisibility(View.VISIBLE);
                    holder.firstTagText.setText("首发");
                    textMaxWidth -= 50;
                } else {
                    holder.firstTagLayout.setVisibility(View.GONE);
                }
            } else {
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("删测");
                textMaxWidth -= 50;
                // Shows only the part of the name before the first 删, so a name like "XY删Z"
                // displays as "XY".
                if (!TextUtils.isEmpty(data.getGamename()) && data.getGamename().contains("删")) {
                    holder.gameName.setText(data.getGamename().substring(0, data.getGamename().indexOf("删")));
                }
            }

            holder.infoMiddle.setVisibility(View.VISIBLE);
            holder.infoMiddle.setTextColor(Color.parseColor("#999999"));
            //游戏标签拼接
            {
                StringBuilder stringBuilder = new StringBuilder();

                // The line starts with the genre string. A play count above 5000 is appended in
                // formatted form, otherwise the other game's name when it is non-empty, each after
                // a • separator. A count of exactly 5000 therefore falls to the other-name branch.
                stringBuilder.append(data.getGenre_str());

                if (data.getPlay_count() > 5000) {
                    stringBuilder.append("•").append(DateUtils.formatCount(data.getPlay_count())).append("人玩过");
                }else if (!TextUtils.isEmpty(data.getOtherGameName())) {
                    stringBuilder.append("•").append(data.getOtherGameName());
                }
                holder.infoMiddle.setText(stringBuilder.toString());
            }

            //更新游戏折扣、赠送标签
            updateDiscountTags(holder,data);

            {
                // The name width uses the budget left after tag deductions; the middle line is
                // capped at screen width minus 200 dp whatever tags are shown.
                holder.gameName.setMaxWidth(DisplayUtils.dip2px(mContext,textMaxWidth));
                holder.infoMiddle.setMaxWidth(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 200));
            }

        }

        // Cancels any image load started for this holder's previous item so a late result cannot
        // land on the recycled view, then drops the target before possibly starting a new one.
        Glide.with(mContext).clear(holder.bgTarget);
        holder.bgTarget = null;
        if (showBackground && !TextUtils.isEmpty(data.getBg_pic())){
            holder.bigImage.setVisibility(View.VISIBLE);
            holder.bgTarget = Glide.with(mContext).asBitmap().load(data.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext,15))
                    .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Returns without drawing when the view has no layout params yet, because they
                    // are needed below for sizing.
                    if (resource == null || holder.bigImage.getLayoutParams() == null) {
                        return;
                    }
                    holder.bigImage.setImageBitmap(resource);

                    // The cast requires bigImage's parent to be a RelativeLayout. The params are
                    // edited in place and set back so the view is laid out again.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();

                    // The image fills the screen width less 40 dp and keeps the bitmap's aspect
                    // ratio, multiplying before dividing in int arithmetic. At 1080 px width, with
                    // 40 dp as 120 px, the width is 960 px, and a 600 by 300 bitmap gets a height
                    // of 480 px.
                    int max_image_width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 40);
                    int max_image_height = max_image_width * resource.getHeight() / resource.getWidth();

                    layoutParams.width = max_image_width;
                    layoutParams.height = max_image_height;
                    holder.bigImage.setLayoutParams(layoutParams);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When Glide clears this target, the placeholder it passes replaces the old
                    // bitmap, so the view stops showing an earlier item's image.
                    holder.bigImage.setImageDrawable(placeholder);
                }
            });

            holder.bigImage.setOnClickListener(v -> onBigImageClick(data,v));

        } else {
            holder.bigImage.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once per row view; the bind methods then read these fields.
     */
    public static class ViewHolder extends AbsHolder{

        public ImageView gameIcon;
        public TextView gameName;
        private TextView suffixText;
        public TextView playCountText;
        private ImageView bigImage;
        /**
         * Glide target for the background image, kept so the next bind can cancel it; it is null
         * when the last bind started no load.
         */
        private CustomTarget<Bitmap> bgTarget;
        public RelativeLayout itemView;

        public LinearLayout rootView;
        public FlexboxLayout tagLayout;
        public TextView infoBottom;
        public TextView infoMiddle;
        public TextView firstTagText;
        public LinearLayout firstTagLayout;
        public LinearLayout onlineTag;
        public LinearLayout reserveTag;

        private TextView indexText;

        public LinearLayout discount1Layout,discount2Layout,discount3Layout,discount4Layout;
        public TextView discount1Text,discount3Text;

        public ViewHolder(View view) {
            super(view);

            rootView = (LinearLayout) findViewById(R.id.ll_rootview);
            gameIcon = (ImageView) findViewById(R.id.gameIconIV);
            gameName = (TextView) findViewById(R.id.tv_game_name);
            infoMiddle = (TextView) findViewById(R.id.tv_info_middle);
            tagLayout = (FlexboxLayout) findViewById(R.id.flex_box_layout);
            infoBottom = (TextView) findViewById(R.id.tv_info_bottom);
            firstTagText = (TextView) findViewById(R.id.tv_game_first_tag);
            firstTagLayout = (LinearLayout) findViewById(R.id.ll_game_first_tag);
            onlineTag = (LinearLayout) findViewById(R.id.ll_online_tag);
            suffixText = (TextView) view.findViewById(R.id.tv_game_suffix);
            playCountText = (TextView) view.findViewById(R.id.tv_play_count);
            reserveTag = (LinearLayout) view.findViewById(R.id.ll_game_reserve_tag);
            discount1Layout = (LinearLayout) view.findViewById(R.id.ll_discount_1);
            discount2Layout = (LinearLayout) view.findViewById(R.id.ll_discount_2);
            discount3Layout = (LinearLayout) view.findViewById(R.id.ll_discount_3);
            discount4Layout = (LinearLayout) view.findViewById(R.id.ll_discount_4);
            discount1Text = (TextView) view.findViewById(R.id.tv_discount_1);
            discount3Text = (TextView) view.findViewById(R.id.tv_discount_3);
            bigImage = (ImageView) view.findViewById(R.id.big_image);
            itemView = (RelativeLayout) view.findViewById(R.id.item_view);
            indexText = (TextView) findViewById(R.id.tv_index);
        }
    }

}
