package com.quavizo.app.core.view.currency;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The platform-coin bill (the coins' top-ups and spending), opened from the top-up screen when the server gives no
 * bill page: its title over an empty page.
 */
public class CurrencyMainFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_currency_main;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.currency_main_title));
    }
}
