/*
 * Shows one user's game list as a paged vertical list inside a parent fragment. The user id comes
 * from the "uid" argument set by newInstance and is read in initView. lazyLoad, pull-to-refresh
 * and state refresh all restart at page 1 through initData, while load-more moves forward through
 * loadNextPage. Each request goes to the view model's getUserGameList, and its callback either
 * replaces or appends adapter rows, adding an empty or no-more placeholder when a page is empty.
 * currentPage is the state shared across calls: a failed later page steps it back, and an empty
 * later page sets it to -1 to stop further load-more.
 */
package com.quavizo.app.core.view.community.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.welfare.MyFavouriteGameListVo;
import com.quavizo.app.core.view.community.user.holder.CommunityGameItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.zszsy.gamegh.R;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

import utils.ToastUtils;

public class CommunityUserGameListFragment extends BaseListFragment<CommunityViewModel> {

    /**
     * Page being requested, starting at 1; -1 marks that an empty later page came back, and
     * load-more stays off until a refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per page, also reported by getPageSize; a page shorter than this is treated
     * as the last one.
     */
    private int pageCount = 12;

    private int userId;

    /**
     * Resetting to page 1 makes the success callback replace rows instead of appending them, so a
     * refresh after reaching page 3 reloads only page 1.
     */
    private void initData() {
        currentPage = 1;
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new TreeMap<>();
        params.clear();
        params.put("page", String.valueOf(currentPage));
        params.put("pagecount", String.valueOf(pageCount));

        if (null != mViewModel) {
            // The callback reads the currentPage field when the response arrives, so it acts on
            // the field's value at that time.
            mViewModel.getUserGameList(userId, currentPage, pageCount, new ResultCallback<MyFavouriteGameListVo>() {

                @Override
                public void onSuccess(MyFavouriteGameListVo data) {
                    // The content state is shown before the checks, so it appears even when data
                    // is null or its state is not OK.
                    showSuccess();
                    if (null != data) {
                        if (data.isStateOK()) {
                            if (null != data.getData() && !data.getData().isEmpty()) {
                                // Page 1 replaces every row, including any earlier placeholder,
                                // and later pages append. With 12 per page, a 7-row first page
                                // fills the list and also turns on the end footer.
                                if (currentPage == 1) {
                                    adapter.setDatas(data.getData());
                                } else {
                                    adapter.addItems(data.getData());
                                }
                                //数据量小于pageCount则显示到底提示
                                if (data.getData().size() < pageCount) {
                                    recyclerView.setNoMore(true);
                                }
                            } else {
                                // An empty first page leaves one empty-data placeholder. An empty
                                // later page appends a no-more row and sets currentPage to -1,
                                // which onLoadMore checks.
                                if (currentPage == 1) {
                                    adapter.clear();
                                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    currentPage = -1;
                                    adapter.addItem(new NoMoreDataVo());
                                }
                                //最后一页
                                recyclerView.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-OK state leaves the rows untouched and only shows the server
                            // message.
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    finishLoading();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // A failed later page is stepped back so the next load-more asks for it again.
                    // For example, a failure on page 3 leaves currentPage at 2, and loadNextPage
                    // retries 3. Page 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    showSuccess();
                }
            });
        }
    }

    /**
     * The counter is raised before loading, so loadData requests the new page number.
     */
    private void loadNextPage() {
        currentPage++;
        loadData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    public static CommunityUserGameListFragment newInstance(int uid) {
        CommunityUserGameListFragment fragment = new CommunityUserGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isSetImmersiveStatusBar() {
        return false;
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The parent fragment is used when there is one, so it must be a BaseFragment for this
        // cast. Otherwise this fragment is used.
        BaseFragment topFragment = (getParentFragment() == null) ? this : (BaseFragment) getParentFragment();
        // Each row class maps to its holder: GameInfoVo for game rows, and EmptyDataVo and
        // NoMoreDataVo for the placeholders. Both fragment tags are attached for the holders to
        // read.
        return new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new CommunityGameItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, topFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // userId stays 0 when the fragment was created without arguments.
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
        super.initView(savedInstanceState);


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page means an empty later page already came back, so no request is sent.
        if (currentPage < 0) {
            return;
        }
        loadNextPage();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
