/*
 * Base fragment for screens that show a paged list in an XRecyclerView inside a shared list
 * layout. initView finds the layout's views, optionally adds a status bar and a title-right view,
 * creates the two DataList buffers, then builds the adapter and layout manager from subclass hooks
 * and registers itself for pull-to-refresh and load-more. onRefresh and onLoadMore only set the
 * isLoadingMore and isRefreshing flags; neither starts a load here. Results come back either
 * through handleLoadedData, which appends or replaces according to isLoadingMore, or through
 * pageCallback and showPage, which work from page numbers. In both paths a page with fewer rows
 * than getPageSize() marks the list as having no more data, and finishLoading ends both the
 * refresh and load-more indicators.
 */
package com.quavizo.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.zszsy.gamegh.R;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntSupplier;

import callback.ResultCallback;
import data.DataList;
import utils.ToastUtils;

public abstract class BaseListFragment<T extends AbsViewModel> extends BaseFragment<T> implements XRecyclerView.LoadingListener {
    protected XRecyclerView recyclerView;
    protected BaseRecyclerAdapter adapter;

    /**
     * Rows shown after a refresh: replacePage hands this same list object to the adapter through
     * setDatas, and appendPage adds to it. Null until initView runs.
     */
    private DataList dataList;
    /**
     * Staging buffer used by replacePage; both replacePage and appendPage leave it empty when they
     * finish.
     */
    protected DataList tempList;

    private FrameLayout titleRightLayout;
    protected FrameLayout bottomLayout;

    protected FrameLayout fixTopLayout; //列表顶部布局

    private FrameLayout contentLayout;

    /**
     * Chooses the branch in handleLoadedData: true appends a page, false replaces the list. It
     * starts true, onLoadMore sets it true, and lazyLoad, onRefresh and appendPage set it false.
     */
    protected boolean isLoadingMore = true;
    /**
     * Set true at the start of appendPage and back to false by notifyItemsAdded, so it is false
     * once an append has finished.
     */
    protected boolean needsReload = true;
    protected boolean isRefreshing = false;

    protected LinearLayout rootLayout;
    /**
     * Default page size; a returned page with fewer rows than getPageSize() means there are no
     * further pages.
     */
    protected int pageSize = 20;

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    protected void stopRefreshing() {
        if (recyclerView != null) {
            recyclerView.reset();
        }
    }

    /**
     * Called once by initRecyclerView during initView; the adapter it returns is the one every
     * data method here writes to.
     */
    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Has no effect before initView creates the adapter, so call it from initView or later.
     */
    protected void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    protected void setOnItemLongClickListener(BaseRecyclerAdapter.OnItemLongClickListener onItemLongClickListener) {
        if (adapter != null)
            adapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public void setContentBackgroundColor(@ColorInt int color) {
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(color);
        }
    }

    /**
     * 是否显示状态栏
     *
     * @return
     */
    protected boolean shouldShowStatusBar() {
        return false;
    }

    /**
     * 分页大小
     *
     * @return
     */
    protected int getPageSize() {
        return pageSize;
    }

