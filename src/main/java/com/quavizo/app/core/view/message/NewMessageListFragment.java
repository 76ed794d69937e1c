/*
 * Shows the system message list as a child page, using BaseListFragment's list with
 * pull-to-refresh and load-more turned off. initView reads an optional "message_type" argument,
 * loads the first page and passes a bundle holding that type to setFragmentResult with code -1.
 * loadMessages fills the list through the base class's clearData, appendData and addItemAndNotify,
 * with the same page-1 and end-of-data rules as MessageMainFragment's system loader. Refresh and
 * load-more only request pages when the type is 2, and newInstance sets no type, so it stays 0.
 */
package com.quavizo.app.core.view.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.message.holder.ServerMessageItemInfoHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.message.MessageViewModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import kd.SpHelper;

import callback.ResultCallback;

import utils.ToastUtils;

public class NewMessageListFragment extends BaseListFragment<MessageViewModel> {

    private int messageType = 0;

    /**
     * 1-based page of the next request; -1 once a later page comes back empty, which makes
     * onLoadMore return early until onRefresh resets it.
     */
    private int pageIndex = 1;
    /**
     * Reported through getPageSize; getSystemMessageList is called with the page number only.
     */
    private int messagePageSize = 12;

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.NEW_MESSAGE_LIST;
    }

    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            messageType = getArguments().getInt("message_type", messageType);
        }
        super.initView(state);
        findViewById(R.id.fl_status_bar).setVisibility(View.GONE);
        enablePullRefresh(false);
        enableLoadMore(false);
        initData();

        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        setFragmentResult(-1, bundle);
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Reloads with the current pageIndex, which is not reset here.
        initData();
    }

    private void initData() {
        loadMessages();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (messageType == 2) {
            pageIndex = 1;
            loadMessages();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (messageType == 2) {
            if (pageIndex < 0) {
                return;
            }
            pageIndex++;
            loadMessages();
        }
    }

    private void loadMessages() {
        if (mViewModel != null) {
            mViewModel.getSystemMessageList(pageIndex, new ResultCallback<NewMessageListVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(NewMessageListVo vo) {
                    // Same reply checks as the parent's loader: a non-OK reply shows its message
                    // as a toast, and a null reply changes nothing.
                    if (vo != null && vo.isStateOK() && vo.getData() != null) {
                        if (pageIndex == 1) {
                            clearData();
                            if (vo.getData().size() == 0) {
                                addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                // Writes the same "message_max" key as MessageMainFragment,
                                // holding the first item's id.
                                NewMessageListVo.MessageDateBean messageDateBean = vo.getData().get(0);
                                SpHelper sp = new SpHelper("SP_COMMON_NAME");
                                sp.put("message_max",messageDateBean.getId());
                                appendData(vo.getData());
                            }
                        } else {
                            if (vo.getData().size() == 0) {
                                setNoMoreData(true);
                                pageIndex = -1;
                            } else {
                                appendData(vo.getData());
                            }
                        }
                    } else if (vo != null) {
                        ToastUtils.show(_mActivity, vo.getMsg());
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    finishLoading();
                }
            });
        }
    }


    @Override
    public int getPageSize() {
        return messagePageSize;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Holders receive the parent fragment under tag_fragment, or this fragment when there is
        // no parent, and always this fragment under tag_sub_fragment.
        BaseFragment baseFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.Builder()
                .register(NewMessageListVo.MessageDateBean.class, new ServerMessageItemInfoHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, baseFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    public static NewMessageListFragment newInstance() {
        Bundle args = new Bundle();
        NewMessageListFragment fragment = new NewMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
