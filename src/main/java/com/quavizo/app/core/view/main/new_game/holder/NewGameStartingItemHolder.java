/*
 * Binds a GameInfoVo to one row of a game list: icon, name, corner badge, a wrapping row of label
 * chips, a genre and popularity line, and discount badges. All the work happens in
 * onBindViewHolder on every bind. It first resets views the recycled row may still carry, then
 * fills a budget of two chips: fixed promotional chips come first, then custom chips built through
 * addTag, createTagView and createIconTagView. When no chip ends up shown, the summary text takes
 * the chip row's place. Taps on the row or on the chip row open game details through the inherited
 * _mFragment, and row taps also record statistics events.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppFlags;
import tools.RandomUtils;
import util.DisplayUtils;
import imageloader.ImageLoader2;
import statistics.StatisticsManager;

public class NewGameStartingItemHolder extends BaseItemHolder<GameInfoVo, NewGameStartingItemHolder.ViewHolder> {
    private float density;
    public int tagSpacing;
    private int availableWidth;
    private boolean compactMode;
    private boolean tagsEnabled;
    protected List<String> colorList;

    /**
     * Leaves tagsEnabled false and otherwise matches the three-argument constructor; both read the
     * screen density and the color_list string array once per holder instance.
     */
    public NewGameStartingItemHolder(Context context, boolean compactMode) {
        super(context);
        this.compactMode = compactMode;
        this.density = DisplayUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    public NewGameStartingItemHolder(Context context, boolean compactMode, boolean tagsEnabled) {
        super(context);
        this.compactMode = compactMode;
        this.tagsEnabled = tagsEnabled;
        this.density = DisplayUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal;
    }

    /**
     * Turns one label into a chip on the flex row. The two known promotional texts get their own
     * icon chip and any other text gets a plain chip. Every chip gets a 5dp right and 4dp top
     * margin so wrapped chips keep gaps; at density 3 that is 15px and 12px, and fractional
     * results are truncated by the int cast.
     */
    private void addTag(ViewHolder holder, String label) {
        if ("试玩有奖".equals(label)) {

            FlexboxLayout.LayoutParams flexLayoutParams = new FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flexLayoutParams.rightMargin = (int) ((5 * DisplayUtils.getDensity(mContext)));
            flexLayoutParams.topMargin = (int) ((4 * DisplayUtils.getDensity(mContext)));
            holder.tagLayout.addView(createIconTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3), flexLayoutParams);

        } else if ("省心玩".equals(label)) {

            FlexboxLayout.LayoutParams flexLayoutParams = new FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flexLayoutParams.rightMargin = (int) ((5 * DisplayUtils.getDensity(mContext)));
            flexLayoutParams.topMargin = (int) ((4 * DisplayUtils.getDensity(mContext)));
            holder.tagLayout.addView(createIconTagView("省心玩", R.mipmap.ic_game_normal_tag_4), flexLayoutParams);

        } else {

            FlexboxLayout.LayoutParams flexLayoutParams = new FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flexLayoutParams.rightMargin = (int) ((5 * DisplayUtils.getDensity(mContext)));
            flexLayoutParams.topMargin = (int) ((4 * DisplayUtils.getDensity(mContext)));
            holder.tagLayout.addView(createTagView(label), flexLayoutParams);

        }
    }

    /**
     * Plain chip: 11sp grey text inside a 0.5dp light-grey outline with 2dp corners and 5dp/2dp
     * padding, with font padding turned off so the outline hugs the glyphs.
     */
    private View createTagView(String tag) {
        TextView textView = new TextView(mContext);
        textView.setText(tag);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        textView.setBackground(gradientDrawable);
        textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        return textView;
    }

    /**
     * Same look as createTagView plus a leading icon drawn at its intrinsic size, 2dp from the
     * text, with the content centred in the chip.
     */
    private View createIconTagView(String tag, int iconId) {
        TextView textView = new TextView(mContext);
        textView.setText(tag);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(iconId), null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        gradientDrawable.setStroke(DisplayUtils.dip2px(mContext, 0.5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(gradientDrawable);
        textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2),
                DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Runs for every item shown in this row, so each view whose state depends on the item is set
     * explicitly on each call, including resets to GONE. Otherwise a recycled row would keep
     * badges or chips from the game it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo vo) {
        availableWidth = 240 - this.tagSpacing;

        ImageLoader2.loadImage(mContext, vo.getGameicon(), holder.gameIcon);
        int gameType = vo.getGame_type();
        holder.rootLayout.setVisibility(View.VISIBLE);

        // The game type read here is passed as the click type, so it selects both the detail
        // navigation mode and the statistics event kind.
        holder.rootLayout.setOnClickListener(v -> onGameClick(vo, gameType, v));

        String nameStr = vo.getGamename();

        holder.nameText.setText(nameStr);

        // Only a direct_play value of 1 shows the online badge.
        if (vo.getLabels_list().getDirect_play() == 1) {
            holder.onlineTagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.onlineTagLayout.setVisibility(View.GONE);
        }

        // tagNum is the number of chips still allowed and isShow records whether any chip was
        // added. For example, a game with label648 1 and acceleration on uses both slots, so no
        // custom chips are added. With neither of them, two slots remain.
        int tagNum = 2;
        boolean isShow = false;

        // Chips are added, never replaced, so the row must be emptied first or chips would pile up
        // across binds.
        holder.tagLayout.removeAllViews();
        holder.tagLayout.setVisibility(View.VISIBLE);
        holder.infoBottomText.setVisibility(View.GONE);

        // Values 1 and 2 each add one chip with the same icon but different text, and each uses
        // one slot. Any other value adds nothing and keeps the budget at 2.
        if (vo.getLabels_list().getLabel648() == 1 || vo.getLabels_list().getLabel648() == 2) {
            FlexboxLayout.LayoutParams flexLayoutParams = new FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flexLayoutParams.rightMargin = (int) ((5 * DisplayUtils.getDensity(mContext)));
            flexLayoutParams.topMargin = (int) ((4 * DisplayUtils.getDensity(mContext)));
            if (vo.getLabels_list().getLabel648() == 1) {
                holder.tagLayout.addView(createIconTagView("648减648", R.mipmap.ic_game_normal_tag_1), flexLayoutParams);
                tagNum--;
                isShow = true;
            } else if (vo.getLabels_list().getLabel648() == 2) {
                holder.tagLayout.addView(createIconTagView("双重648", R.mipmap.ic_game_normal_tag_1), flexLayoutParams);
                tagNum--;
                isShow = true;
            }

        }

        // The acceleration chip needs limited mode off, AppGlobals.screenWidth other than 1 and a
        // non-zero accelerate_status. It can bring the budget down to 0 when combined with a 648
        // chip.
        if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1 && vo.getAccelerate_status() != 0) {
            FlexboxLayout.LayoutParams flexLayoutParams = new FlexboxLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flexLayoutParams.rightMargin = (int) ((5 * DisplayUtils.getDensity(mContext)));
            flexLayoutParams.topMargin = (int) ((4 * DisplayUtils.getDensity(mContext)));
            holder.tagLayout.addView(createIconTagView("全局加速", R.mipmap.ic_game_normal_tag_2), flexLayoutParams);
            tagNum--;
            isShow = true;
        }


        // Candidates are collected in a fixed order: 试玩有奖 when sample is 1, 省心玩 when switch_2 is
        // 1, then every server label, with duplicates kept. For example, sample 1 plus labels
        // ["A","B"] gives three candidates.
        if (tagNum > 0) {
            List<String> cusTags = new ArrayList<>();

            if (vo.getLabels_list() != null) {
                if (vo.getLabels_list().getSample() == 1) {
                    cusTags.add("试玩有奖");
                }
            }

            if (vo.getSwitch_2() == 1) {
                cusTags.add("省心玩");
            }

            if (vo.getLabels() != null && !vo.getLabels().isEmpty()) {
                for (int i = 0; i < vo.getLabels().size(); i++) {
                    cusTags.add(vo.getLabels().get(i));
                }
            }

            // With several candidates, the chip is chosen through the indices returned by
            // randomIndices. A single candidate is used directly, and an empty list adds no chip.
            if (tagNum == 1) {
                if (cusTags.size() > 1) {
                    int[] rand = RandomUtils.randomIndices(0, cusTags.size());
                    addTag(holder, cusTags.get(rand[0]));
                    isShow = true;
                } else if (cusTags.size() == 1) {
                    addTag(holder, cusTags.get(0));
                    isShow = true;
                }
            } else if (tagNum == 2) {
                if (cusTags.size() > 1) {
                    int[] rand = RandomUtils.randomIndices(0, cusTags.size());
                    for (int i = 0; i < rand.length; i++) {
                        addTag(holder, cusTags.get(rand[i]));
                    }
                    isShow = true;
                } else if (cusTags.size() == 1) {
                    addTag(holder, cusTags.get(0));
                    isShow = true;
                }
            }
        }

        // The chip row and the summary text are exclusive. With no chip, the summary from
        // getGame_summary fills the space instead.
        if (isShow) {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.infoBottomText.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
            holder.infoBottomText.setVisibility(View.VISIBLE);
            holder.infoBottomText.setText(vo.getGame_summary());
        }

        // Tapping the chip row opens details like a row tap but records no statistics events.
        holder.tagLayout.setOnClickListener(v -> onDetailClick(vo, v));

        // The reserve badge is only hidden here and never shown by this holder.
        holder.firstTagLayout.setVisibility(View.GONE);
        holder.reserveTagLayout.setVisibility(View.GONE);
        // A name containing 删 always gets the 删测 badge. Otherwise reservation status wins over
        // is_first, and with neither set the badge stays hidden.
        if (!vo.getGamename().contains("删")) {
            if (vo.isIs_reserve_status()) {
                holder.firstTagLayout.setVisibility(View.VISIBLE);
                holder.firstTagText.setText("预约");
            } else {
                if (vo.getIs_first() == 1) {
                    holder.firstTagLayout.setVisibility(View.VISIBLE);
                    holder.firstTagText.setText("首发");
                } else {
                    holder.firstTagLayout.setVisibility(View.GONE);
                }
            }
        } else {
            holder.firstTagLayout.setVisibility(View.VISIBLE);
            holder.firstTagText.setText("删测");
            if (!TextUtils.isEmpty(vo.getGamename()) && vo.getGamename().contains("删")) {
                // The shown name is cut at the first 删; for example "AB删X" is displayed as "AB".
                holder.nameText.setText(vo.getGamename().substring(0, vo.getGamename().indexOf("删")));
            }
        }

        // Visibility and colour are set on every bind because this text view is shared by all
        // games that this row shows.
        holder.infoMiddleText.setVisibility(View.VISIBLE);
        holder.infoMiddleText.setTextColor(Color.parseColor("#999999"));

        // The genre gets one suffix at most. A play count above 5000 (5000 itself does not
        // qualify) adds the formatted count followed by 人玩过. Otherwise a non-empty other game name
        // is added, and if neither applies the genre stands alone.
        String tag = vo.getGenre_str();
        if (vo.getPlay_count() > 5000) {
            tag += "•" + DateUtils.formatCount(vo.getPlay_count()) + "人玩过";
        } else if (!TextUtils.isEmpty(vo.getOtherGameName())) {
            tag += "•" + vo.getOtherGameName();
        }

        holder.infoMiddleText.setText(tag);

        // Runs last and sets the discount badges independently of the chip logic above.
        updateDiscountLabels(holder, vo);

    }

    /**
     * Navigation happens before logging. Each id in the event list is then recorded with the
     * item's event position, and the click type itself is passed as the event kind only for types
     * 1 to 4. Other types, or an empty or null list, record nothing.
     */
    private void onGameClick(GameInfoVo vo, int clickType, View v) {
        if (this._mFragment != null) {
            this._mFragment.goGameDetail(vo.getGameid(), clickType);
        }
        int eventPosition = vo.getEventPosition();
        List<Integer> eventList = vo.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer eventId : eventList) {
                switch (clickType) {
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

    private void onDetailClick(GameInfoVo vo, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    /**
     * Hides all four discount layouts and the third badge's text first, then shows at most one
     * layout. discountLayout4 stays hidden in every path.
     */
    private void updateDiscountLabels(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        holder.discountLayout1.setVisibility(View.GONE);
        holder.discountLayout2.setVisibility(View.GONE);
        holder.discountLayout3.setVisibility(View.GONE);
        holder.discountLayout4.setVisibility(View.GONE);
        holder.discountText3.setVisibility(View.GONE);

        // gdm equal to 1 outside limited mode shows only the second badge and skips the free and
        // discount checks through the early return.
        if (data.getGdm() == 1 && !AppFlags.limitedMode) {
            holder.discountLayout2.setVisibility(View.VISIBLE);
            return;
        }

        // In the free branch, a daily free amount takes priority over any discount. Discounts only
        // show text when strictly between 0 and 10; for example a discount of 8 shows 8折, while 10
        // or more leaves the badge without text.
        if (data.getLabels_list() != null && data.getLabels_list().getFree() == 1) {
            holder.discountLayout3.setVisibility(View.VISIBLE);

            if (data.getLabels_list().getDay_free_amount() > 0) { //天天送
                holder.discountText3.setVisibility(View.VISIBLE);
                holder.discountText3.setText("天天送" + DateUtils.formatAmount(data.getLabels_list().getDay_free_amount()));
            } else {
                int showDiscount = data.showDiscount();
                if (showDiscount == 1 || showDiscount == 2) {
                    if (showDiscount == 1 && data.getDiscount() > 0 && data.getDiscount() < 10) {
                        holder.discountText3.setVisibility(View.VISIBLE);
                        holder.discountText3.setText(data.getDiscount() + "折");
                    } else if (showDiscount == 2 && data.getFlash_discount() > 0 && data.getFlash_discount() < 10) {
                        holder.discountText3.setVisibility(View.VISIBLE);
                        holder.discountText3.setText(data.getFlash_discount() + "折");
                    }
                }
            }
        } else {
            //1 折扣，2 限时折扣
            int showDiscount = data.showDiscount();
            // The layout is shown as soon as showDiscount is 1 or 2. It is hidden again when the
            // matching value falls outside 0 to 10, so a discount of 0 shows no badge at all.
            if (showDiscount == 1 || showDiscount == 2) {
                holder.discountLayout1.setVisibility(View.VISIBLE);
                if (showDiscount == 1 && data.getDiscount() > 0 && data.getDiscount() < 10) {
                    holder.discountText1.setText("" + String.valueOf(data.getDiscount()));
                } else if (showDiscount == 2 && data.getFlash_discount() > 0 && data.getFlash_discount() < 10) {
                    holder.discountText1.setText("" + String.valueOf(data.getFlash_discount()));
                } else {
                    holder.discountLayout1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Caches the row's views once per inflated layout. NewGameStartingTopItemHolder reuses the
     * same binding, so its item_new_game_top layout must supply the ids used in onBindViewHolder
     * or the bind would fail on a null view.
     */
    public static class ViewHolder extends AbsHolder {
        public ImageView gameIcon;
        public TextView nameText;
        public TextView infoMiddleText;
        public FlexboxLayout tagLayout;
        public TextView infoBottomText;
        public TextView playCountText;
        private TextView suffixText;
        public LinearLayout discountLayout1;
        public LinearLayout discountLayout2;
        public LinearLayout discountLayout3;
        public LinearLayout discountLayout4;
        public TextView discountText1;
        public TextView discountText3;
        public RelativeLayout itemLayout;
        public LinearLayout rootLayout;
        public TextView firstTagText;
        public LinearLayout firstTagLayout;
        public ImageView bigImage;
        public LinearLayout reserveTagLayout;
        public LinearLayout onlineTagLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (LinearLayout) findViewById(R.id.ll_rootview);
            this.gameIcon = (ImageView) findViewById(R.id.gameIconIV);
            this.nameText = (TextView) findViewById(R.id.tv_game_name);
            this.suffixText = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            this.infoMiddleText = (TextView) findViewById(R.id.tv_info_middle);
            this.tagLayout = (FlexboxLayout) findViewById(R.id.flex_box_layout);
            this.infoBottomText = (TextView) findViewById(R.id.tv_info_bottom);
            this.playCountText = (TextView) itemView.findViewById(R.id.tv_play_count);
            this.discountLayout1 = (LinearLayout) itemView.findViewById(R.id.ll_discount_1);
            this.discountLayout2 = (LinearLayout) itemView.findViewById(R.id.ll_discount_2);
            this.discountLayout3 = (LinearLayout) itemView.findViewById(R.id.ll_discount_3);
            this.discountLayout4 = (LinearLayout) itemView.findViewById(R.id.ll_discount_4);
            this.discountText1 = (TextView) itemView.findViewById(R.id.tv_discount_1);
            this.discountText3 = (TextView) itemView.findViewById(R.id.tv_discount_3);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_view);
            this.firstTagText = (TextView) findViewById(R.id.tv_game_first_tag);
            this.firstTagLayout = (LinearLayout) findViewById(R.id.ll_game_first_tag);
            this.onlineTagLayout = (LinearLayout) findViewById(R.id.ll_online_tag);
            this.reserveTagLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_reserve_tag);
            this.bigImage = (ImageView) findViewById(R.id.big_image);
        }
    }
}
