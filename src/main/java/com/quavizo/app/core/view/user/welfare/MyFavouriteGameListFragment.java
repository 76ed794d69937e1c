/*
 * Shows the user's favourite games as a paged list. Lazy loading, pull-to-refresh and the state
 * view's retry all go through reload, which goes back to page 1, while onLoadMore moves one page
 * on. Both paths end in loadFavourites, whose callback clears the rows on page 1, appends new
 * rows, and sets pageIndex to -1 once a page comes back short or empty. Its onAfter then ends the
 * refresh or load-more. cancelFavouriteGame reuses the same path, reloading from page 1 after a
 * successful change.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyFavouriteGameListVo;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.FavouriteGameItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyFavouriteGameViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import constants.StateEventKeys;
import util.DisplayUtils;
import utils.ToastUtils;

/**
 * The "favourites" tab of "my games": the user's favourite games, 12 a page; a long press on a row takes the game
 * off the list.
 */
public class MyFavouriteGameListFragment extends BaseListFragment<MyFavouriteGameViewModel> {

    /**
     * The page last asked for, counted from 1; -1 means the last page has arrived and load-more
     * does nothing.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each request; a reply with fewer rows than this is taken as the last
     * page.
     */
    private final int pageCount = 12;

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.FAVOURITE_GAME_STATE;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is tagged with two fragments: the enclosing fragment, or this one when it
        // stands alone, and this fragment itself.
        BaseFragment parentFragment = getParentFragment() == null ? this : ((BaseFragment) getParentFragment());
        return new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameInfoVo.class, new FavouriteGameItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, parentFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected int getPageSize() {
        return pageCount;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // The cast needs the list's parent to be a LinearLayout, or it throws ClassCastException;
        // the 20dp side margins are converted to pixels for this screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtils.dip2px(_mActivity, 20f);
        layoutParams.rightMargin = DisplayUtils.dip2px(_mActivity, 20f);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        reload();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reload();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // After the last page (-1), no request is made.
        if (pageIndex < 0) {
            return;
        }
        pageIndex++;
        loadFavourites();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reload();
    }

    private void reload() {
        pageIndex = 1;
        loadFavourites();
    }

    private void loadFavourites() {
        if (mViewModel == null) {
            return;
        }
        // The page this request is for, kept so onAfter can tell whether pageIndex has moved on
        // since the request was sent.
        final int requestPage = pageIndex;
        mViewModel.getFavouriteGameList(pageIndex, pageCount, new ResultCallback<MyFavouriteGameListVo>() {
            // Set only by a reply with an OK state; it stays false for a null reply, an error
            // state or a request that never reaches onSuccess.
            private boolean loaded;

            @Override
            public void onSuccess(MyFavouriteGameListVo vo) {
                if (vo == null) {
                    return;
                }
                if (!vo.isStateOK()) {
                    ToastUtils.showError(_mActivity, vo.getMsg());
                    return;
                }
                loaded = true;
                if (vo.getData() != null && !vo.getData().isEmpty()) {
                    // Page 1 replaces the rows, as after a refresh or a removal; later pages add
                    // to them.
                    if (pageIndex == 1) {
                        clearData();
                    }
                    appendData(vo.getData());
                    // For example, 12 rows on page 1 leave paging open, while 5 rows on page 2 set
                    // -1 and show no more data.
                    if (vo.getData().size() < pageCount) {
                        pageIndex = -1;
                        setNoMoreData(true);
                    }
                } else if (pageIndex == 1) {
                    clearData();
                    addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                } else {
                    pageIndex = -1;
                    setNoMoreData(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Steps back a failed later page. If page 2 fails while pageIndex is still 2, it
                // returns to 1, so the next load-more asks for page 2 again. After a reload
                // pageIndex is 1, so it is left alone.
                if (!loaded && requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                // Runs after success and failure alike, so the state view leaves loading and the
                // refresh or load-more indicator stops.
                showSuccess();
                finishLoading();
            }
        });
    }

    /** Takes the game off the user's favourites, then shows the list again from its first page. */
    public void cancelFavouriteGame(GameInfoVo game) {
        if (mViewModel == null) {
            return;
        }
        // The game is already a favourite, so the toggle takes it off; a loading indicator covers
        // the request from onBefore to onAfter.
        mViewModel.toggleFavourite(game.getGameid(), new ResultCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                loading();
            }

            @Override
            public void onSuccess(BaseVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK()) {
                    // Goes back to page 1 so the removed row disappears from the list.
                    reload();
                } else {
                    ToastUtils.showError(_mActivity, vo.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }
        });
    }
}
