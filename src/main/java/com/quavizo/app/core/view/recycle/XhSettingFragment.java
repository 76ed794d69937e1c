/*
 * Shows a paged, searchable and sortable list of games from RecycleViewModel.getXhGameList in an
 * XRecyclerView, with one row per game. The fields page, sortOrder and keyword hold the query
 * state. Each trigger (lazy load, pull-to-refresh, load-more, a pause in typing, a sort choice in
 * the popup) updates that state and then calls loadData, whose callback clears the adapter on page
 * 1 and appends on later pages. loadData uses the adapter and recyclerView that bindView assigns,
 * so bindView has to run first. Tapping a game row opens XhSettingGameFragment, and event 70001
 * changes the count shown on matching rows in place.
 */
package com.quavizo.app.core.view.recycle;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.recycle.XhGameListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleEventVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.recycle.holder.XhGameListHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.recycle.RecycleViewModel;
import com.zszsy.gamegh.R;

import popup.PopupDialog;

import callback.ResultCallback;

import utils.ToastUtils;

import event.EventMessage;

/**
 * Uses mViewModel, _mActivity, findViewById and startFragment from BaseFragment, with the view
 * model typed as RecycleViewModel.
 */
public class XhSettingFragment extends BaseFragment<RecycleViewModel> {

    ImageView clearButton;
    XRecyclerView recyclerView;
    EditText searchEdit;
    TextView sortLabel;

    /**
     * Holds the 1-based page to request next from the server. The value -1 marks that the last
     * page was empty, and onLoadMore does nothing while it is -1.
     */
    int page = 1;
    private BaseRecyclerAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks can cancel the search that is still
     * pending before a new one is posted.
     */
    private final Runnable searchRunnable = () -> loadData();

