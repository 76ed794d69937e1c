/*
 * Binds a home-page module shown as a set of game cards. The title and subtitle are each hidden
 * when empty and colored from a server string, and an optional action image opens the module's
 * linked page. Each game gets one card in a FlexboxLayout, built by createCouponView. It styles
 * the card's welfare label by the module's type string, then applies the discount-or-VIP tag, its
 * gradient background and a click handler. Card taps go to openGameDetail, which forwards to the
 * hosting fragment only when one is attached, and action taps pass the module's additional data to
 * jumpToPage.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.item.CommonStyle1DataBeanVo;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class MainStyle2ItemHolder extends BaseItemHolder<CommonStyle1DataBeanVo, MainStyle2ItemHolder.ViewHolder> {

    public MainStyle2ItemHolder(Context context) {
        super(context);
    }

    @Override
    public MainStyle2ItemHolder.ViewHolder createViewHolder(View view) {
        return new MainStyle2ItemHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommonStyle1DataBeanVo vo) {
        if (!TextUtils.isEmpty(vo.module_title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(vo.module_title);
            // An unparsable color is only logged, so the title keeps whatever text color it had
            // before.
            try {
                holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // The subtitle follows the same rules as the title: hidden when empty, and on a bad color
        // string it keeps its current color.
        if (!TextUtils.isEmpty(vo.module_sub_title)) {
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(vo.module_sub_title);
            try {
                holder.subTitleView.setTextColor(Color.parseColor(vo.module_sub_title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.subTitleView.setVisibility(View.GONE);
        }

        // Visibility is set on both paths, so the action image never keeps state from an earlier
        // bind.
        if(vo.additional != null){
            holder.actionView.setVisibility(View.VISIBLE);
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

        // Earlier cards are cleared so a rebind shows only this module's games.
        holder.flexBoxLayout.removeAllViews();
        for (GameInfoVo gameInfo : vo.data) {
            View couponView = createCouponView(gameInfo,vo.type);

            // Integer division gives each card a third of the screen width; a 1080 px screen
            // yields 360 px, and a 1081 px screen also yields 360.
            int itemWidth = DisplayUtils.getScreenWidth(mContext) / 3;
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    itemWidth,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
            );
            holder.flexBoxLayout.addView(couponView, params);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_style_2;
    }

    public class ViewHolder extends AbsHolder{

        /**
         * Each view is looked up once, when the holder is constructed, in field initializers that
         * run after super(view).
         */
        private ImageView actionView = findViewById(R.id.iv_action);
        private TextView subTitleView = findViewById(R.id.tv_sub_title);
        private TextView titleView = findViewById(R.id.tv_title);
        private FlexboxLayout flexBoxLayout = findViewById(R.id.flex_box_layout);

        public ViewHolder(View view) {
            super(view);
        }
    }

    private View createCouponView(GameInfoVo vo, String type){
        // Each card is freshly inflated with no parent. A type matching neither branch below
        // therefore leaves the welfare label exactly as the layout defines it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_page_free_coupon, null);
        ImageView ivGameIcon = (ImageView) view.findViewById(R.id.iv_game_icon);
        TextView ivGameTag = (TextView) view.findViewById(R.id.iv_game_tag);
        TextView tvGameName = (TextView) view.findViewById(R.id.tv_game_name);

        TextView tvFuli = view.findViewById(R.id.tv_fuli);
        ImageView ivImage = view.findViewById(R.id.iv_image);

        ImageLoader2.loadImage(mContext, vo.getGameicon(), ivGameIcon);

        // The tag text falls back in this order: regular discount for type 1, flash discount for
        // type 2, then the VIP label. The tag is hidden when all of these give nothing.
        String tip = null;
        int discountType = vo.showDiscount();
        if(discountType == 1 || discountType == 2){
            if(discountType == 1){
                tip = vo.getDiscount() + "折";
            }
            if(discountType == 2){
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

        // The welfare label is styled by the module type
        if("mianfeiwan".equals(type)){
            // The coupon amount is truncated by the int cast, so 5.9 displays as 5.
            tvFuli.setText("送" + ((int) vo.getCoupon_amount()) +"元");
            GradientDrawable cornerDrawable = new GradientDrawable();
            cornerDrawable.setCornerRadius(DisplayUtils.dip2px(mContext,100));
            cornerDrawable.setStroke(DisplayUtils.dip2px(mContext,1), Color.parseColor("#FFBE00"));
            tvFuli.setBackground(cornerDrawable);
            tvFuli.setTextColor(Color.parseColor("#333333"));
            ivImage.setVisibility(View.VISIBLE);

            // Only left padding is set here, while the other type pads both sides.
            tvFuli.setPadding(
                    DisplayUtils.dip2px(mContext,6),
                    0,
                    0,
                    0
            );

            // The cast relies on the label's parent in the card layout being a FrameLayout; the
            // null check skips the margin change if no params are set.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvFuli.getLayoutParams();
            if(params != null){
                params.leftMargin = DisplayUtils.dip2px(mContext, 10);
                tvFuli.setLayoutParams(params);
            }
        }else if("topjingxuan".equals(type)){
            tvFuli.setText(vo.getJingxuan_label());
            GradientDrawable cornerDrawable = new GradientDrawable();
            cornerDrawable.setCornerRadius(DisplayUtils.dip2px(mContext,100));
            cornerDrawable.setStroke(DisplayUtils.dip2px(mContext,1), Color.parseColor("#4E76FF"));
            tvFuli.setBackground(cornerDrawable);
            tvFuli.setTextColor(Color.parseColor("#4E76FF"));

            tvFuli.setPadding(
                    DisplayUtils.dip2px(mContext,3),
                    0,
                    DisplayUtils.dip2px(mContext,3),
                    0
            );

            ivImage.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvFuli.getLayoutParams();
            if(params != null){
                // The margin is set to zero explicitly for this type.
                params.leftMargin = DisplayUtils.dip2px(mContext, 0);
                tvFuli.setLayoutParams(params);
            }
        }

        // Same tag shape as the other styles: three rounded corners with the bottom-left one
        // square, filled with a top-to-bottom gradient.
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
     * Without an attached fragment, a card tap is ignored.
     */
    private void openGameDetail(GameInfoVo vo,View view){
        if(_mFragment != null){
            _mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    /**
     * Only the module's additional data is passed on; the clicked view is not used.
     */
    private void onAdditionalClick(CommonStyle1DataBeanVo vo,View view){
        jumpToPage(vo.additional);
    }
}
