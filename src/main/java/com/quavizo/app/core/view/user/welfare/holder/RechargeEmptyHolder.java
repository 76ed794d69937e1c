/*
 * Shows the empty-state row of the recharge record list, and its only behaviour is a jump button.
 * Binding ignores the RechargeEmptyVo content and just wires the button. A tap pushes a new
 * NewProvinceCardFragment1 through the hosting fragment.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.RechargeEmptyVo;
import com.quavizo.app.core.view.user.provincecard.NewProvinceCardFragment1;
import com.zszsy.gamegh.R;

/**
 * @describe 充值记录为空 Holder
 */
public class RechargeEmptyHolder extends BaseItemHolder<RechargeEmptyVo, RechargeEmptyHolder.ViewHolder> {

    public RechargeEmptyHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RechargeEmptyVo data) {

        holder.jumpTv.setOnClickListener(view -> onJumpClick(view));

    }

    /**
     * _mFragment is used without a null check, so the holder's hosting fragment must be set before
     * the button can be tapped.
     */
    private void onJumpClick(View view) {
        _mFragment.startFragment(new NewProvinceCardFragment1());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_recharge_empty;
    }

    public class ViewHolder extends AbsHolder {
        private TextView jumpTv;

        public ViewHolder(View itemView) {
            super(itemView);
            jumpTv = itemView.findViewById(R.id.tv_jump);
        }
    }
}
