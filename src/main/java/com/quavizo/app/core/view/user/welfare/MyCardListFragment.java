package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.core.vm.user.welfare.MyCardListViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import constants.StateEventKeys;

/**
 * The signed-in user's gift packs, opened from the user page and a game's gift page. It asks for the first page of
 * the gift cards and shows the load's state (loading, failed, loaded) over its title; it reads no field of the reply,
 * so no row is drawn.
 */
public class MyCardListFragment extends BaseFragment<MyCardListViewModel> {

    public static MyCardListFragment newInstance() {
        return new MyCardListFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_card_list;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GIFT_CARD_STATE;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.my_card_list_title));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mViewModel.loadGiftCards(1, 12, new ResultCallback<MyGiftCardListVo>() {
            @Override
            public void onSuccess(MyGiftCardListVo data) {
            }
        });
    }

    @Override
    protected void onStateRefresh() {
        lazyLoad();
    }
}
