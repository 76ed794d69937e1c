package com.quavizo.app.core.view.strategy;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The page on how to play games at a discount, opened from the server page's picture: its title over an empty page.
 */
public class DiscountStrategyFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discount_strategy;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.discount_strategy_title));
    }
}