    /**
     * sortType (1 to 3) selects the highlighted popup row, and sortOrder is the matching value
     * sent to the server. The apply*Sort methods always change both together, and the starting
     * pair matches option 1.
     */
    int sortType = 1;
    String sortOrder = "logintime_desc";
    /**
     * Holds the trimmed search text, which is empty when the box is blank or only whitespace.
     */
    String keyword = "";

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xh_setting;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        showSuccess();
        initActionBackBarAndTitle("小号管理");
        bindView();
        findViewById(R.id.tv_explain).setOnClickListener(v -> BrowserActivity.start(this._mActivity, "https://hd.portal.example/index.php/Diy?pid=289"));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // With no view model, nothing is requested, and the refresh and load-more spinners are not
        // completed either.
        if (mViewModel != null) {
            // Captures the page this request was made for, so that onAfter can tell whether a
            // later refresh or sort has already changed page.
            final int requestedPage = this.page;
            mViewModel.getXhGameList(this.sortOrder, this.keyword, this.page, new ResultCallback<XhGameListVo>() {
                // Set only when the server reports an OK state. onAfter reads it to decide whether
                // to roll the page back.
                private boolean loaded;

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(XhGameListVo xhGameListVo) {
                    if (xhGameListVo != null) {
                        if (xhGameListVo.isStateOK()) {
                            loaded = true;
                            if (xhGameListVo.getData() != null && !xhGameListVo.getData().isEmpty()) {
                                // A first-page response replaces the list, which drops the results
                                // of the previous search or sort order. Later pages append to it.
                                if (page == 1) {
                                    adapter.clear();
                                }
                                adapter.addItems(xhGameListVo.getData());
                            } else {
                                // An empty first page shows a single empty-data placeholder. An
                                // empty later page adds a no-more row after the existing items.
                                if (page == 1) {
                                    adapter.clear();
                                    EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_1);
                                    adapter.addItem(emptyDataVo);
                                } else {
                                    adapter.addItem(new NoMoreDataVo());
                                }
                                // Either kind of empty page ends paging until onRefresh, a new
                                // search or a new sort sets page back to 1.
                                page = -1;
                                recyclerView.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // loaded stays false in this case, so onAfter can undo the page
                            // increment.
                            ToastUtils.show(_mActivity, xhGameListVo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Rolls back a failed load-more. For example, if loading page 3 fails, page
                    // returns to 2, and the next load-more requests page 3 again. The check is
                    // skipped when page has changed since the request, and for page 1, so that a
                    // reset is never undone.
                    if (!loaded && page == requestedPage && page > 1) {
                        page--;
                    }
                    // Both spinners are stopped after every request, because either a refresh or a
                    // load-more may have started it.
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
            });
        }
    }

    private void bindView() {
        clearButton = findViewById(R.id.iv_delete);
        searchEdit = findViewById(R.id.et_search);
        sortLabel = findViewById(R.id.tv_select);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new BaseRecyclerAdapter.Builder()
                .register(XhGameListVo.class, new XhGameListHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // When page is -1 (no more data), a swipe for more does nothing.
                if (page != -1) {
                    page++;
                    loadData();
                }
            }
        });

        sortLabel.setOnClickListener(v -> showSelectPopup(sortLabel, R.layout.pop_xh_setting_select));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets to page 1 straight away, so that the delayed search replaces the list
                // instead of appending to it.
                page = 1;
                String text = s.toString().trim();
                clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                keyword = text.isEmpty() ? "" : text;
                // debounce: search only after typing pauses
                mainHandler.removeCallbacks(searchRunnable);
                mainHandler.postDelayed(searchRunnable, 500);
            }
        });
        // Setting the text to empty fires afterTextChanged. That hides this button, clears keyword
        // and schedules a reload of page 1.
        clearButton.setOnClickListener(v -> searchEdit.setText(""));
        adapter.setOnItemClickListener((view, position, data) -> onItemClick(view, position, data));
    }

    private void onItemClick(View view, int position, Object data) {
        // Placeholder rows (empty data and no more data) are ignored. Only game rows open the
        // per-game screen.
        if (data instanceof XhGameListVo) {
            XhGameListVo gameListVo = (XhGameListVo) data;
            startFragment(XhSettingGameFragment.newInstance(gameListVo.getGameid(), gameListVo.getGamename()));
        }
    }

    private void showSelectPopup(View anchorView, int layoutResId) {
        // A layout id of 0 is not a valid layout, so no popup is shown for it.
        if (layoutResId == 0) {
            return;
        }
        View contentView = LayoutInflater.from(this._mActivity).inflate(layoutResId, null);
        TextView tvItem1 = contentView.findViewById(R.id.tv_item1);
        TextView tvItem2 = contentView.findViewById(R.id.tv_item2);
        TextView tvItem3 = contentView.findViewById(R.id.tv_item3);
        View item2 = contentView.findViewById(R.id.item2);
        View item3 = contentView.findViewById(R.id.item3);
        // Highlights the row for the current sortType when the popup opens. Any other value leaves
        // the styling from the layout as it is.
        switch (sortType) {
            case 1:
                tvItem1.setTextColor(Color.parseColor("#4E76FF"));
                tvItem2.setTextColor(Color.parseColor("#232323"));
                tvItem3.setTextColor(Color.parseColor("#232323"));
                tvItem1.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                item2.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
                item3.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
                break;
            case 2:
                tvItem1.setTextColor(Color.parseColor("#232323"));
                tvItem2.setTextColor(Color.parseColor("#4E76FF"));
                tvItem3.setTextColor(Color.parseColor("#232323"));
                tvItem1.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
                item2.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                item3.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
                break;
            case 3:
                tvItem1.setTextColor(Color.parseColor("#232323"));
                tvItem2.setTextColor(Color.parseColor("#232323"));
                tvItem3.setTextColor(Color.parseColor("#4E76FF"));
                tvItem1.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
                item2.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
                item3.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                break;
        }
        PopupDialog popup = new PopupDialog.Builder(this._mActivity)
                .setView(contentView)
                .setFocusable(true)
                .setDimAmount(0.7f)
                .size(-2, -2)
                .setOutsideTouchable(true)
                .create();
        popup.setBackgroundAlpha(0.7f);
        // Each choice gets the views and the popup, so that it can restyle the open popup before
        // closing it.
        tvItem1.setOnClickListener(v -> applyLoginTimeSort(tvItem1, tvItem2, tvItem3, item2, item3, popup, v));
        item2.setOnClickListener(v -> applyCountAscSort(tvItem1, tvItem2, tvItem3, item2, item3, popup, v));
        item3.setOnClickListener(v -> applyCountDescSort(tvItem1, tvItem2, tvItem3, item2, item3, popup, v));
        // Passes an x offset of minus half the anchor's width. For example, an anchor 200 px wide
        // gives an offset of -100.
        popup.showAsDropDown(anchorView, -(anchorView.getWidth() / 2), 0);
    }

    /**
     * Stores the new sort state and resets to page 1, so that loadData replaces the list. It
     * applies the same styling as case 1, reloads, and then dismisses the popup.
     */
    private void applyLoginTimeSort(TextView tvItem1, TextView tvItem2, TextView tvItem3, View item2, View item3, PopupDialog popup, View clickedView) {
        sortType = 1;
        page = 1;
        sortOrder = "logintime_desc";
        sortLabel.setText("\u6700\u8fd1\u767b\u5f55");
        tvItem1.setTextColor(Color.parseColor("#4E76FF"));
        tvItem2.setTextColor(Color.parseColor("#232323"));
        tvItem3.setTextColor(Color.parseColor("#232323"));
        tvItem1.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
        item2.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
        item3.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
        loadData();
        popup.dismiss();
    }

    /**
     * Does the same as applyLoginTimeSort, but for sortType 2 and the "count_asc" order.
     */
    private void applyCountAscSort(TextView tvItem1, TextView tvItem2, TextView tvItem3, View item2, View item3, PopupDialog popup, View clickedView) {
        sortType = 2;
        page = 1;
        sortOrder = "count_asc";
        sortLabel.setText("\u5c0f\u53f7\u4e2a\u6570\u5347\u5e8f");
        tvItem1.setTextColor(Color.parseColor("#232323"));
        tvItem2.setTextColor(Color.parseColor("#4E76FF"));
        tvItem3.setTextColor(Color.parseColor("#232323"));
        tvItem1.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
        item2.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
        item3.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
        loadData();
        popup.dismiss();
    }

    /**
     * Does the same as applyLoginTimeSort, but for sortType 3 and the "count_desc" order.
     */
    private void applyCountDescSort(TextView tvItem1, TextView tvItem2, TextView tvItem3, View item2, View item3, PopupDialog popup, View clickedView) {
        sortType = 3;
        page = 1;
        sortOrder = "count_desc";
        sortLabel.setText("\u5c0f\u53f7\u4e2a\u6570\u964d\u5e8f");
        tvItem1.setTextColor(Color.parseColor("#232323"));
        tvItem2.setTextColor(Color.parseColor("#232323"));
        tvItem3.setTextColor(Color.parseColor("#4E76FF"));
        tvItem1.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
        item2.setBackgroundResource(R.drawable.shape_white_big_radius_with_line_cccccc);
        item3.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
        loadData();
        popup.dismiss();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // a game's account count changed elsewhere: update the matching list item
        if (70001 == eventMessage.getCode()) {
            // The cast expects code 70001 to carry an XhRecycleEventVo. Any other payload type
            // throws ClassCastException.
            XhRecycleEventVo event = (XhRecycleEventVo) eventMessage.getData();
            // Goes through the whole list without stopping at the first match, so every row with
            // the same gameid is updated.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof XhGameListVo) {
                    XhGameListVo item = (XhGameListVo) adapter.getItems().get(i);
                    if (event.getGameid().equals(item.getGameid())) {
                        // count is stored as a string and must parse as an int, or
                        // Integer.parseInt throws NumberFormatException.
                        int count = Integer.parseInt(item.getCount());
                        // "del" lowers the count by one but never below 0. "reset" raises it by
                        // one, and any other action leaves it unchanged. For example, a count of
                        // "2" becomes "1" after a del and "3" after a reset.
                        if ("del".equals(event.getAction())) {
                            if (count > 0) {
                                item.setCount(String.valueOf(--count));
                            }
                        } else if ("reset".equals(event.getAction())) {
                            item.setCount(String.valueOf(++count));
                        }
                    }
                }
            }
            // Redraws the whole list, even when no row matched.
            adapter.notifyDataSetChanged();
        }
    }
}
