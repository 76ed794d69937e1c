/*
 * Renders the empty state for a cash-card list as a row with two text links, one opening
 * NewUserVipFragment1 and one opening CommunityIntegralMallFragment. The view holder finds both
 * links once, and each bind attaches click handlers that push the fragment through _mFragment when
 * a link is tapped.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.CashCardEmptyVo;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.zszsy.gamegh.R;

public class CashCardEmptyHolder extends BaseItemHolder<CashCardEmptyVo, CashCardEmptyHolder.ViewHolder> {
    public CashCardEmptyHolder(Context context) {
        super(context);
    }

    /**
     * The clicked view is ignored, and each tap builds a new fragment instance, so two taps push
     * two pages.
     */
    private void jumpToVip(View view) {
        _mFragment.startFragment(new NewUserVipFragment1());
    }

    private void jumpToIntegralMall(View view) {
        _mFragment.startFragment(new CommunityIntegralMallFragment());
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CashCardEmptyVo data) {
        // setOnClickListener replaces any earlier listener, so a recycled row holds exactly these
        // two handlers after binding; the data object is not read.
        holder.jumpLink1.setOnClickListener(this::jumpToVip);
        holder.jumpLink2.setOnClickListener(this::jumpToIntegralMall);
    }

    public class ViewHolder extends AbsHolder {
        private TextView jumpLink1;
        private TextView jumpLink2;

        public ViewHolder(View itemView) {
            super(itemView);
            jumpLink1 = itemView.findViewById(R.id.tv_jump1);
            jumpLink2 = itemView.findViewById(R.id.tv_jump2);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_cash_card_empty;
    }
}
