/*
 * Shows the logged-in user's currently played games as a paged list of 12 per request, fetched
 * through MyPlayGameViewModel. First display, pull-to-refresh and state refresh all reset to page
 * 1 through reloadFirstPage, and load-more advances the page through loadNextPage; both then go
 * through loadPlayGames. The shared pageIndex field is read inside the response callback to decide
 * whether to replace or extend the list. It is also rolled back when a later page fails, so the
 * next load-more asks for the same page again.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.FavouriteGameHeaderItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyPlayGameViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class MyPlayGameFragment extends BaseListFragment<MyPlayGameViewModel> {

    /**
     * One-based page to request next; loadNextPage raises it before the call, reloadFirstPage sets
     * it to 1, and the callback's onAfter may lower it again.
     */
    private int pageIndex = 1;
    /**
     * Reported to the base list through getPageSize and also sent as the page size of every
     * request.
     */
    private int playGamePageSize = 12;

    @Override
    protected String getUmengPageName() {
        return "正在玩";
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MY_PLAY_GAME;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Falls back to this fragment when it is not nested, so the tag_fragment entry is never
        // null.
        BaseFragment parentFragment = getParentFragment() == null ? this : ((BaseFragment) getParentFragment());
        return new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .register(FavouriteGameHeadVo.class, new FavouriteGameHeaderItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, parentFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageSize() {
        return playGamePageSize;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast needs the RecyclerView's parent to be a LinearLayout; both side margins become
        // 20dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtils.dip2px(_mActivity, 20f);
        layoutParams.rightMargin = DisplayUtils.dip2px(_mActivity, 20f);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (pageIndex < 0) {
            return;
        }
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadFirstPage();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    private void loadPlayGames() {
        // When not logged in it returns before any request is made, so none of the callback's
        // onAfter steps (showSuccess, finishLoading) run for this attempt.
        if (!UserInfoModel.getInstance().isLogined()) {
            return;
        }
        int uid = UserInfoModel.getInstance().getUserInfo().getUid();
        if (null != mViewModel) {
            // Captures the page this request is for, because pageIndex may change before the
            // response arrives.
            final int requestPage = pageIndex;
            mViewModel.getPlayGameList(uid, pageIndex, playGamePageSize, new ResultCallback<GameListVo>() {
                // Set only when the response state is OK, so onAfter can tell a failed or rejected
                // page apart from a good one.
                private boolean loaded;

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Rolls back only a failed later page that is still current: if page 3 fails,
                    // pageIndex goes from 3 to 2, and the next load-more asks for page 3 again. A
                    // reload to page 1 in the meantime is left alone.
                    if (!loaded && requestPage > 1 && pageIndex == requestPage) {
                        pageIndex--;
                    }

                    showSuccess();
                    finishLoading();
                }

                @Override
                public void onSuccess(GameListVo gameListVo) {
                    if (null != gameListVo) {
                        if (gameListVo.isStateOK()) {
                            loaded = true;
                            if (null != gameListVo.getData()) {
                                // Page 1 clears old rows first, so a refresh replaces the list
                                // instead of adding to it.
                                if (pageIndex == 1) {
                                    clearData();
                                }
                                appendData(gameListVo.getData());
                            } else {
                                // A null data list means an empty first page, which shows the
                                // placeholder image, while on a later page it marks the end of the
                                // list.
                                if (pageIndex == 1) {
                                    clearData();
                                    addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    setNoMoreData(true);
                                }
                                notifyAdapterChanged();
                            }
                        } else {
                            // A rejected state shows the server message and leaves loaded false,
                            // so a later page is rolled back in onAfter.
                            ToastUtils.showError(_mActivity, gameListVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    private void loadNextPage() {
        if (null != mViewModel) {
            // Raised before the request because loadPlayGames reads the field directly.
            pageIndex++;
            loadPlayGames();
        }
    }

    private void reloadFirstPage() {
        if (null != mViewModel) {

            pageIndex = 1;
            loadPlayGames();
        }

    }
}
