/*
 * Builds on BaseListFragment: createAdapter and createLayoutManager set up the list, and initView
 * sets the title and turns load-more off. Both lazyLoad and each pull-to-refresh call
 * loadCollection, which fetches one container by the id from the arguments. On a good response it
 * replaces the list with a GameCollectionTextVo header built from the response, followed by the
 * container's games. onAfter ends the loading and refreshing state.
 */
package com.quavizo.app.core.view.main.new0809;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.new0809.GameCollectionTextVo;
import com.quavizo.app.core.data.model.game.new0809.GameContainerVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.homepage.holder.MainGameNormalItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.GameCollectionTextItemHolder;
import com.quavizo.app.core.vm.main.BtGameViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * A home-page game collection ("合集") opened from its container: the collection's subtitle and description, then
 * every one of its games (the home page shows only the first three).
 */
public class NewMainPageGameCollectionFragment extends BaseListFragment<BtGameViewModel> {

    private static final String ARG_SHOW_BACK = "show_back";
    private static final String ARG_CONTAINER_ID = "container_id";

    /** {@code showBack}: whether the title bar has a back button; {@code containerId}: the collection shown. */
    public static NewMainPageGameCollectionFragment newInstance(boolean showBack, int containerId) {
        NewMainPageGameCollectionFragment fragment = new NewMainPageGameCollectionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BACK, showBack);
        args.putInt(ARG_CONTAINER_ID, containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Only the header class and ImageDataBean are registered; items of any other class have no
        // holder here.
        return new BaseRecyclerAdapter.Builder<>()
                .register(GameCollectionTextVo.class, new GameCollectionTextItemHolder(_mActivity))
                .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_collection_title),
                requireArguments().getBoolean(ARG_SHOW_BACK));
        // Load-more is off because a single request returns the whole collection; only refresh
        // loads it again.
        enableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadCollection();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollection();
    }

    private void loadCollection() {
        // A load before the view model exists is skipped without a message.
        if (mViewModel == null) {
            return;
        }
        mViewModel.getGameContainer(requireArguments().getInt(ARG_CONTAINER_ID), new ResultCallback<GameContainerVo>() {
            @Override
            public void onSuccess(GameContainerVo containerVo) {
                // A null response is dropped silently, leaving the current list.
                if (containerVo == null) {
                    return;
                }
                // A failed state or a missing data block shows the server's message as an error
                // and also keeps the current list.
                if (!containerVo.isStateOK() || containerVo.getData() == null) {
                    ToastUtils.showError(_mActivity, containerVo.getMsg());
                    return;
                }
                // The header takes the response's sub_title and description and is added straight
                // after clearData, so it becomes the first row.
                GameCollectionTextVo head = new GameCollectionTextVo();
                head.sub_title = containerVo.getData().getSub_title();
                head.description = containerVo.getData().getDescription();
                // clearData comes before the adds, so a refresh replaces the rows rather than
                // appending to them; the adapter is told once, after all the items are in.
                clearData();
                addItem(head);
                // A null game list still leaves the header alone on the page.
                if (containerVo.getData().getList() != null) {
                    appendData(containerVo.getData().getList());
                }
                notifyAdapterChanged();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtils.showError(_mActivity, msg);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // These calls sit in onAfter rather than in onSuccess, so the early returns there
                // still end the loading state.
                showSuccess();
                finishLoading();
            }
        });
    }
}
