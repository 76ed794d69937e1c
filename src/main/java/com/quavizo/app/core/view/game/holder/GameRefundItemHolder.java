/*
 * Binds a refund entry row whose image, when tapped, opens the refund main screen once checkLogin
 * passes; the bound GameRefundVo is not read.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.detail.GameRefundVo;
import com.quavizo.app.core.view.refund.RefundMainFragment;
import com.zszsy.gamegh.R;

public class GameRefundItemHolder extends BaseItemHolder<GameRefundVo, GameRefundItemHolder.ViewHolder> {

    public GameRefundItemHolder(Context context) {
        super(context);
    }

    /**
     * checkLogin runs only when a fragment is attached; if it returns false, nothing is opened.
     */
    private void onRefundClick(View v) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            _mFragment.startFragment(new RefundMainFragment());
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_refund;
    }


    /**
     * Inner, non-static class, so each instance keeps a reference to its enclosing holder.
     */
    public class ViewHolder extends AbsHolder {

        private AppCompatImageView refundImage;

        public ViewHolder(View itemView) {
            super(itemView);

            refundImage = (AppCompatImageView) findViewById(R.id.iv);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameRefundVo refundVo) {
        // The listener is set again on every bind and does not depend on the bound value.
        holder.refundImage.setOnClickListener(v -> onRefundClick(v));
    }
}
