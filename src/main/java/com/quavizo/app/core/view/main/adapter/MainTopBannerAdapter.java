/*
 * Binds the home page's top banner slides: each ImageDataBean becomes a full-size page with a
 * Glide-loaded image, and beans with a nonzero game id also get a game info panel. onBindView
 * fills that panel in a fixed order: name and online marker, up to two tag chips, a corner badge,
 * the genre line and a discount badge. It then posts adjustNameWidth so the name is capped only
 * after the badge and suffix have been measured. addTag and the two create methods build the chips
 * in code, and the ViewHolder sizes the image and the panel margin from the screen width once,
 * when it is created.
 */
package com.quavizo.app.core.view.main.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import config.AppFlags;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner2.adapter.BannerAdapter;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.MarqueeTextView;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import tools.RandomUtils;
import util.DisplayUtils;

public class MainTopBannerAdapter extends BannerAdapter<MainHomePageDataVo.ImageDataBean, MainTopBannerAdapter.ViewHolder> {

    /**
     * Adapter context used for Glide, density conversions and building chip views; the inner
     * ViewHolder also reads it in its constructor.
     */
    private Context context;

    public MainTopBannerAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> list) {
        super(list);
        this.context = context;
    }

    /**
     * Adds one chip with a 5dp right, 2dp top and 1dp bottom margin, converted with the screen
     * density. The two fixed labels that onBindView adds from flags (and any server label spelled
     * the same) become centered chips; any other label becomes a plain chip.
     */
    private void addTag(ViewHolder holder, String label) {
        if ("试玩有奖".equals(label)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5f * DisplayUtils.getDensity(context));
            layoutParams.topMargin = (int) (2f * DisplayUtils.getDensity(context));
            layoutParams.bottomMargin = (int) (1f * DisplayUtils.getDensity(context));
            holder.flexBoxLayout.addView(createCenteredTagView("试玩有奖", R.mipmap.ic_game_normal_tag_3), layoutParams);
        } else if ("省心玩".equals(label)) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5f * DisplayUtils.getDensity(context));
            layoutParams.topMargin = (int) (2f * DisplayUtils.getDensity(context));
            layoutParams.bottomMargin = (int) (1f * DisplayUtils.getDensity(context));
            holder.flexBoxLayout.addView(createCenteredTagView("省心玩", R.mipmap.ic_game_normal_tag_4), layoutParams);
        } else {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (5f * DisplayUtils.getDensity(context));
            layoutParams.topMargin = (int) (2f * DisplayUtils.getDensity(context));
            layoutParams.bottomMargin = (int) (1f * DisplayUtils.getDensity(context));
            holder.flexBoxLayout.addView(createTagView(label), layoutParams);
        }
    }

    /**
     * Plain chip: 12sp grey text without font padding, a 0.5dp grey outline with 2dp corners, and
     * 5dp by 2dp padding.
     */
    private View createTagView(String s) {

        TextView textView = new TextView(context);
        textView.setText(s);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#DFDFDF"));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke((DisplayUtils.dip2px(context, 0.5f)), Color.parseColor("#DFDFDF"));
        drawable.setCornerRadius(DisplayUtils.dip2px(context, 2));
        textView.setBackground(drawable);

        textView.setPadding(DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 2), DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 2));

        return textView;
    }

    /**
     * Chip used for fixed labels: same text size, colour, outline and padding as createTagView,
     * with the text centered in the chip.
     */
    private View createCenteredTagView(String tagName, int background) {

        TextView textView = new TextView(context);
        textView.setText(tagName);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#DFDFDF"));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.dip2px(context, 2));
        drawable.setStroke(DisplayUtils.dip2px(context, 0.5f), Color.parseColor("#DFDFDF"));
        textView.setBackground(drawable);

        textView.setPadding(DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 2), DisplayUtils.dip2px(context, 5), DisplayUtils.dip2px(context, 2));

        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    @Override
    public void onBindView(ViewHolder holder, MainHomePageDataVo.ImageDataBean mData, int position, int size) {
        // A game id of 0 marks a plain image slide: only the picture loads and the whole info
        // panel is hidden. Both branches load the same picture with the same placeholder and error
        // image.
        if (mData.getGameid() == 0) {
            Glide.with(context)
                    .load(mData.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_5)
                    .error(R.mipmap.img_placeholder_v_5)
                    .into(holder.ivBanner);
            holder.llGameInfo.setVisibility(GONE);
        } else {
            holder.llGameInfo.setVisibility(VISIBLE);
            Glide.with(context)
                    .load(mData.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_5)
                    .error(R.mipmap.img_placeholder_v_5)
                    .into(holder.ivBanner);
            holder.tvGameName.setText(mData.getGamename());

            // 1=是在线游戏，显示一图标
            if (mData.getLabels_list() != null && mData.getLabels_list().getDirect_play() == 1) {
                holder.llOnlineTag.setVisibility(View.VISIBLE);
            } else {
                holder.llOnlineTag.setVisibility(View.GONE);
            }

            // Holder views are recycled between slides, so old chips are removed first; the
            // flexbox is shown and the summary hidden only as a default that the hasAddTag check
            // below settles.
            holder.flexBoxLayout.removeAllViews();
            holder.flexBoxLayout.setVisibility(View.VISIBLE);
            holder.tvInfoBottom.setVisibility(GONE);
            // remainTag counts the free chip slots out of two, and hasAddTag records whether any
            // chip was added; each fixed chip below uses up one slot.
            int remainTag = 2;
            boolean hasAddTag = false;
            // label648 values 1 and 2 each add a centered chip with their own text and use one
            // slot; any other value adds nothing here.
            if (mData.getLabels_list() != null && (mData.getLabels_list().getLabel648() == 1 || mData.getLabels_list().getLabel648() == 2)) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) (5f * DisplayUtils.getDensity(context));
                layoutParams.topMargin = (int) (2f * DisplayUtils.getDensity(context));
                layoutParams.bottomMargin = (int) (1f * DisplayUtils.getDensity(context));
                //手动控制标签显示
                if (mData.getLabels_list().getLabel648() == 1) {
                    holder.flexBoxLayout.addView(createCenteredTagView("648减648", R.mipmap.ic_game_normal_tag_1), layoutParams);
                } else if (mData.getLabels_list().getLabel648() == 2) {
                    holder.flexBoxLayout.addView(createCenteredTagView("双重648", R.mipmap.ic_game_normal_tag_1), layoutParams);
                }
                hasAddTag = true;
                remainTag--;
            }
            // The acceleration chip needs limited mode off, AppGlobals.screenWidth other than 1
            // and a nonzero accelerate status. If both fixed chips are added, remainTag reaches 0
            // and no labels from the candidate list are drawn.
            if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1) {
                if (mData.getAccelerate_status() != 0) {
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = (int) (5f * DisplayUtils.getDensity(context));
                    layoutParams.topMargin = (int) (2f * DisplayUtils.getDensity(context));
                    layoutParams.bottomMargin = (int) (1f * DisplayUtils.getDensity(context));
                    holder.flexBoxLayout.addView(createCenteredTagView("全局加速", R.mipmap.ic_game_normal_tag_2), layoutParams);
                    hasAddTag = true;
                    remainTag--;
                }
            }

            // Candidates are gathered in order: the sample flag, the switch_2 flag, then every
            // server label, duplicates included. Example: label648 is 1 and there is no
            // acceleration, so one slot is left; with sample on and labels [a, b] the list is
            // [试玩有奖, a, b] and the entry at rand[0] is added.
            if (remainTag > 0) {
                List<String> labelList = new ArrayList<>();

                if (mData.getLabels_list() != null && mData.getLabels_list().getSample() == 1) {
                    labelList.add("试玩有奖");
                }
                if (mData.getSwitch_2() == 1) {
                    labelList.add("省心玩");
                }
                if (mData.getLabels() != null && !mData.getLabels().isEmpty()) {
                    for (int i = 0; i < mData.getLabels().size(); i++) {
                        labelList.add(mData.getLabels().get(i));
                    }
                }

                // With one slot left, only the label at the first index from randomIndices is
                // added, and a single candidate is used directly. With two slots, every index
                // returned is added. An empty list adds nothing and leaves hasAddTag as it was.
                if (remainTag == 1) {
                    if (labelList.size() > 1) {
                        int[] rand = RandomUtils.randomIndices(0, labelList.size());

                        addTag(holder, labelList.get(rand[0]));

                        hasAddTag = true;
                    } else if (labelList.size() == 1) {
                        addTag(holder, labelList.get(0));
                        hasAddTag = true;
                    }
                } else if (remainTag == 2) {
                    if (labelList.size() > 1) {
                        int[] rand = RandomUtils.randomIndices(0, labelList.size());
                        for (int i = 0; i < rand.length; i++) {
                            addTag(holder, labelList.get(rand[i]));
                        }

                        hasAddTag = true;
                    } else if (labelList.size() == 1) {
                        addTag(holder, labelList.get(0));
                        hasAddTag = true;
                    }
                }
            }

            // With no chip at all, the flexbox gives way to the game summary text, so every game
            // slide shows one of the two.
            if (hasAddTag) {
                holder.flexBoxLayout.setVisibility(View.VISIBLE);
                holder.tvInfoBottom.setVisibility(GONE);
            } else {
                holder.flexBoxLayout.setVisibility(View.GONE);
                holder.tvInfoBottom.setVisibility(View.VISIBLE);
                holder.tvInfoBottom.setText(mData.getGame_summary());
            }

            // The corner badge starts hidden; for normal names, reserve status wins over the
            // first-release flag, and a name containing 删 always gets the 删测 badge whatever those
            // flags say.
            holder.llGameFirstTag.setVisibility(GONE);
            if (!mData.getGamename().contains("删")) { // 正常游戏名称
                if (mData.isIs_reserve_status()) { //已预约游戏
                    holder.llGameFirstTag.setVisibility(View.VISIBLE);
                    holder.tvGameFirstTag.setText("预约");
                } else if (mData.getIs_first() == 1) {
                    holder.llGameFirstTag.setVisibility(View.VISIBLE);
                    holder.tvGameFirstTag.setText("首发");
                } else {
                    holder.llGameFirstTag.setVisibility(GONE);
                }
            } else {//游戏名称含“删”
                holder.llGameFirstTag.setVisibility(View.VISIBLE);
                holder.tvGameFirstTag.setText("删测");

                //游戏名称中含“删” 去除名称中“删”及之后的内容再显示
                if (!TextUtils.isEmpty(mData.getGamename()) && mData.getGamename().contains("删")) {
                    // Keeps only the text before the first 删, so a name 'Star删测' displays as
                    // 'Star'; a name that starts with 删 displays as empty.
                    holder.tvGameName.setText(mData.getGamename().substring(0, mData.getGamename().indexOf("删")));
                }
            }

            holder.tvInfoMiddle.setVisibility(View.VISIBLE);
            holder.tvInfoMiddle.setTextColor(Color.parseColor("#FFFFFF"));
            // The genre line adds either the play count formatted by DateUtils.formatCount (only
            // above 5000) or the other game name, never both. At 5000 or below with no other name,
            // it shows the genre alone. Its width is capped at the screen width minus 200dp.
            String middle = mData.getGenre_str();
            if (mData.getPlay_count() > 5000) {
                middle = middle + "•" + DateUtils.formatCount(mData.getPlay_count()) + "人玩过";
            } else if (!TextUtils.isEmpty(mData.getOtherGameName())) {
                middle = middle + "•" + mData.getOtherGameName();
            }
            holder.tvInfoMiddle.setText(middle);
            holder.tvInfoMiddle.setMaxWidth(DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 200));


            // showDiscount picks the badge mode: 1 reads discount, 2 reads flash_discount, and 0
            // or any other value shows at most the 精品游戏 badge, when selected_game is 1.
            int type = mData.showDiscount();
            switch (type) {
                case 0:
                default:
                    //隐藏 打折
                    if (mData.getSelected_game() == 1) {
                        holder.llDiscount.setVisibility(View.VISIBLE);
                        holder.llGameDiscount.setVisibility(GONE);

                        holder.tvDiscountTips.setText("精品\n游戏");
                        holder.tvDiscountTips.setTextSize(14);
                        holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        holder.llDiscount.setVisibility(GONE);
                    }
                    break;
                case 1:
                    // Only a discount strictly between 0 and 10 shows the number. A value of 0 or
                    // 10 falls back to text badges in the order free, exclusive server, selected
                    // game, or else no badge at all.
                    if (mData.getDiscount() <= 0 || mData.getDiscount() >= 10) {
                        if (mData.getFree() == 1) {
                            holder.llDiscount.setVisibility(View.VISIBLE);
                            holder.llGameDiscount.setVisibility(GONE);

                            holder.tvDiscountTips.setText("免费版");
                            holder.tvDiscountTips.setTextSize(14);
                            holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else if (mData.getUnshared() == 1) {
                            holder.llDiscount.setVisibility(View.VISIBLE);
                            holder.llGameDiscount.setVisibility(GONE);

                            holder.tvDiscountTips.setText("专服\n游戏");
                            holder.tvDiscountTips.setTextSize(14);
                            holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        } else if (mData.getSelected_game() == 1) {
                            holder.llDiscount.setVisibility(View.VISIBLE);
                            holder.llGameDiscount.setVisibility(GONE);

                            holder.tvDiscountTips.setText("精品\n游戏");
                            holder.tvDiscountTips.setTextSize(14);
                            holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            holder.llDiscount.setVisibility(GONE);
                        }
                    } else {
                        //折扣展示
                        holder.llDiscount.setVisibility(View.VISIBLE);
                        holder.llGameDiscount.setVisibility(View.VISIBLE);
                        holder.tvGameDiscount.setText(String.valueOf(mData.getDiscount()));

                        // With a number shown, the tip becomes a 10sp normal caption; each branch
                        // resets size, colour and typeface because a recycled tip view may still
                        // carry the bold 14sp badge style. The caption follows the same priority,
                        // then a built-in discount strictly between 0 and 10, then the game type.
                        holder.tvDiscountTips.setTextSize(10);
                        holder.tvDiscountTips.setTextColor(Color.parseColor("#DEE5FF"));
                        holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        if (mData.getFree() == 1) {
                            holder.tvDiscountTips.setText("免费版");
                        } else if (mData.getUnshared() == 1) {
                            holder.tvDiscountTips.setText("专服游戏");
                        } else if (mData.getSelected_game() == 1) {
                            holder.tvDiscountTips.setText("精品游戏");
                        } else {
                            if (mData.getBuilt_in_discount() > 0 && mData.getBuilt_in_discount() < 10) {
                                holder.tvDiscountTips.setText("内置打折");
                            } else {
                                if (mData.getGame_type() == 1) {
                                    holder.tvDiscountTips.setText("首充折扣");
                                } else {
                                    holder.tvDiscountTips.setText("自动打折");
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // Flash mode mirrors mode 1 using flash_discount, but its caption skips the
                    // built-in discount check and goes straight from selected game to game type.
                    if (mData.getFlash_discount() <= 0 || mData.getFlash_discount() >= 10) {
                        if (mData.getFree() == 1) {
                            holder.llDiscount.setVisibility(View.VISIBLE);
                            holder.llGameDiscount.setVisibility(GONE);

                            holder.tvDiscountTips.setText("免费版");
                            holder.tvDiscountTips.setTextSize(14);
                            holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else if (mData.getUnshared() == 1) {
                            holder.llDiscount.setVisibility(View.VISIBLE);
                            holder.llGameDiscount.setVisibility(GONE);

                            holder.tvDiscountTips.setText("专服\n游戏");
                            holder.tvDiscountTips.setTextSize(14);
                            holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        } else if (mData.getSelected_game() == 1) {
                            holder.llDiscount.setVisibility(View.VISIBLE);
                            holder.llGameDiscount.setVisibility(GONE);

                            holder.tvDiscountTips.setText("精品\n游戏");
                            holder.tvDiscountTips.setTextSize(14);
                            holder.tvDiscountTips.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            holder.llDiscount.setVisibility(GONE);
                        }
                    } else {
                        //折扣展示
                        holder.llDiscount.setVisibility(View.VISIBLE);
                        holder.llGameDiscount.setVisibility(View.VISIBLE);

                        holder.tvGameDiscount.setText(String.valueOf(mData.getFlash_discount()));

                        holder.tvDiscountTips.setTextSize(10);
                        holder.tvDiscountTips.setTextColor(Color.parseColor("#DEE5FF"));
                        holder.tvDiscountTips.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        if (mData.getFree() == 1) {
                            holder.tvDiscountTips.setText("免费版");
                        } else if (mData.getUnshared() == 1) {
                            holder.tvDiscountTips.setText("专服游戏");
                        } else if (mData.getSelected_game() == 1) {
                            holder.tvDiscountTips.setText("精品游戏");
                        } else {
                            if (mData.getGame_type() == 1) {
                                holder.tvDiscountTips.setText("首充折扣");
                            } else {
                                holder.tvDiscountTips.setText("自动打折");
                            }
                        }
                    }
                    break;
            }

            //调整游戏名称的宽度
            holder.tvGameSuffix.post(() -> adjustNameWidth(holder));
        }
    }

    /**
     * Runs from a posted task so llDiscount and tvGameSuffix have been laid out and report real
     * widths. The name may use the screen width less 70dp and less both of those widths. Example:
     * a 1080px screen at density 3 with a 150px badge and a 60px suffix leaves 1080 - 210 - 150 -
     * 60 = 660px.
     */
    private void adjustNameWidth(ViewHolder holder) {
        holder.tvGameName.setMaxWidth(DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 70)
                - holder.llDiscount.getWidth() -
                holder.tvGameSuffix.getWidth());
        holder.tvGameName.requestFocus();
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Pages are inflated without being attached and are then forced to MATCH_PARENT in both
        // directions, so each slide fills the banner.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_top_banner, parent, false);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(itemView);
    }

    /**
     * Inner, non-static class so that its constructor can read the adapter's context for sizing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivBanner;
        public MarqueeTextView tvGameName;
        public TextView tvInfoMiddle;
        public FlexboxLayout flexBoxLayout;
        public TextView tvInfoBottom;
        public TextView tvPlayCount;
        public LinearLayout llGameFirstTag;
        private TextView tvGameFirstTag;
        public LinearLayout llOnlineTag;
        private LinearLayout llDiscount;
        private LinearLayout llGameInfo;
        private LinearLayout llGameDiscount;
        private TextView tvGameDiscount;
        private TextView tvDiscountTips;
        public TextView tvGameSuffix;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.iv_banner);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvInfoMiddle = itemView.findViewById(R.id.tv_info_middle);
            flexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
            tvInfoBottom = itemView.findViewById(R.id.tv_info_bottom);
            llGameFirstTag = itemView.findViewById(R.id.ll_game_first_tag);
            tvGameFirstTag = itemView.findViewById(R.id.tv_game_first_tag);
            llOnlineTag = itemView.findViewById(R.id.ll_online_tag);
            tvGameSuffix = itemView.findViewById(R.id.tv_game_suffix);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            llDiscount = itemView.findViewById(R.id.ll_discount);
            llGameDiscount = itemView.findViewById(R.id.ll_game_discount);
            tvGameDiscount = itemView.findViewById(R.id.tv_game_discount);
            tvDiscountTips = itemView.findViewById(R.id.tv_discount_tips);
            llGameInfo = itemView.findViewById(R.id.ll_game_info);

            // The image spans the screen width less 20dp with a 750:900 width-to-height ratio; a
            // 1080px screen at density 3 gives 1020 by 1224px. Integer division truncates the
            // height.
            ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
            layoutParams.width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 20));
            layoutParams.height = layoutParams.width * 900 / 750;
            ivBanner.setLayoutParams(layoutParams);

            // The info panel's bottom margin is one fifth of the image width (204px in the same
            // example); the cast requires llGameInfo to sit in a ConstraintLayout in the item
            // layout.
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) llGameInfo.getLayoutParams();
            constraintLayoutParams.setMargins(
                    0,
                    0,
                    0,
                    layoutParams.width / 5
            );
            llGameInfo.setLayoutParams(constraintLayoutParams);
        }
    }


}
