/*
 * Binds one game list row: the icon and name, a wrapping tag strip filled under a two-slot budget,
 * a name badge, a genre and play-count line, and one discount panel. onBindViewHolder drives each
 * row; it calls addTagView, which routes to createIconTagView or createTagView, and ends with
 * updateDiscount. Rows are recycled, so each bind clears the tag strip and hides the badge and
 * discount panels before deciding which to show. maxNameWidth is recomputed on every bind from
 * widthOffset, shrunk when a badge shows, and applied as the name's maximum width.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import tools.RandomUtils;
import util.DisplayUtils;

import imageloader.ImageLoader2;
import statistics.StatisticsManager;

/**
 * Pairs GameInfoVo rows with the nested ViewHolder; the base class supplies mContext and
 * _mFragment.
 */
public class NewGameNormalItemHolder extends BaseItemHolder<GameInfoVo, NewGameNormalItemHolder.ViewHolder> {

    private boolean compact;
    private float density;
    protected List<String> colorList;


    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal_new;
    }

    public NewGameNormalItemHolder(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        this.density = DisplayUtils.getDensity(mContext);
        this.colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Name width budget in dp, reset to 240 minus widthOffset at the start of every bind and
     * reduced by 50 when a badge is shown.
     */
    private int maxNameWidth;
    /**
     * Stays 0 unless the int constructor sets it, so the default name budget is 240 dp.
     */
    private int widthOffset;

    /**
     * Delegates with compact set to false, then stores the dp amount taken from the name width
     * budget on every bind.
     */
    public NewGameNormalItemHolder(Context context, int offset) {
        this(context, false);
        this.widthOffset = offset;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Both fixed texts get an icon tag with their own mipmap, and any other text becomes a plain
     * bordered tag. Each branch adds the same 5 dp right and 4 dp top margin, scaled by density,
     * so all tags in the strip are spaced alike.
     */
    private void addTagView(ViewHolder holder, String text) {
        if ("试玩有奖".equals(text)) {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            holder.flexBoxLayout.addView(createIconTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3), lp);
        } else if ("省心玩".equals(text)) {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            holder.flexBoxLayout.addView(createIconTagView("省心玩", R.mipmap.ic_game_normal_tag_4), lp);
        } else {
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            holder.flexBoxLayout.addView(createTagView(text), lp);
        }
    }

    /**
     * Builds the plain tag as an 11sp grey TextView on a 0.5 dp light-grey rounded outline, padded
     * 5 dp across and 2 dp down.
     */
    private View createTagView(String text) {
        TextView textView = new TextView(mContext);

        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(DisplayUtils.dip2px(mContext,0.5f), Color.parseColor("#DEDEDE"));
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        textView.setBackground(gradientDrawable);

        textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2)
                , DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        return textView;
    }

    /**
     * Same styling as createTagView, plus the given drawable at the left edge with 2 dp gap and
     * centered gravity. The drawable is placed at its intrinsic size.
     */
    private View createIconTagView(String text, int imgResId) {
        TextView textView = new TextView(mContext);

        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#666666"));

        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(imgResId), null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 2));
        gradientDrawable.setStroke(DisplayUtils.dip2px(mContext,0.5f), Color.parseColor("#DEDEDE"));
        textView.setBackground(gradientDrawable);
        textView.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 2));
        textView.setGravity(Gravity.CENTER);
        return textView;


    }

    /**
     * Order matters: the tag strip is filled before the badge check, and maxNameWidth is only
     * applied at the end, after the badge has reduced it.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        //综合最大值240dp
        maxNameWidth = 240 - widthOffset;
        //游戏icon
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIconIV);

        final int gameType = data.getGame_type();

        holder.llRootview.setVisibility(View.VISIBLE);
        // gameType is captured once here, so the click handler reports the type this bind saw.
        holder.llRootview.setOnClickListener(v -> onItemClick(data, gameType, v));
        //游戏名称
        String gameName = data.getGamename();


        holder.tvGameName.setText(gameName);

        //游戏直接上机标识
        if (data.getLabels_list().getDirect_play() == 1) {
            holder.llOnlineTag.setVisibility(View.VISIBLE);
        } else {
            holder.llOnlineTag.setVisibility(View.GONE);
        }

        // Clears tags left from the previous item bound to this recycled view before any new ones
        // are added.
        holder.flexBoxLayout.removeAllViews();
        holder.flexBoxLayout.setVisibility(View.VISIBLE);
        holder.tvInfoBottom.setVisibility(View.GONE);

        //还可添加的标签数
        int maxLines = 2;
        // maxLines starts at 2 and counts free tag slots; each fixed tag below takes one, and
        // showTag records whether the strip got any tag at all.
        boolean showTag = false;

        // 0=>'不显示', 1=>'648减648', 2=>'双重648'
        if (data.getLabels_list().getLabel648() == 1 || data.getLabels_list().getLabel648() == 2) {
            //有标签
            //flex属性添加marginTop  默认为4
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);
            if (data.getLabels_list().getLabel648() == 1) {
                holder.flexBoxLayout.addView(createIconTagView("648减648", R.mipmap.ic_game_normal_tag_1), lp);
            } else if (data.getLabels_list().getLabel648() == 2) {
                holder.flexBoxLayout.addView(createIconTagView("双重648", R.mipmap.ic_game_normal_tag_1), lp);
            }

            // A 648 label of 1 or 2 adds one icon tag and uses one slot; any other value adds
            // nothing.
            maxLines = maxLines - 1;
            showTag = true;
        }

        //全局加速   //平台内隐藏
        if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1 && data.getAccelerate_status() != 0) {
            //有标签
            //flex属性添加marginTop
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (DisplayUtils.getDensity(mContext) * 5f);
            lp.topMargin = (int) (DisplayUtils.getDensity(mContext) * 4f);

            holder.flexBoxLayout.addView(createIconTagView("全局加速", R.mipmap.ic_game_normal_tag_2), lp);
            // The acceleration tag needs limitedMode off, screenWidth not equal to 1 and a nonzero
            // accelerate status. If both fixed tags show, maxLines drops to 0 and no other labels
            // are added.
            maxLines = maxLines - 1;
            showTag = true;
        }

        // Candidate labels are gathered in order: the sample tag when sample is 1, then the
        // switch_2 tag when switch_2 is 1, then each server label.
        if (maxLines > 0) {
            List<String> labelsArr = new ArrayList<>();
            if (data.getLabels_list() != null && data.getLabels_list().getSample() == 1) {
                //标签里添加试玩有奖
                labelsArr.add("试玩有奖");
            }
            if (data.getSwitch_2() == 1) {
                labelsArr.add("省心玩");
            }
            if (data.getLabels() != null && !data.getLabels().isEmpty()) {
                for (int i = 0; i < data.getLabels().size(); i++) {
                    labelsArr.add(data.getLabels().get(i));
                }
            }

            // With one slot left, only the first index from randomIndices is used, so one
            // candidate at random is shown. A single candidate is shown as is, and an empty list
            // adds nothing.
            if (maxLines == 1) {
                //如果多于一个随机选取类型,否则显示唯一的类型
                if (labelsArr.size() > 1) {
                    int[] randomsArr = RandomUtils.randomIndices(0, labelsArr.size());
                    addTagView(holder, labelsArr.get(randomsArr[0]));
                    showTag = true;
                } else if (labelsArr.size() == 1) {
                    addTagView(holder, labelsArr.get(0));
                    showTag = true;
                }


            } else if (maxLines == 2) {
                //如果多于一个随机选取类型,否则显示唯一的类型
                if (labelsArr.size() > 1) {
                    // With both slots free, a tag is added for each index randomIndices returns,
                    // so how many tags appear depends on that array's length.
                    int[] randomsArr = RandomUtils.randomIndices(0, labelsArr.size());
                    for (int m = 0; m < randomsArr.length; m++) {
                        addTagView(holder, labelsArr.get(randomsArr[m]));
                    }
                    showTag = true;
                } else if (labelsArr.size() == 1) {
                    addTagView(holder, labelsArr.get(0));
                    showTag = true;
                }


            }
        }

        //折叠标签
        if (showTag) {
            // With no tag at all, the strip is hidden and the game summary shows in its place, so
            // the row still has a second line.
            holder.flexBoxLayout.setVisibility(View.VISIBLE);
            holder.tvInfoBottom.setVisibility(View.GONE);
        } else {
            holder.flexBoxLayout.setVisibility(View.GONE);
            holder.tvInfoBottom.setVisibility(View.VISIBLE);
            holder.tvInfoBottom.setText(data.getGame_summary());
        }


        //点击标签区域进入详情
        holder.flexBoxLayout.setOnClickListener(v -> {
            // The tag strip opens the detail page on its own tap, reading the type from data at
            // tap time, and logs no events.
            onGameDetailClick(data, v);
        });

        // Both badge containers are hidden first; only the first-tag container is reused below for
        // any of the three badge texts.
        holder.llGameFirstTag.setVisibility(View.GONE);
        holder.llGameReserveTag.setVisibility(View.GONE);
        // A name containing the delete marker takes priority over reserve and first-release. For
        // example, a name holding the marker at index 4 is shown as its first four characters with
        // the delete-test badge.
        if (!data.getGamename().contains("删")) {
            if (data.isIs_reserve_status()) { //是否预约状态
                holder.llGameFirstTag.setVisibility(View.VISIBLE);
                holder.tvGameFirstTag.setText("预约");
                // Each badge costs 50 dp of name width; with offset 0 the budget drops from 240 to
                // 190 dp.
                maxNameWidth = maxNameWidth - 50;
            } else if (data.getIs_first() == 1) {
                //是否显示首发标签
                holder.llGameFirstTag.setVisibility(View.VISIBLE);
                holder.tvGameFirstTag.setText("首发");
                maxNameWidth = maxNameWidth - 50;
            } else {
                holder.llGameFirstTag.setVisibility(View.GONE);
            }

        } else {
            //是否是删号
            holder.llGameFirstTag.setVisibility(View.VISIBLE);
            holder.tvGameFirstTag.setText("删测");
            maxNameWidth = maxNameWidth - 50;

            if (!TextUtils.isEmpty(data.getGamename())) {
                if (data.getGamename().contains("删")) {
                    // Cuts at the first marker occurrence, so any text after it, including later
                    // markers, is dropped from the displayed name.
                    String name = data.getGamename().substring(0, data.getGamename().indexOf("删"));
                    holder.tvGameName.setText(name);
                }
            }
        }

        holder.tvInfoMiddle.setVisibility(View.VISIBLE);
        holder.tvInfoMiddle.setTextColor(Color.parseColor("#999999"));

        // Genre text, then a bullet and the formatted play count when it is above 5000. At exactly
        // 5000 or below, the other game name is appended instead, if set.
        String gameLabel = data.getGenre_str();
        //添加XX人玩过

        if (data.getPlay_count() > 5000) {
            gameLabel += "•" + DateUtils.formatCount(data.getPlay_count()) + "人玩过";

        } else {
            if (!TextUtils.isEmpty(data.getOtherGameName())) {
                gameLabel += "•" + data.getOtherGameName();
            }
        }

        holder.tvInfoMiddle.setText(gameLabel);

        //折扣标签
        updateDiscount(holder, data);

        // Converts the dp budget to pixels only here; with offset 20 and a badge, 240 minus 20
        // minus 50 gives 170 dp.
        holder.tvGameName.setMaxWidth(DisplayUtils.dip2px(mContext, maxNameWidth));
        // The middle line may use the screen width minus 230 dp, regardless of the name budget.
        holder.tvInfoMiddle.setMaxWidth(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 230));
    }

    /**
     * Navigation happens only when a fragment is attached, but the events below are logged either
     * way.
     */
    private void onItemClick(GameInfoVo data, int gameType, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), gameType);
        }

        // Each id in eventList is logged with this row's event position; an empty or null list
        // logs nothing.
        int eventPosition = data.getEventPosition();

        List<Integer> eventList = data.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer id : eventList) {
                // Types 1 to 4 pass the same number as the event's first argument; any other game
                // type logs no events.
                switch (gameType){
                    case 1:
                        StatisticsManager.getInstance().addEvent(1,id,eventPosition);
                        break;
                    case 2:
                        StatisticsManager.getInstance().addEvent(2,id,eventPosition);
                        break;
                    case 3:
                        StatisticsManager.getInstance().addEvent(3,id,eventPosition);
                        break;
                    case 4:
                        StatisticsManager.getInstance().addEvent(4,id,eventPosition);
                        break;
                }
            }
        }

    }

    /**
     * Used by the tag strip; it differs from onItemClick only in logging nothing.
     */
    private void onGameDetailClick(GameInfoVo data, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    /**
     * At most one discount panel shows per bind; all four and the third panel's text are hidden
     * first so recycled rows start blank.
     */
    private void updateDiscount(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        holder.llDiscount1.setVisibility(View.GONE);
        holder.llDiscount2.setVisibility(View.GONE);
        holder.llDiscount3.setVisibility(View.GONE);
        holder.llDiscount4.setVisibility(View.GONE);
        holder.tvDiscount3.setVisibility(View.GONE);

        GameInfoVo.LabelsListBean labelList = data.getLabels_list();
        // When gdm is 1 and limitedMode is off, the second panel alone is shown and the free and
        // discount checks are skipped.
        if (data.getGdm() == 1 && !AppFlags.limitedMode) {
            holder.llDiscount2.setVisibility(View.VISIBLE);
            return;
        }

        // The free branch always shows the third panel, and its text only when an amount or valid
        // discount exists.
        if (labelList.getFree() == 1) {
            holder.llDiscount3.setVisibility(View.VISIBLE);

            // A positive daily free amount wins over any discount value, and its formatted amount
            // follows the fixed text.
            if (labelList.getDay_free_amount() > 0) {
                holder.tvDiscount3.setVisibility(View.VISIBLE);
                holder.tvDiscount3.setText("天天送" + DateUtils.formatAmount(labelList.getDay_free_amount()));
            } else {
                //取配置
                int type = data.showDiscount();
                // showDiscount picks the source: 1 reads getDiscount, 2 reads getFlash_discount,
                // and any other value shows no text.
                if (type == 1 || type == 2) {
                    if (type == 1 && data.getDiscount() > 0 && data.getDiscount() < 10) {
                        holder.tvDiscount3.setVisibility(View.VISIBLE);
                        holder.tvDiscount3.setText(data.getDiscount() + "折");
                    } else if (type == 2 && data.getFlash_discount() > 0 && data.getFlash_discount() < 10) {
                        holder.tvDiscount3.setVisibility(View.VISIBLE);
                        holder.tvDiscount3.setText(data.getFlash_discount() + "折");
                    }
                }
            }
        } else {
            //取配置
            int type = data.showDiscount();
            if (type == 1 || type == 2) {


                //限制Discount 和 Flash Discount在0-10之间才显示
                holder.llDiscount1.setVisibility(View.VISIBLE);

                // Only values strictly between 0 and 10 show; a discount of 8 with type 1 sets the
                // text to 8, while 0 or 10 hides the first panel again.
                if (type == 1 && data.getDiscount() > 0 && data.getDiscount() < 10) {
                    holder.tvDiscount1.setText("" + data.getDiscount());
                } else if (type == 2 && data.getFlash_discount() > 0 && data.getFlash_discount() < 10) {
                    holder.tvDiscount1.setText("" + data.getFlash_discount());
                } else {
                    // The panel was made visible before the check, so an out-of-range value must
                    // hide it again here.
                    holder.llDiscount1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up every row view once when the holder is built, so binds reuse these references
     * instead of searching again.
     */
    public static class ViewHolder extends AbsHolder {
        public LinearLayout llRootview = findViewById(R.id.ll_rootview);
        public ImageView gameIconIV = findViewById(R.id.gameIconIV);
        public TextView tvGameName = findViewById(R.id.tv_game_name);
        /**
         * Looked up through itemView directly, as are the other cast fields, rather than the base
         * class helper.
         */
        private TextView tvGameSuffix = (TextView) itemView.findViewById(R.id.tv_game_suffix);
        public TextView tvInfoMiddle = findViewById(R.id.tv_info_middle);
        public TextView tvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
        public FlexboxLayout flexBoxLayout = findViewById(R.id.flex_box_layout);
        public TextView tvInfoBottom = findViewById(R.id.tv_info_bottom);
        public TextView tvGameFirstTag = findViewById(R.id.tv_game_first_tag);
        public LinearLayout llGameFirstTag = findViewById(R.id.ll_game_first_tag);

        public LinearLayout llOnlineTag = findViewById(R.id.ll_online_tag);
        public LinearLayout llGameReserveTag = (LinearLayout) itemView.findViewById(R.id.ll_game_reserve_tag);
        public LinearLayout llDiscount1 = (LinearLayout) itemView.findViewById(R.id.ll_discount_1);
        public LinearLayout llDiscount2 = (LinearLayout) itemView.findViewById(R.id.ll_discount_2);
        public LinearLayout llDiscount3 = (LinearLayout) itemView.findViewById(R.id.ll_discount_3);
        public LinearLayout llDiscount4 = (LinearLayout) itemView.findViewById(R.id.ll_discount_4);
        public TextView tvDiscount1 = (TextView) itemView.findViewById(R.id.tv_discount_1);
        public TextView tvDiscount3 = (TextView) itemView.findViewById(R.id.tv_discount_3);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
