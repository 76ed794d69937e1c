/*
 * Shows the user's messages under two tabs, system and interactive, switched by tapping their tab
 * rows. bindView builds this fragment's own list and loads the system page into it. It also adds a
 * NewMessageListFragment and a MessageListFragment as children in ll_content. The system tab shows
 * those children and hides the list, while the interactive tab hides the children and loads
 * interactive messages into this fragment's own list. messageType and pageIndex are shared by
 * every load path: each refresh resets pageIndex to 1 and picks loadSystemMessages or
 * loadInteractiveMessages by messageType, and both loaders fill the same adapter.
 */
package com.quavizo.app.core.view.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.message.holder.MessageItemInfoHolder;
import com.quavizo.app.core.view.message.holder.ServerMessageItemInfoHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.message.MessageViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import constants.StateEventKeys;

import kd.SpHelper;

import callback.ResultCallback;

import utils.ToastUtils;

import message.MessageItemBean;

public class MessageMainFragment extends BaseFragment<MessageViewModel> {

    /**
     * Shared by both loaders; it holds server message beans, converted interactive items or a
     * single EmptyDataVo placeholder, each drawn by the holder registered for its class in
     * initList.
     */
    protected BaseRecyclerAdapter adapter;
    private XRecyclerView recyclerView;

    private String messageType = "system"; // 消息分类 system 系统消息 interact 互动消息

    /**
     * 1-based page of the next request; set to 1 on every refresh and to -1 once a later page
     * comes back empty.
     */
    private int pageIndex = 1;
    /**
     * Sent only with interactive requests; the system list call takes the page number alone.
     */
    private int pageSize = 12;

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MESSAGE_MAIN;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        bindView();

