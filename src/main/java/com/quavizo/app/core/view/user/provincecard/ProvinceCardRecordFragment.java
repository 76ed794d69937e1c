package com.quavizo.app.core.view.user.provincecard;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The money card's record screen, opened from the money card page: its title over an empty page.
 */
public class ProvinceCardRecordFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_province_card_record;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.province_card_record_title));
    }
}
