/*
 * Shows one unpaged list of items from CommunityViewModel.getWelfareActivi, loaded once while the
 * view is set up. An empty OK result shows a placeholder row, while a null or failed result adds
 * nothing and shows no message. Tapping an item passes its page type and parameter to
 * appJumpAction. An optional title argument, set through newInstance, turns on the status bar and
 * a back bar with that title.
 */
package com.quavizo.app.core.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.view.activity.holder.WelfareActiviItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;

public class WelfareActiviFragment extends BaseListFragment<CommunityViewModel> {
    /**
     * Null or empty when newInstance got no title; then shouldShowStatusBar returns false and no
     * title bar is set.
     */
    private String title;

    @Override
    protected boolean shouldShowStatusBar() {
        return !TextUtils.isEmpty(title);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        super.initView(savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            initActionBackBarAndTitle(title);
        }
        // With both gestures off, the only load is the refresh call at the end of initView.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        setOnItemClickListener((view, position, data) -> onItemClick(view, position, data));
        recyclerView.setBackgroundColor(Color.parseColor("#F4F4F5"));
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.item_updata_list_header, null);
        recyclerView.addHeaderView(headerView);

        refresh();
        showSuccess();
    }


    /**
     * Does nothing while mViewModel is null; there is no page counter to reset because the list is
     * not paged.
     */
    private void refresh() {
        if (mViewModel != null) {
            loadData();
        }
    }


    /**
     * The list is not cleared before a non-empty result is appended, so each load adds to the rows
     * already shown.
     */
    private void loadData() {
        mViewModel.getWelfareActivi(new ResultCallback<AdSwiperListVo>() {
            @Override
            public void onSuccess(AdSwiperListVo data) {
                if (data != null && data.isStateOK()) {
                    if (data.getData() == null || data.getData().isEmpty()) {
                        clearData();
                        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        setNoMoreData(true);
                        return;
                    }
                    appendData(data.getData());
                    notifyAdapterChanged();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Called from onAfter, after the success handling has run.
                finishLoading();
            }
        });
    }


    /**
     * Only AdSwiperBean rows navigate; the empty placeholder row is ignored.
     */
    private void onItemClick(View view, int position, Object data) {
        if (data != null && data instanceof AdSwiperListVo.AdSwiperBean) {
            AdSwiperListVo.AdSwiperBean bean = (AdSwiperListVo.AdSwiperBean) data;
            appJumpAction(new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam()));
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Item rows bind through WelfareActiviItemHolder and the EmptyDataVo placeholder through
     * EmptyItemHolder.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(AdSwiperListVo.AdSwiperBean.class, new WelfareActiviItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    /**
     * The "title" key must match the one read in initView.
     */
    public static WelfareActiviFragment newInstance(String title) {
        WelfareActiviFragment fragment = new WelfareActiviFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "福利活动";
    }
}
