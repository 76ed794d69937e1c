/*
 * Binds one home-page module of newly listed games. The module has a title with an optional
 * server-supplied color, an optional action image that opens the module's linked page, and a row
 * of game cells. onBindViewHolder clears the container and adds one cell per game, each built by
 * createGameView, which fills in the date, the launch label, the icon, a discount or VIP tag and
 * the name. Tapping a cell calls openGameDetail, which forwards the game id and type to the
 * hosting fragment. Tapping the action image hands the module's additional data to jumpToPage.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainXingYouDataVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class MainStyle1ItemHolder extends BaseItemHolder<MainXingYouDataVo.ZuiXingShangJiaDataBeanVo, MainStyle1ItemHolder.ViewHolder> {

    public MainStyle1ItemHolder(Context context) {
        super(context);
    }

    @Override
    public MainStyle1ItemHolder.ViewHolder createViewHolder(View view) {
        return new MainStyle1ItemHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainXingYouDataVo.ZuiXingShangJiaDataBeanVo vo) {
        // An empty title skips this block entirely, so the view keeps whatever text and color it
        // already had.
        if (!TextUtils.isEmpty(vo.module_title)) {
            holder.titleView.setText(vo.module_title);
            try {
                // If the color string fails to parse, the title falls back to the color defined
                // in the layout.
                holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
            } catch (Exception e) {
                holder.titleView.setTextColor(holder.defaultTitleColors);
            }
        }
        // Visibility is set in both branches, so the result never depends on the view's earlier
        // state.
        if(vo.additional != null){
            holder.actionView.setVisibility(View.VISIBLE);
            // The bitmap is decoded at 96x32 dp converted to pixels rather than at the source
            // image's size.
            Glide.with(mContext).asBitmap().load(vo.additional.icon)
                    .override(DisplayUtils.dip2px(mContext, 96)
                            ,DisplayUtils.dip2px(mContext, 32))
                    .into(holder.actionView);
            holder.actionView.setOnClickListener(v -> {
                onAdditionalClick(vo,v);
            });
        }else{
            holder.actionView.setVisibility(View.GONE);
        }

        // Cells from any earlier bind are removed first; without this, each rebind would append
        // another full set of games.
        holder.containerLayout.removeAllViews();
        for (GameInfoVo gameInfo : vo.data) {
            View gameView = createGameView(gameInfo);

            // Dividing by 3.25 sizes cells so about three and a quarter fit across the screen; a
            // 1080 px screen gives (int)(1080 / 3.25) = 332 px per cell.
            int itemWidth = (int) ((float)DisplayUtils.getScreenWidth(mContext) / 3.25f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            holder.containerLayout.addView(gameView, layoutParams);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_style_1;
    }

    public class ViewHolder extends AbsHolder{

        private TextView titleView = findViewById(R.id.tv_title);
        /**
         * Field initializers run in declaration order after super(view), so titleView must be
         * declared above this line. This captures the layout's original title colors before any
         * bind changes them.
         */
        private ColorStateList defaultTitleColors = titleView.getTextColors();
        private ImageView actionView = findViewById(R.id.iv_action);
        private LinearLayout containerLayout = findViewById(R.id.ll_container);

        public ViewHolder(View view) {
            super(view);
        }
    }

    private View createGameView(GameInfoVo vo){
        // The cell is inflated without a parent, so its root layout attributes from XML are
        // dropped; the caller supplies width and height when adding it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_page_new_game, null);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvCoupon = (TextView) view.findViewById(R.id.tv_coupon);
        TextView tvOnlineText = (TextView) view.findViewById(R.id.tv_online_text);
        ImageView ivGameIcon = (ImageView) view.findViewById(R.id.iv_game_icon);
        TextView ivGameTag = (TextView) view.findViewById(R.id.iv_game_tag);
        TextView tvGameName = (TextView) view.findViewById(R.id.tv_game_name);

        // The online time is treated as seconds and multiplied by 1000L; the long literal keeps
        // the product from overflowing int.
        tvDate.setText(DateUtils.formatTime(vo.getOnline_time()*1000L, "MM-dd"));

        tvCoupon.setVisibility(vo.getCoupon_amount() > 0f ? View.VISIBLE : View.GONE);

        // The label is the first of the two fixed strings only when getDaysFromToday returns 0,
        // otherwise the second.
        tvOnlineText.setText(
                DateUtils.getDaysFromToday(vo.getOnline_time()*1000L) == 0
                        ? "今日上线"
                        : "品质新游"
        );

        ImageLoader2.loadImage(mContext, vo.getGameicon(), ivGameIcon);

        // Discount type 1 shows the regular discount and type 2 the flash discount. Because the
        // suffix makes those strings non-empty, the VIP label is used only for other types. If the
        // VIP label is also empty, the tag is hidden.
        String tip = null;
        int type = vo.showDiscount();
        if(type == 1 || type == 2){
            if(type == 1){
                tip = vo.getDiscount() + "折";
            }
            if(type == 2){
                tip = vo.getFlash_discount() + "折";
            }
        }
        if(TextUtils.isEmpty(tip)){
            tip = vo.getVip_label();
        }
        if(!TextUtils.isEmpty(tip)){
            ivGameTag.setVisibility(View.VISIBLE);
            ivGameTag.setText(tip);
        }else{
            ivGameTag.setVisibility(View.GONE);
        }

        // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the bottom-left corner stays square.
        GradientDrawable drawable = new GradientDrawable();
        float radius = DisplayUtils.dip2px(mContext, 100);
        drawable.setCornerRadii(new float[]{
                radius, //左上半径
                radius,
                radius, //右上半径
                radius,
                radius,//右下半径
                radius,
                0,//左下半径
                0
        });
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{
                Color.parseColor("#FE6631"),
                Color.parseColor("#EF0F16")
        });
        ivGameTag.setBackground(drawable);

        tvGameName.setText(vo.getGamename());
        view.setOnClickListener(v -> {
            openGameDetail(vo,v);
        });
        return view;
    }

    /**
     * With no fragment attached, the click does nothing.
     */
    private void openGameDetail(GameInfoVo vo,View view){
        if(_mFragment != null){
            _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    private void onAdditionalClick(MainXingYouDataVo.ZuiXingShangJiaDataBeanVo vo,View view){
        jumpToPage(vo.additional);
    }
}
