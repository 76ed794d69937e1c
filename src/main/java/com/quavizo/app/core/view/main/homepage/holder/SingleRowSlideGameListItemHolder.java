/*
 * Binds one home-page section as a two-colored title, an optional action link and a row of game
 * cards. onBindViewHolder reads the section's DateBean and builds the title from it. It then wires
 * the first additional_data entry to onMoreClick. Last, it clears the container and adds one card
 * per game from buildGameView. A card click opens game details through the inherited fragment
 * reference, and the link opens a page through jumpToPage.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.List;

import gb.SingleRowSlideGameListItem;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class SingleRowSlideGameListItemHolder extends BaseItemHolder<SingleRowSlideGameListItem, SingleRowSlideGameListItemHolder.ViewHolder> {


    public SingleRowSlideGameListItemHolder(Context context) {
        super(context);
    }

    /**
     * Caches the four views of item_main_page_style_1 so a bind does no lookups; the casts assume
     * those ids have those widget types.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private ImageView actionIcon;
        private TextView actionText;
        private LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findViewById(R.id.tv_title);
            actionIcon = (ImageView) findViewById(R.id.iv_action);
            actionText = (TextView) findViewById(R.id.tv_action);
            container = (LinearLayout) findViewById(R.id.ll_container);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_style_1;
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SingleRowSlideGameListItem data) {
        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        // Both parts empty hides the title with INVISIBLE, which keeps its space in the layout
        // instead of collapsing it.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String str_title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                str_title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                str_title += dateBean.getSub_title();
            }
            // Title and subtitle are joined with no separator and each gets its own color span:
            // title "New" and subtitle "Games" give "NewGames", span 0 to 3 for the title and 3 to
            // 8 for the subtitle, counted back from the end.
            SpannableString styledTitle = new SpannableString(str_title);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                // A missing or malformed color makes Color.parseColor throw; the catch leaves that
                // part in the view's default color.
                try {
                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), str_title.length() - dateBean.getSub_title().length(), str_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(styledTitle);
        }

        // Only the first additional_data entry is used, for both the link text and the click
        // target in onMoreClick.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionText.setText(dateBean.getAdditional_data().get(0).getTitle());
            holder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(dateBean, v);
                }
            });
        } else {
            holder.actionText.setVisibility(View.GONE);
        }
        holder.actionIcon.setVisibility(View.GONE);

        // The holder is reused across binds, so old cards are removed first; otherwise cards from
        // the previous item would stay in the row.
        holder.container.removeAllViews();
        final List<MainHomePageDataVo.ImageDataBean> games = dateBean.getData();
        for (MainHomePageDataVo.ImageDataBean imageDataBean : games) {
            View gameView = buildGameView(imageDataBean);

            // Each card is a fixed fraction of the screen: a 1080px-wide screen gives 1080 / 3.6 =
            // 300px per card.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (DisplayUtils.getScreenWidth(mContext) / 3.6f), ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.container.addView(gameView, layoutParams);
        }
    }

    /**
     * Inflates one card and fills date, coupon badge, status label, icon and names from the game.
     * Inflating with a null parent leaves the card's size to the layout params the caller passes
     * to addView.
     */
    private View buildGameView(MainHomePageDataVo.ImageDataBean data) {
        View gameItemView = LayoutInflater.from(mContext).inflate(R.layout.item_main_page_new_game, null);
        final TextView tv_date = gameItemView.findViewById(R.id.tv_date);
        final TextView tv_coupon = gameItemView.findViewById(R.id.tv_coupon);
        final TextView tv_online_text = gameItemView.findViewById(R.id.tv_online_text);
        final ImageView iv_game_icon = gameItemView.findViewById(R.id.iv_game_icon);
        final TextView iv_game_tag = gameItemView.findViewById(R.id.iv_game_tag);
        final TextView tv_game_name = gameItemView.findViewById(R.id.tv_game_name);
        final TextView tv_other_name = gameItemView.findViewById(R.id.tv_other_name);

        // online_time is multiplied by 1000L, so the millisecond value is computed in long
        // arithmetic before being formatted as month-day.
        tv_date.setText(DateUtils.formatTime(data.getOnline_time() * 1000L, "MM-dd"));
        tv_coupon.setVisibility(data.getCoupon_amount() > 0 ? View.VISIBLE : View.GONE);
        // Label precedence: a game going online today gets the fixed launch label; otherwise type
        // 1 shows its first label or a fixed fallback, type 2 shows a discount, and any other type
        // keeps the layout's own text.
        if (DateUtils.getDaysFromToday(data.getOnline_time() * 1000L) == 0) {
            tv_online_text.setText("今日首发");
        } else {
            if (data.getGame_type() == 1) {
                if (data.getLabels() != null && data.getLabels().size() > 0) {
                    tv_online_text.setText(data.getLabels().get(0));
                } else {
                    tv_online_text.setText("品质新游");
                }
            } else if (data.getGame_type() == 2) {
                // showDiscount picks the source: 1 reads getDiscount, 2 reads getFlash_discount,
                // and other values set no text. A value of 10 shows the fixed fallback label; any
                // other value is printed with a suffix, so 8 becomes "8" plus the suffix.
                final int show_discount = data.showDiscount();
                if (show_discount == 1 || show_discount == 2) {
                    if (show_discount == 1) {
                        if (data.getDiscount() == 10) {
                            tv_online_text.setText("品质新游");
                        } else {
                            tv_online_text.setText(data.getDiscount() + "折");
                        }
                    } else if (show_discount == 2) {
                        if (data.getFlash_discount() == 10) {
                            tv_online_text.setText("品质新游");
                        } else {
                            tv_online_text.setText(data.getFlash_discount() + "折");
                        }
                    }
                }
            }
        }
        ImageLoader2.loadImage(mContext,  data.getGameicon(),iv_game_icon);

        iv_game_tag.setVisibility(View.GONE);

        tv_game_name.setText(data.getGamename());
        if (!TextUtils.isEmpty(data.getOtherGameName())) {
            tv_other_name.setVisibility(View.VISIBLE);
            tv_other_name.setText(data.getOtherGameName());
        } else {
            tv_other_name.setVisibility(View.GONE);
        }

        gameItemView.setOnClickListener(view -> {
            goGameDetail(data, view);
        });
        return gameItemView;
    }

    /**
     * Does nothing when no fragment is attached; otherwise passes the game id and game type to the
     * fragment.
     */
    private void goGameDetail(MainHomePageDataVo.ImageDataBean data, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }


    /**
     * Reads page_type and param from the first additional_data entry; the listener that calls this
     * is only set when that list has an entry.
     */
    private void onMoreClick(MainHomePageDataVo.DateBean dateBean, View view) {
        jumpToPage(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }

}