        initActionBackBarAndTitle("我的消息");
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Restarting from page 1 makes the loader clear the adapter before adding results, so the
        // current tab is fully reloaded.
        pageIndex = 1;
        if (messageType.equals("system")) {
            loadSystemMessages();
        } else {
            loadInteractiveMessages();
        }
    }

    /**
     * 加载系统消息
     */
    private void loadSystemMessages() {
        // With no view model no request is made, and the list keeps whatever it showed.
        if (mViewModel != null) {
            mViewModel.getSystemMessageList(pageIndex, new ResultCallback<NewMessageListVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(NewMessageListVo vo) {
                    // A reply is used only when it is non-null, its state is OK and it carries a
                    // data list; a non-null reply failing the other checks shows its message as a
                    // toast, and a null reply changes nothing.
                    if (vo != null && vo.isStateOK() && vo.getData() != null) {
                        // Page 1 replaces the list contents; any other page appends to them.
                        if (pageIndex == 1) {
                            adapter.clear();
                            if (vo.getData().size() == 0) {
                                // An empty first page leaves exactly one placeholder item, drawn
                                // by EmptyItemHolder.
                                adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                adapter.notifyDataSetChanged();
                            } else {
                                // Each non-empty first page stores its first item's id under
                                // "message_max" in the "SP_COMMON_NAME" preferences.
                                NewMessageListVo.MessageDateBean messageDateBean = vo.getData().get(0);
                                SpHelper sp = new SpHelper("SP_COMMON_NAME");
                                sp.put("message_max",messageDateBean.getId());
                                adapter.addItems(vo.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page marks the end: the list is told there is no
                            // more, and pageIndex stays -1 until a refresh sets it back to 1.
                            if (vo.getData().size() == 0) {
                                recyclerView.setNoMore(true);
                                pageIndex = -1;
                            } else {
                                adapter.addItems(vo.getData());
                            }
                        }
                    } else if (vo != null) {
                        ToastUtils.show(_mActivity, vo.getMsg());
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Called when the request ends; it moves the page to its content state and
                    // stops the refresh and load-more indicators.
                    showSuccess();
                    finishRefresh();
                }
            });
        }
    }

    /**
     * 加载互动消息
     */
    private void loadInteractiveMessages() {
        if (mViewModel != null) {
            mViewModel.getInteractiveMessageList(pageIndex, pageSize, new ResultCallback<InteractiveMessageListVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(InteractiveMessageListVo vo) {
                    finishRefresh();
                    if (vo != null) {
                        // A non-OK reply shows its message as a toast; a null reply or a null data
                        // list changes nothing.
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                if (pageIndex == 1) {
                                    adapter.clear();
                                    if (vo.getData().size() == 0) {
                                        adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        InteractiveMessageListVo.DataBean messageDateBean = vo.getData().get(0);
                                        SpHelper sp = new SpHelper("SP_COMMON_NAME");
                                        // The first item's id is saved as "interaction_max", the
                                        // interactive counterpart of "message_max".
                                        sp.put("interaction_max",messageDateBean.getId());

                                        // Interactive data is converted to MessageItemBean so it
                                        // is drawn by MessageItemInfoHolder rather than the server
                                        // message holder.
                                        List<MessageItemBean> listData = convertToItems(vo.getData());
                                        adapter.addItems(listData);
                                        // clear() told the list nothing, so the whole list is redrawn
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (vo.getData().size() == 0) {
                                        recyclerView.setNoMore(true);
                                        pageIndex = -1;
                                    } else {
                                        List<MessageItemBean> listData = convertToItems(vo.getData());
                                        adapter.addItems(listData);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(_mActivity, vo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    finishRefresh();
                }
            });
        }
    }

    @NonNull
    private List<MessageItemBean> convertToItems(List<InteractiveMessageListVo.DataBean> list) {
        List<MessageItemBean> listData = new ArrayList<>();

        for (InteractiveMessageListVo.DataBean dataBean : list) {
            MessageItemBean itemBean = new MessageItemBean();
            itemBean.setComment_id(dataBean.getCid());
            itemBean.setQuestion_id(dataBean.getQid());
            itemBean.setAction_type(dataBean.getType());
            itemBean.setIs_go_the_original(1);

            CommunityInfoVo info = dataBean.getCommunity_info();
            String title = "";
            if (info != null) {
                // The title is the actor's nickname plus an action chosen by type: 1 liked my
                // review, 2 replied to me, 3 liked my reply, 4 liked my answer; for example type 3
                // with nickname "abc" gives "abc 赞了我的回复". Any other type, or missing community
                // info, leaves the title empty.
                if (dataBean.getType() == 1) {
                    title = info.getUser_nickname() + " 赞了我的点评";
                } else if (dataBean.getType() == 2) {
                    title = info.getUser_nickname() + " 回复了我";
                } else if (dataBean.getType() == 3) {
                    title = info.getUser_nickname() + " 赞了我的回复";
                } else if (dataBean.getType() == 4) {
                    title = info.getUser_nickname() + " 赞了我的回答";
                }
            }
            itemBean.setMessage_title(title);
            itemBean.setMessage_content(dataBean.getContent());
            itemBean.setMessage_time(dataBean.getAdd_time());
            itemBean.setCreate_time(dataBean.getCreate_time());
            itemBean.setMessage_type(2);
            itemBean.setMessage_is_read(1);

            // Every item is stamped with the logged-in user's uid, or -1 when no user info is
            // held; the lookup repeats for each entry.
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            // An exception while setting the uid is printed and the item is still added, with its
            // uid left unset.
            try {
                if (userInfo != null) {
                    itemBean.setUid(userInfo.getUid());
                } else {
                    itemBean.setUid(-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            listData.add(itemBean);
        }

        return listData;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_main;
    }


    /**
     * Order matters: initList must create the adapter and list before initData, whose loaders
     * write to both.
     */
    private void bindView() {
        recyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        initList();
        initData();

        NewMessageListFragment systemMessageFragment = NewMessageListFragment.newInstance();
        MessageListFragment interactMessageFragment = MessageListFragment.newInstance(2);

        // The system child starts shown and the interactive one hidden, matching messageType's
        // initial "system".
        getChildFragmentManager().beginTransaction()
                .add(R.id.ll_content, systemMessageFragment)
                .add(R.id.ll_content, interactMessageFragment)
                .show(systemMessageFragment)
                .hide(interactMessageFragment)
                .commit();

        findViewById(R.id.ll_system_message).setOnClickListener(view -> showSystemTab(systemMessageFragment, interactMessageFragment, view));

        findViewById(R.id.ll_interact_message).setOnClickListener(view -> showInteractTab(interactMessageFragment, systemMessageFragment, view));

    }

    private void showInteractTab(MessageListFragment interactMessageFragment, NewMessageListFragment systemMessageFragment, View view) {
        // messageType is set before switching so this fragment's own list, shown in place of the
        // children, loads the interactive messages; the interactive child page holds no list.
        messageType = "interact";
        findViewById(R.id.ll_content).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Every switch to this tab reloads from page 1, so the list is cleared and refilled.
        initData();

        ((TextView) findViewById(R.id.tv_system_message)).setTextColor(Color.parseColor("#333333"));
        ((TextView) findViewById(R.id.tv_interact_message)).setTextColor(Color.parseColor("#1B9DFE"));
        // Keeps the children's shown and hidden states in step with the tab, even while their
        // container is hidden.
        getChildFragmentManager().beginTransaction()
                .show(interactMessageFragment)
                .hide(systemMessageFragment)
                .commit();
    }

    /**
     * Switches back without reloading: the children in ll_content reappear, and this fragment's
     * list is hidden while still holding the interactive items.
     */
    private void showSystemTab(NewMessageListFragment systemMessageFragment, MessageListFragment interactMessageFragment, View view) {
        messageType = "system";
        recyclerView.setVisibility(View.GONE);
        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.tv_system_message)).setTextColor(Color.parseColor("#1B9DFE"));
        ((TextView) findViewById(R.id.tv_interact_message)).setTextColor(Color.parseColor("#333333"));
        getChildFragmentManager().beginTransaction()
                .show(systemMessageFragment)
                .hide(interactMessageFragment)
                .commit();
    }


    /**
     * Uses the same page reset and type choice as onStateRefresh and the pull-to-refresh listener.
     */
    private void initData() {
        pageIndex = 1;

        if (messageType.equals("system")) {
            loadSystemMessages();
        } else {
            loadInteractiveMessages();
        }

    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Holders are chosen by item class, so server message beans, converted interactive items
        // and the empty placeholder each render differently; this fragment is attached under
        // tag_fragment.
        adapter = new BaseRecyclerAdapter.Builder()
                .register(NewMessageListVo.MessageDateBean.class, new ServerMessageItemInfoHolder(_mActivity))
                .register(MessageItemBean.class, new MessageItemInfoHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);

        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads whichever tab messageType names, starting over from page
                // 1.
                pageIndex = 1;

                if (messageType.equals("system")) {
                    loadSystemMessages();
                } else {
                    loadInteractiveMessages();
                }
            }

            @Override
            public void onLoadMore() {
                // Advances one page from the current value and reloads the active tab; the loader
                // appends the result.
                pageIndex++;

                if (messageType.equals("system")) {
                    loadSystemMessages();
                } else {
                    loadInteractiveMessages();
                }
            }
        });
    }

    /**
     * 结束加载
     */
    public void finishRefresh() {
        // Does nothing before recyclerView is bound; otherwise it ends both the refresh and
        // load-more indicators.
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    protected String getUmengPageName() {
        return "消息页";
    }

}
