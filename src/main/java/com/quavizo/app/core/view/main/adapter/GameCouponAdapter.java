/*
 * Renders each daily coupon bean as a coupon row and passes taps on the row's use button to one
 * optional listener. The constructor hands the list both to AbsAdapter and to the coupons field,
 * and bindItem reads that field only to find the last row. bindItem sets the row height, picks one
 * of two colour schemes from the game id, fills the text fields and wires the button. The button
 * tap goes through dispatchItemClick to whatever UseClickListener setUseClickListener last stored.
 */
package com.quavizo.app.core.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.game.new0809.XinRenPopDataVo;
import com.zszsy.gamegh.R;

import java.util.List;

import util.DisplayUtils;

public class GameCouponAdapter extends AbsAdapter<XinRenPopDataVo.EveryDayCouponBean> {

    /**
     * Same list reference that is passed to the superclass; bindItem compares each position
     * against its size, so the last-row check only holds while this is the list the adapter shows.
     */
    private List<XinRenPopDataVo.EveryDayCouponBean> coupons;

    private GameCouponAdapter.UseClickListener useClickListener;

    /**
     * Callback for the use button; it receives the adapter position that was captured when the row
     * was bound.
     */
    public interface UseClickListener {

        void onUseClick(int position);
    }

    /**
     * Holds the coupon row's views, looked up once so that bindItem can restyle them on every
     * bind.
     */
    class CouponViewHolder extends AbsAdapter.AbsViewHolder {

        private LinearLayout llLeft;
        private LinearLayout llRight;
        private TextView tvPriceType;
        private TextView tvCondition;
        private TextView tvTime;
        private TextView tvPrice;
        private TextView tvToUse;
        private TextView tvTips;
        private TextView tvUseCdt;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCondition = itemView.findViewById(R.id.tv_condition);
            tvPriceType = itemView.findViewById(R.id.tv_price_type);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvUseCdt = itemView.findViewById(R.id.tv_use_cdt);
            tvToUse = itemView.findViewById(R.id.tv_to_use);
            llLeft = itemView.findViewById(R.id.ll_left);
            llRight = itemView.findViewById(R.id.ll_right);
        }

    }

    public GameCouponAdapter(Context context, List<XinRenPopDataVo.EveryDayCouponBean> data) {
        super(context, data);
        this.coupons = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_game_coupon;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView) {
        return new GameCouponAdapter.CouponViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final XinRenPopDataVo.EveryDayCouponBean data, final int position) {
        GameCouponAdapter.CouponViewHolder holder = (GameCouponAdapter.CouponViewHolder) viewHolder;

        LinearLayout itemBackground = (LinearLayout) holder.findViewById(R.id.ll_item_bg);
        ViewGroup.LayoutParams itemParams = holder.findViewById(R.id.ll_item_bg).getLayoutParams();
        // The last row is 110dp tall and every other row is 100dp, both converted to pixels; with
        // 5 coupons, position 4 gets 110dp. Both branches write the height, so a recycled row
        // never keeps the other size.
        if (position == coupons.size() - 1) {
            itemParams.height = DisplayUtils.dip2px(context, 110);
            itemBackground.setLayoutParams(itemParams);
        } else {
            itemParams.height = DisplayUtils.dip2px(context, 100);
            itemBackground.setLayoutParams(itemParams);
        }

        // A positive game id selects the game-coupon images and red text; a zero or negative id
        // selects the platform-coupon images and brown text. The coupon name is set the same way
        // in both branches.
        if (data.getGameid() > 0) {
            holder.llLeft.setBackgroundResource(R.mipmap.ic_main_game_coupon_game_item_left);
            holder.llRight.setBackgroundResource(R.mipmap.ic_main_game_coupon_game_item_right);

            holder.tvTips.setText(data.getCoupon_name());
            holder.tvCondition.setTextColor(Color.parseColor("#6D6D6D"));
            holder.tvPriceType.setTextColor(Color.parseColor("#F63434"));
            holder.tvPrice.setTextColor(Color.parseColor("#F63434"));
            holder.tvUseCdt.setTextColor(Color.parseColor("#6D6D6D"));
            holder.tvToUse.setTextColor(Color.parseColor("#F63434"));
            holder.tvToUse.setBackgroundResource(R.drawable.shape_f63434_big_radius_line);
        } else {
            holder.llLeft.setBackgroundResource(R.mipmap.ic_main_game_coupon_platfrom_item_left);
            holder.llRight.setBackgroundResource(R.mipmap.ic_main_game_coupon_platfrom_item_right);

            holder.tvTips.setText(data.getCoupon_name());
            holder.tvCondition.setTextColor(Color.parseColor("#885618"));
            holder.tvPriceType.setTextColor(Color.parseColor("#885618"));
            holder.tvPrice.setTextColor(Color.parseColor("#885618"));
            holder.tvUseCdt.setTextColor(Color.parseColor("#885618"));
            holder.tvToUse.setTextColor(Color.parseColor("#8F5618"));
            holder.tvToUse.setBackgroundResource(R.drawable.shape_8f5618_big_radius_line);
        }
        // These texts are set after the style branch and are the same for both schemes.
        holder.tvTime.setText(data.getExpiry());
        holder.tvCondition.setText(data.getRange());
        holder.tvPrice.setText(data.getAmount());
        holder.tvUseCdt.setText(data.getUse_cdt());

        // The lambda captures position as it was at bind time, and the tap is forwarded through
        // dispatchItemClick.
        holder.tvToUse.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });

    }

    /**
     * Does nothing until setUseClickListener has been called with a listener; the view argument is
     * received but not passed on.
     */
    private void dispatchItemClick(int position, View view) {
        if (useClickListener != null) {
            useClickListener.onUseClick(position);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns use taps into no-ops.
     */
    public void setUseClickListener(GameCouponAdapter.UseClickListener useClickListener) {
        this.useClickListener = useClickListener;
    }

}
