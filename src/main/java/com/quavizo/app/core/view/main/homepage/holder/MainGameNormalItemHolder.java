/*
 * Binds one home-page game row from a MainHomePageDataVo.ImageDataBean: icon, name, a small flex
 * row of tag chips or a summary line, a genre line, a status tag beside the name, discount badges
 * and an optional rounded background picture. onBindViewHolder runs every step in a fixed order.
 * The chip and badge helpers write into the same recycled ViewHolder, so each step first resets
 * the visibility it owns. maxNameWidth is rebuilt on every bind and lowered by the name-side tag
 * before it is applied. Clicks go through _mFragment, which applyTags reads from the row view's
 * tags; until then, taps do nothing.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import tools.RandomUtils;
import util.DisplayUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

import config.AppFlags;

public class MainGameNormalItemHolder extends BaseItemHolder<MainHomePageDataVo.ImageDataBean, MainGameNormalItemHolder.ViewHolder> {

    /**
     * When true and the item has a bg_pic, the bind loads the large background picture; every
     * constructor except the boolean one leaves it false.
     */
    private boolean showBackground;
    private float density;
    protected List<String> colorList;
    String tagText = "";
    private boolean showOnlineTime;
    /**
     * Name width cap in dp, shared by every row this holder binds, so it is rebuilt on each bind
     * as 240 minus widthOffset and then lowered by 50 when a name-side tag shows; e.g. widthOffset
     * 40 with a first tag gives 240 - 40 - 50 = 150 dp.
     */
    private int maxNameWidth;
    private BaseFragment subFragment;

    /**
     * Delegates with showBackground false, so widthOffset stays 0 and names get the full 240 dp
     * cap.
     */
    public MainGameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Same setup as the context-only constructor, then stores the offset that each bind subtracts
     * from the 240 dp name cap.
     */
    public MainGameNormalItemHolder(Context context, int widthOffset) {
        this(context, false);
        this.widthOffset = widthOffset;
    }
    public int widthOffset;

    /**
     * Reads the density and the color_list string array once, at construction.
     */
    public MainGameNormalItemHolder(Context context, boolean showBackground) {
        super(context);
        this.showBackground = showBackground;
        this.density = DisplayUtils.getDensity(mContext);
        this.colorList = Arrays.asList(mContext.getResources()
                .getStringArray(R.array.color_list));
    }

    /**
     * Stores tagText and sets up the same density and color list as the boolean constructor, with
     * background and online time off.
     */
    public MainGameNormalItemHolder(Context context, String tagText) {
        super(context);
        this.tagText = tagText;

        this.showBackground = false;
        this.showOnlineTime = false;
        this.density = DisplayUtils.getDensity(mContext);
        this.colorList = Arrays.asList(mContext.getResources()
                .getStringArray(R.array.color_list));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainHomePageDataVo.ImageDataBean vo) {

        // Reset from the base on every bind; without it the 50 dp deductions below would pile up
        // across rows.
        maxNameWidth = 240 - widthOffset;

        ImageLoader2.loadImage(mContext, vo.getGameicon(), holder.iconImage);
        final int gameType = vo.getGame_type();

        holder.rootLayout.setVisibility(View.VISIBLE);
        // gameType is captured at bind time for the row click, while the tag-row click reads
        // game_type again from the same item.
        holder.rootLayout.setOnClickListener(view -> onGameDetailClickWithType(vo, gameType, view));
        //游戏名称

        String gameName =  vo.getGamename();

        holder.nameText.setText(gameName);
        //直接开玩游戏标签
        if (vo.getLabels_list()!=null && vo.getLabels_list().getDirect_play() == 1) {
            holder.onlineTagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.onlineTagLayout.setVisibility(View.GONE);
        }
        //游戏下方介绍
        holder.tagLayout.removeAllViews();
        holder.tagLayout.setVisibility(View.VISIBLE);
        holder.bottomInfoText.setVisibility(View.GONE);
        // showTagNum counts free chip slots: it starts at 2 and the label648 and acceleration
        // chips each take one, so with both there is no room left for text chips.
        int showTagNum = 2;
        boolean isShowTag = false;
        if (vo.getLabels_list()!=null && (vo.getLabels_list().getLabel648() == 1 || vo.getLabels_list().getLabel648() == 2)) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Margins are 5 dp right and 4 dp top, truncated to whole pixels; at density 2.75 that
            // gives 13 px and 11 px.
            params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);

            showTagNum--;
            if (vo.getLabels_list().getLabel648() == 1) {
                holder.tagLayout.addView(createIconLabelView("648减648", R.mipmap.ic_game_normal_tag_1), params);
            } else if (vo.getLabels_list().getLabel648() == 2) {
                holder.tagLayout.addView(createIconLabelView("双重648", R.mipmap.ic_game_normal_tag_1), params);
            }

            isShowTag = true;
        }

        // The acceleration tag needs AppFlags.limitedMode off, AppGlobals.screenWidth not equal to
        // 1, and a non-zero accelerate status.
        if (!AppFlags.limitedMode) {
            if (AppGlobals.screenWidth != 1 && vo.getAccelerate_status() != 0) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
                params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
                holder.tagLayout.addView(createIconLabelView("全局加速", R.mipmap.ic_game_normal_tag_2), params);
                isShowTag = true;
                showTagNum--;
            }
        }

        if (showTagNum > 0) {
            // Candidate texts are gathered in a fixed order: sample, then switch_2, then the
            // item's own labels, with duplicates kept.
            List<String> tagList = new ArrayList<>();
            if (vo.getLabels_list() !=null &&  vo.getLabels_list().getSample()==1){
                tagList.add("试玩有奖");
            }
            if (vo.getSwitch_2() == 1) {
                tagList.add("省心玩");
            }
            if (vo.getLabels()!=null && !vo.getLabels().isEmpty()){
                for (int i = 0; i < vo.getLabels().size(); i++) {
                    tagList.add(vo.getLabels().get(i));
                }
            }

            // With one slot left, a list of two or more uses only the first index returned by
            // RandomUtils.randomIndices over 0..size, a single entry is used directly, and an
            // empty list adds nothing.
            if (showTagNum == 1) {
                if(tagList.size()>1){
                    int[] tagIndexArr = RandomUtils.randomIndices(0,tagList.size());
                    //随机一个标签
                    String tag = tagList.get(tagIndexArr[0]);
                    addLabelTag(holder,tag);
                    isShowTag = true;
                }else if (tagList.size()==1){
                    addLabelTag(holder,tagList.get(0));
                    isShowTag = true;
                }
            } else if (showTagNum == 2) {
                // With both slots free, every index returned by randomIndices is added, so the
                // chip count follows the length of that array.
                if(tagList.size()>1){
                    int[] tagIndexArr = RandomUtils.randomIndices(0,tagList.size());

                    for (int i = 0; i < tagIndexArr.length; i++) {
                        addLabelTag(holder,tagList.get(tagIndexArr[i]));
                    }


                    isShowTag = true;
                }else if (tagList.size()==1){
                    addLabelTag(holder,tagList.get(0));
                    isShowTag = true;
                }

            }


        }





        //如果没有其他的标签
        if (isShowTag) {
            // isShowTag chooses between the chip row and the plain game_summary text; the two are
            // never shown together.
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.bottomInfoText.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
            holder.bottomInfoText.setVisibility(View.VISIBLE);
            holder.bottomInfoText.setText(vo.getGame_summary());
        }
        holder.tagLayout.setOnClickListener(v->{
            onGameDetailClick(vo,v);
        });

        //首发或删除 开服 标签
        holder.firstTagLayout.setVisibility(View.GONE);
        holder.reserveTagLayout.setVisibility(View.GONE);
        // getGamename() must be non-null here, since contains is called on it before any empty
        // check.
        if (!vo.getGamename().contains("删")) {
            if (vo.isIs_reserve_status()) {
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("预约");
                maxNameWidth -= 50;
            } else if (vo.getIs_first() == 1) {
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("首发");
                maxNameWidth -= 50;
            }else{
                holder.firstTagLayout.setVisibility(View.GONE);
            }
        } else {
            holder.firstTagLayout.setVisibility(View.VISIBLE);
            holder.firstTagText.setText("删测");
            maxNameWidth -= 50;
            if(!TextUtils.isEmpty(vo.getGamename()) && vo.getGamename().contains("删")){
                // Shows only the part before the first 删; e.g. "AB删C" is shown as "AB", and a name
                // that starts with 删 becomes empty.
                holder.nameText.setText(vo.getGamename().substring(0,vo.getGamename().indexOf("删")));
            }

        }

        //游戏类型 标签
        holder.middleInfoText.setVisibility(View.VISIBLE);
        holder.middleInfoText.setTextColor(Color.parseColor("#999999"));
        String middle = vo.getGenre_str();
        if(!showOnlineTime){
            // Play count is used only above 5000; at exactly 5000 the other game name is appended
            // instead, if there is one.
            if (vo.getPlay_count() > 5000) {
                middle += "•" + DateUtils.formatCount(vo.getPlay_count()) + "人玩过";
            } else if(!TextUtils.isEmpty(vo.getOtherGameName())){
                middle += "•" + vo.getOtherGameName();
            }
        }else{
            // online_time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, and a day difference of 0 picks the today pattern, any other value the
            // month-day pattern.
            if(DateUtils.getDaysFromToday(vo.getOnline_time() * 1000L)==0){
                middle += "•" + DateUtils.formatTime(vo.getOnline_time() * 1000L,"今日HH点首发");
            } else {
                middle += "•" + DateUtils.formatTime(vo.getOnline_time() * 1000L,"MM月dd日上线");
            }
        }



        holder.middleInfoText.setText(middle);



        //折扣 标签
        updateDiscountBadge(holder, vo);

        // The dp cap becomes pixels only here, after all 50 dp deductions are applied.
        holder.nameText.setMaxWidth(DisplayUtils.dip2px(mContext, maxNameWidth));
        // The middle line may use the screen width minus 200 dp, in pixels.
        holder.middleInfoText.setMaxWidth(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 200f));
        //游戏背景
        Glide.with(mContext).clear(holder.bigImageTarget);
        holder.bigImageTarget = null;
        if (showBackground && !TextUtils.isEmpty(vo.getBg_pic())) {
            holder.bigImage.setVisibility(View.VISIBLE);
            // 根据宽高适配，避免拉伸
            holder.bigImageTarget = Glide.with(mContext)
                    .asBitmap()
                    .load(vo.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform( new RoundedCornersTransform(mContext, 15))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Scales the picture to the screen width minus 20 dp per side, keeping
                            // the aspect ratio with integer math; e.g. a 1080 px screen at density
                            // 3 gives 960 px, and a 750x300 bitmap gets height 300 * 960 / 750 =
                            // 384 px. The cast needs bigImage to sit in a RelativeLayout.
                            if (resource != null && holder.bigImage.getLayoutParams() != null) {
                                holder.bigImage.setImageBitmap(resource);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                int maxWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 20f) * 2;
                                int height = resource.getHeight() * maxWidth / resource.getWidth();
                                layoutParams.width = maxWidth;
                                layoutParams.height = height;
                                holder.bigImage.setLayoutParams(layoutParams);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            holder.bigImage.setImageDrawable(placeholder);
                        }
                    });

            // The background image and the rest of the row go through goGameDetail.
            holder.bigImage.setOnClickListener(view -> onBackgroundClick(vo, view));
        } else {
            holder.bigImage.setVisibility(View.GONE);
        }


    }

    /**
     * The two known texts get icon chips, each with its own icon; any other text, including
     * entries from getLabels, gets a plain outlined chip. Every chip uses the same 5 dp right and
     * 4 dp top margins.
     */
    private void addLabelTag(ViewHolder holder,String tag){
        if ("试玩有奖".equals(tag)) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            holder.tagLayout.addView(createIconLabelView("试玩有奖", R.mipmap.ic_game_normal_tag_3), params);
        } else if ("省心玩".equals(tag)) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            holder.tagLayout.addView(createIconLabelView("省心玩", R.mipmap.ic_game_normal_tag_4), params);
        } else{
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            params.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            holder.tagLayout.addView(createLabelView(tag),params);
        }
    }


    /**
     * Builds a plain chip: 11 sp grey text, 5 dp side and 2 dp top and bottom padding, on a 0.5 dp
     * outline with 2 dp corners.
     */
    private View createLabelView(String text){
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtils.dip2px(mContext,0.5f), Color.parseColor("#DEDEDE"));
        drawable.setCornerRadius(DisplayUtils.dip2px(mContext,2f));
        textView.setBackground(drawable);
        textView.setPadding(DisplayUtils.dip2px(mContext,5f),DisplayUtils.dip2px(mContext,2f),DisplayUtils.dip2px(mContext,5f),DisplayUtils.dip2px(mContext,2f));
        return textView;
    }

    /**
     * Same chip style as createLabelView, plus a left icon at its intrinsic size placed 2 dp from
     * the text, with the content centered.
     */
    private View createIconLabelView(String text,int resIcon){
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));

        Drawable icon = mContext.getResources().getDrawable(resIcon);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext,2f));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dip2px(mContext,2f));
        background.setStroke(DisplayUtils.dip2px(mContext,0.5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(background);
        textView.setPadding(DisplayUtils.dip2px(mContext,5f),DisplayUtils.dip2px(mContext,2f),DisplayUtils.dip2px(mContext,5f),DisplayUtils.dip2px(mContext,2f));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Does nothing until applyTags has set _mFragment; it passes the gameType captured at bind.
     */
    private void onGameDetailClickWithType(MainHomePageDataVo.ImageDataBean gameInfoVo, int gameType, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(), gameType);
        }
    }

    /**
     * Used by the chip row, and reads game_type from the item at click time.
     */
    private void onGameDetailClick(MainHomePageDataVo.ImageDataBean gameInfoVo, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

    private void onBackgroundClick(MainHomePageDataVo.ImageDataBean gameInfoVo, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

    /**
     * 更新折扣徽标逻辑
     */
    private void updateDiscountBadge(@NonNull ViewHolder holder, @NonNull GameInfoVo vo) {
        // 默认不显示折扣
        holder.discount1Layout.setVisibility(View.GONE);
        // Rows are recycled, so every badge starts hidden; at most one of discount1, discount2 and
        // discount3 is then made visible, and discount4 stays hidden.
        holder.discount2Layout.setVisibility(View.GONE);
        holder.discount3Layout.setVisibility(View.GONE);
        holder.discount4Layout.setVisibility(View.GONE);
        holder.discount3Text.setVisibility(View.GONE);



        // 1. gdm == 1
        if (vo.getGdm() == 1 && !AppFlags.limitedMode) {
            // The gdm badge outranks everything below, but only while AppFlags.limitedMode is off.
            // Otherwise the free and discount checks still run.
            holder.discount2Layout.setVisibility(View.VISIBLE);
            return;
        }

        // 2. 免费游戏 (free == 1)
        if (vo.getLabels_list()!=null && vo.getLabels_list().getFree() == 1) {
            // A positive day_free_amount wins over the discount text; e.g. an amount of 10 shows
            // the fixed prefix followed by DateUtils.formatAmount(10).
            holder.discount3Layout.setVisibility(View.VISIBLE);
            if (vo.getLabels_list().getDay_free_amount() > 0) {
                holder.discount3Text.setVisibility(View.VISIBLE);
                holder.discount3Text.setText("天天送" + DateUtils.formatAmount(vo.getLabels_list().getDay_free_amount()));
            } else {
                // showDiscount 1 reads discount and 2 reads flash_discount, and the value must lie
                // strictly between 0 and 10; so 3.5 shows "3.5折", while 0 or 10 leaves the free
                // badge shown with no text.
                int showDiscount = vo.showDiscount();
                if (showDiscount == 1 || showDiscount == 2) {
                    if (showDiscount == 1 && vo.getDiscount() > 0f && vo.getDiscount() < 10f) {
                        holder.discount3Text.setVisibility(View.VISIBLE);
                        holder.discount3Text.setText(vo.getDiscount()+ "折");
                    } else if (showDiscount == 2 && vo.getFlash_discount() > 0f && vo.getFlash_discount() < 10f) {
                        holder.discount3Text.setVisibility(View.VISIBLE);
                        holder.discount3Text.setText(vo.getFlash_discount() + "折");
                    }
                }
            }
            // The return keeps discount1 hidden for free games.
            return;
        }

        // 3. 普通折扣 (除免费以外)
        int showDiscount = vo.showDiscount();
        // Unlike the free branch, an out-of-range value hides the discount1 badge again; e.g.
        // showDiscount 1 with discount 10 ends with nothing shown, and any other showDiscount
        // value leaves it hidden.
        if (showDiscount == 1 || showDiscount == 2) {
            holder.discount1Layout.setVisibility(View.VISIBLE);
            if (showDiscount == 1 && vo.getDiscount() > 0f && vo.getDiscount() < 10f) {
                // Float to string, so a discount of 3.5 shows "3.5" and a discount of 3 shows
                // "3.0".
                holder.discount1Text.setText("" + String.valueOf(vo.getDiscount()));
            } else if (showDiscount == 2 && vo.getFlash_discount() > 0f && vo.getFlash_discount() < 10f) {
                holder.discount1Text.setText("" + String.valueOf(vo.getFlash_discount()));
            } else {
                holder.discount1Layout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Copies every key/value pair onto the row view's keyed tags, then reads the fragments from
     * tag_fragment and tag_sub_fragment; the casts need BaseFragment values or null. The reads run
     * even for a null or empty map, so fragments set on the view earlier are still picked up.
     */
    public void applyTags(ViewHolder holder, HashMap<Integer, Object> tags) {
        if (tags != null && tags.size() > 0) {
            Set<Integer> keys = tags.keySet();
            for (int key : keys) {
                holder.itemView.setTag(key, tags.get(key));
            }
        }
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Looks up every child view once, when the row view is created; bigImageTarget is the only
     * field the bind code assigns, and it holds the current background load so the next bind can
     * clear it.
     */
    public static class ViewHolder extends AbsHolder {

        public LinearLayout rootLayout;
        public ImageView iconImage;
        public TextView nameText;
        private TextView suffixText;

        public TextView middleInfoText;

        public FlexboxLayout tagLayout;

        public TextView bottomInfoText;

        public TextView playCountText;

        public TextView firstTagText;
        public LinearLayout firstTagLayout;

        public LinearLayout reserveTagLayout;

        public ImageView bigImage;
        public CustomTarget<Bitmap> bigImageTarget;

        public LinearLayout onlineTagLayout;

        public LinearLayout discount1Layout;
        public LinearLayout discount2Layout;
        public LinearLayout discount3Layout;
        public LinearLayout discount4Layout;
        public TextView discount1Text;
        public TextView discount3Text;
        public RelativeLayout itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = findViewById(R.id.ll_rootview);
            iconImage = findViewById(R.id.gameIconIV);
            nameText = findViewById(R.id.tv_game_name);
            suffixText = itemView.findViewById(R.id.tv_game_suffix);
            middleInfoText = findViewById(R.id.tv_info_middle);

            tagLayout = findViewById(R.id.flex_box_layout);
            bottomInfoText = findViewById(R.id.tv_info_bottom);
            playCountText = itemView.findViewById(R.id.tv_play_count);
            firstTagText = findViewById(R.id.tv_game_first_tag);
            firstTagLayout = findViewById(R.id.ll_game_first_tag);

            reserveTagLayout = itemView.findViewById(R.id.ll_game_reserve_tag);

            bigImage = findViewById(R.id.big_image);
            onlineTagLayout = findViewById(R.id.ll_online_tag);

            discount1Layout = itemView.findViewById(R.id.ll_discount_1);
            discount2Layout = itemView.findViewById(R.id.ll_discount_2);
            discount3Layout = itemView.findViewById(R.id.ll_discount_3);
            discount4Layout = itemView.findViewById(R.id.ll_discount_4);
            discount1Text = itemView.findViewById(R.id.tv_discount_1);
            discount3Text = itemView.findViewById(R.id.tv_discount_3);

            itemContainer = itemView.findViewById(R.id.item_view);

        }
    }

}