    /**
     * 初始化XRecyclerView
     */
    protected void initRecyclerView() {
        if (recyclerView != null) {
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(createLayoutManager());
            // Registering this fragment makes the list call onRefresh on a pull and onLoadMore
            // when more rows are wanted.
            recyclerView.setLoadingListener(this);

            //刷新当前时间是否可见
            recyclerView.setRefreshTimeVisible(true);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    protected void setNoMoreData(boolean noMore) {
        // The rest of the class drives this flag with one rule: fewer rows than getPageSize()
        // means true.
        recyclerView.setNoMore(noMore);
    }

    /**
     * 处理加载后的数据，加载更多（分页） or 下拉刷新
     *
     * @param dataList
     */
    protected void handleLoadedData(List<?> dataList) {
        // A null result returns without touching the flags, the adapter or the loading indicators.
        if (dataList == null) {
            return;
        }

        if (isLoadingMore) { // 加载更多
            // 继续分页
            appendPage(dataList);
        } else { // 下拉刷新
            //刷新页面
            replacePage(dataList);
        }
    }

    /**
     * 加载数据的结果返回 继续分页
     *
     * @param dataList
     */
    protected void appendPage(List<?> dataList) {
        // Worked case with pageSize 20: a page of 20 rows keeps paging open, while a page of 7
        // marks the list as having no more data.
        this.needsReload = true;
        isLoadingMore = false; // 关闭
        // 添加数据到dataList
        this.dataList.addAll(dataList);

        //是否还有更多数据
        if (dataList.size() < getPageSize()) {

            notifyItemsAdded(dataList, true); //没有更多数据

        } else {

            notifyItemsAdded(dataList, false); // 还有更多数据

        }
        // 清空临时的数据集合
        tempList.clear();
    }

    /**
     * 刷新列表 替换集合并显示在页面
     *
     * @param dataList
     */
    protected void replacePage(List<?> dataList) {
        // The new rows pass through tempList so that dataList is cleared and refilled in place,
        // and the adapter keeps working on the same list object. The no-more test uses the size of
        // the new rows, not of dataList.
        tempList.addAll(dataList);

        this.dataList.clear();
        this.dataList.addAll(tempList);
        //是否还有更多数据
        if (dataList.size() < getPageSize()) {

            refreshList(this.dataList, true); //没有更多数据

        } else {

            refreshList(this.dataList, false); // 还有更多数据

        }
        // 清空temp数据集合
        tempList.clear();

        // Only a replace clears isRefreshing; appendPage leaves it as it is.
        isRefreshing = false;
    }

    /**
     * Ends both indicators whichever one was running, and does nothing before findViews has run.
     */
    public void finishLoading() {
        if (recyclerView == null)
            return;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * setDatas swaps the adapter's list reference without notifying anything, so the full redraw
     * on the next line is what shows the new rows.
     */
    private void refreshList(List<Object> data, boolean noMore) {
        if (recyclerView == null)
            return;
        recyclerView.refreshComplete();
        adapter.setDatas(data);
        adapter.notifyDataSetChanged();
        setNoMoreData(noMore);
    }

    protected void notifyAdapterChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 添加条目
     *
     * @param dataList
     */
    protected void appendData(List<?> dataList) {
        // Adds to the adapter's own item list, not to dataList. A null list changes nothing,
        // including the no-more state; with pageSize 20, 20 rows keep paging open and 5 rows close
        // it.
        if (dataList != null) {
            adapter.addItems(dataList);
            adapter.notifyDataSetChanged();

            setNoMoreData(dataList != null && dataList.size() < getPageSize());
        }
    }

    /**
     * The range starts at the adapter's item count minus the new rows: for example, 45 items after
     * adding 5 gives a start of 40 and a count of 5. A full redraw then follows.
     */
    private void notifyItemsAdded(List<?> dataList, boolean noMore) {
        if (dataList == null) {
            adapter.notifyItemRangeChanged(adapter.getItemsAny().size() - 1, adapter.getItemsAny().size());
        } else {
            adapter.notifyItemRangeChanged(adapter.getItemsAny().size() - dataList.size(), dataList.size());
        }
        adapter.notifyDataSetChanged();

        needsReload = false;

        setNoMoreData(noMore);
    }


    /**
     * Null items are skipped. adapter.addItem already posts its own insert notice, and
     * addItemAndNotify adds a full redraw on top of that.
     */
    protected void addItem(Object item) {
        if (item != null) {
            adapter.addItem(item);
        }
    }

    protected void addItemAndNotify(Object item) {
        if (item != null) {
            adapter.addItem(item);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows {@code rows} as page {@code page} of a paged list: page 1 replaces the rows; an empty page ends
     * paging, and an empty first page shows the empty row.
     */
    protected void showPage(int page, List<?> rows) {
        // Worked cases: page 1 with no rows clears the list, shows a single empty row and stops
        // paging; page 3 with rows appends them after the earlier pages.
        if (page == 1) {
            clearData();
        }
        if (rows != null && !rows.isEmpty()) {
            appendData(rows);
        } else {
            if (page == 1) {
                addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
            }
            setNoMoreData(true);
        }
    }

    /**
     * The callback of a paged list's load: a reply that is not OK shows its message (onPageRefused), a loaded
     * reply's {@code rows} show as the page that {@code page} gives then (showPage), a failure shows as an error,
     * and either way the loading ends. A later page that is not loaded runs {@code pageBack} if {@code page} still
     * gives it, so that the next load asks for it again.
     */
    protected <T extends BaseVo> ResultCallback<T> pageCallback(IntSupplier page, Function<T, List<?>> rows,
            Runnable pageBack) {
        // The page is read twice: once here, when the callback is built, and once again on
        // success, so the rows show as whatever page is current when the reply arrives.
        final int requestedPage = page.getAsInt();
        return new ResultCallback<T>() {
            // Set only by an OK reply, so null and refused replies count as not loaded, just like
            // failures.
            private boolean loaded;

            @Override
            public void onSuccess(T data) {
                // A null reply shows nothing, but onAfter still ends the loading.
                if (data == null) {
                    return;
                }
                if (!data.isStateOK()) {
                    onPageRefused(data.getMsg());
                    return;
                }
                loaded = true;
                showPage(page.getAsInt(), rows.apply(data));
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtils.showError(_mActivity, msg);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Example: requestedPage is 3 and the load fails while page still gives 3, so
                // pageBack runs. If a refresh has meanwhile reset page to 1, pageBack is skipped
                // and the reset counter stays as it is.
                if (!loaded && requestedPage > 1 && page.getAsInt() == requestedPage) {
                    pageBack.run();
                }
                // Runs for every outcome, whether the reply was OK, refused, null or failed.
                showSuccess();
                finishLoading();
            }
        };
    }

    /** Shows the message of a paged list's reply that is not OK, as an error. */
    protected void onPageRefused(String msg) {
        // Subclasses can override this to show a refused reply in another way.
        ToastUtils.showError(_mActivity, msg);
    }

    /**
     * adapter.clear already posts a full change; the second notice here repeats it.
     */
    protected void clearData() {
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
    }

    protected void addStatusBarView() {
        if (shouldShowStatusBar()) {
            View statusBar = LayoutInflater.from(_mActivity).inflate(R.layout.layout_status_bar, null);
            if (rootLayout != null)
                rootLayout.addView(statusBar, 0);
            if (isSetImmersiveStatusBar()) {
                setImmersiveStatusBar(true);
            }
        }
    }

    /**
     * 设置列表头部视图
     *
     * @param headerView
     */
    protected void addHeaderView(View headerView) {
        if (recyclerView != null) {
            recyclerView.addHeaderView(headerView);
        }
    }

    /**
     * 返回顶部标题栏右侧View
     *
     * @return
     */
    protected View getTitleRightView() {
        return null;
    }

    protected void addTitleRightView() {
        // Nothing is added unless a subclass returns a view from getTitleRightView and the layout
        // has the title-right container.
        View view = getTitleRightView();
        if (view != null) {
            if (titleRightLayout != null) {
                titleRightLayout.addView(view);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    /**
     * Must run before anything that uses these fields. A field stays null if fragment_list lacks
     * its id, which is why most methods here check for null.
     */
    protected void findViews() {
        rootLayout = findViewById(R.id.ll_rootview);
        recyclerView = findViewById(R.id.recycler_view);

        titleRightLayout = findViewById(R.id.fl_title_right);

        bottomLayout = findViewById(R.id.fl_list_bottom);

        fixTopLayout = findViewById(R.id.fl_list_fix_top);

        contentLayout = findViewById(R.id.fl_content_layout);

    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // The order matters: addStatusBarView and addTitleRightView use the views that findViews
        // sets, and the buffers must exist before any result reaches replacePage or appendPage.
        findViews();
        addStatusBarView();

        addTitleRightView();

        dataList = new DataList();
        tempList = new DataList();
        initRecyclerView();
    }

    /** Shows page {@code index} of the tabbed screen this list is a page of, if it is one. */
    public void switchToPage(int index) {
        // Does nothing unless the parent fragment is a BaseViewPagerFragment; it sets the parent's
        // pager directly through its package-visible field.
        if (getParentFragment() instanceof BaseViewPagerFragment) {
            ((BaseViewPagerFragment<?>) getParentFragment()).viewPager.setCurrentItem(index);
        }
    }

    /** Opens the game list of one genre of a game type. */
    public void goToGenreGameList(int gameType, int genreId) {
        // Both ids are passed on as decimal strings.
        startFragment(GameClassificationFragment.newInstanceWithGenre(String.valueOf(gameType), String.valueOf(genreId)));
    }

    protected void enablePullRefresh(boolean enable) {
        if (recyclerView != null) {
            recyclerView.setPullRefreshEnabled(enable);
        }
    }

    protected void enableLoadMore(boolean enable) {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(enable);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Clearing the flag after the base lazy load makes the first result handled by
        // handleLoadedData replace the list instead of appending to it.
        isLoadingMore = false;
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // Only sets the mode for the next result; the load itself is not started here.
        isLoadingMore = true;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Puts the fragment into replace mode; isRefreshing stays true until replacePage finishes.
        isRefreshing = true;
        isLoadingMore = false;
    }

}
