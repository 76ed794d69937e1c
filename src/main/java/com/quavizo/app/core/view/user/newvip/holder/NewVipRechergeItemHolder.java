/*
 * Binds one game coupon row: the game icon through ImageLoader2, the game name and suffix, the
 * amount with a "¥" prefix and the "满…元可用" condition. The action button reads "领取" for status 1
 * and "去使用" for status 10, each with its own background. Tapping the game area opens game detail.
 * Tapping the action button first needs checkLogin to pass. Status 1 then claims the coupon
 * through NewUserVipFragment1, and any other status opens game detail.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

public class NewVipRechergeItemHolder extends BaseItemHolder<MemberIndexVo.CouponListItem, NewVipRechergeItemHolder.ViewHolder> {

    public NewVipRechergeItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MemberIndexVo.CouponListItem data) {
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIcon);
        holder.gameNameText.setText(data.getGamename());
        holder.gameSuffixText.setText(data.getOtherGameName());
        holder.amountText.setText("¥"+data.getPft());
        holder.conditionText.setText("满" + data.getCdt() + "元可用");

        // Only statuses 1 and 10 set the button. For any other value its text and background stay
        // as the view last had them.
        if (data.getStatus() == 1) {
            holder.actionText.setText("领取");
            holder.actionText.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius_with_line);
        }else if (data.getStatus() == 10){
            holder.actionText.setText("去使用");
            holder.actionText.setBackgroundResource(R.drawable.shape_edf1ff_10_radius);
        }
        // Both listeners are set again on each bind so they act on this row's current coupon.
        holder.actionText.setOnClickListener(view -> onActionClick(data,view));
        holder.gameInfoLayout.setOnClickListener(view -> onGameClick(data,view));

    }

    private void onGameClick(MemberIndexVo.CouponListItem data, View view) {
        if (_mFragment != null) {
            // goGameDetail is called on the base fragment type, so this path needs no cast.
            _mFragment.goGameDetail(data.getGameid(),data.getGame_type());
        }
    }

    /**
     * The status is read again at tap time from the bound item. A status 1 coupon is sent to
     * receiveCoupon with its id, game id and game type, and this cast requires the host to be
     * NewUserVipFragment1.
     */
    private void onActionClick(MemberIndexVo.CouponListItem data, View view) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            if (data.getStatus() == 1) {
                ((NewUserVipFragment1)_mFragment).receiveCoupon(data.getId(),data.getGameid(),data.getGame_type());
            }else {
                _mFragment.goGameDetail(data.getGameid(),data.getGame_type());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_recherge_new;
    }

    /**
     * Looks up each row view once when the row is inflated, so binding only fills in data.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout gameInfoLayout;
        private ImageView gameIcon;
        private TextView gameNameText;
        private TextView gameSuffixText;
        private TextView amountText;
        private TextView conditionText;
        private TextView actionText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameInfoLayout = itemView.findViewById(R.id.ll_game_info);
            gameIcon = itemView.findViewById(R.id.iv_game_icon);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            gameSuffixText = itemView.findViewById(R.id.tv_game_suffix);
            amountText = itemView.findViewById(R.id.tv_amount);
            conditionText = itemView.findViewById(R.id.tv_condition);
            actionText = itemView.findViewById(R.id.tv_action);
        }
    }
}
