/*
 * Stand-in for the XRecyclerView library (not served by any registry): a RecyclerView with header views, a
 * load-more call when the list is scrolled to its end, and the refresh / load-more / no-more states the project
 * sets. Written from the project's calls; it draws no pull-to-refresh header.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's adapter is wrapped in HeaderAdapter, which shifts each row position by the header
 * count and gives headers view types from HEADER_TYPE_BASE upward, while getAdapter still returns
 * the project's adapter. Refreshing, loading more and no-more are only flags here that gate the
 * load-more call; unlike the library, no footer row is added and no loading or no-more view is
 * shown.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int HEADER_TYPE_BASE = -100000;

    private final List<View> headerViews = new ArrayList<>();
    private Adapter adapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** The library shows the time of the last refresh in its pull header; this stand-in has no header. */
    public void setRefreshTimeVisible(boolean visible) {
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }

    /** Starts a refresh as a pull would. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (getAdapter() != null) {
            super.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter == null ? null : new HeaderAdapter());
    }

    /** The adapter the project set (the rows below the headers). */
    @Nullable
    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager pass this check,
        // so a StaggeredGridLayoutManager never triggers onLoadMore here, unlike the library,
        // which also handles staggered grids.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || noMore
                || refreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /** Puts the header views above the project's rows. */
    private class HeaderAdapter extends Adapter<ViewHolder> {

        HeaderAdapter() {
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start + headerViews.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isHeader(ViewHolder holder) {
            return holder.getItemViewType() < HEADER_TYPE_BASE + headerViews.size()
                    && holder.getItemViewType() >= HEADER_TYPE_BASE;
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerViews.size() ? HEADER_TYPE_BASE + position
                    : adapter.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headerViews.size()) {
                return new ViewHolder(headerViews.get(viewType - HEADER_TYPE_BASE)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                adapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= headerViews.size()) {
                adapter.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!isHeader(holder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isHeader(holder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isHeader(holder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return !isHeader(holder) && adapter.onFailedToRecycleView(holder);
        }
    }
}
