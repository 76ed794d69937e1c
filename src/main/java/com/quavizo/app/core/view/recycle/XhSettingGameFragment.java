/*
 * Lists one game's 小号 and lets each be deleted or recovered. newInstance stores the game id and
 * name in the arguments; initView sets the title and builds an adapter for 小号 rows and the empty
 * placeholder, and lazyLoad fills it through loadXh. XhGameItemHolder calls changeXh when its
 * action is tapped. After a successful change the fragment posts an event and runs loadXh again,
 * so the list is rebuilt from the server after each successful change.
 */
package com.quavizo.app.core.view.recycle;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.recycle.XhGameGroupListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleEventVo;
import com.quavizo.app.core.view.recycle.holder.XhGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.recycle.RecycleViewModel;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;
import event.EventMessage;
import utils.ToastUtils;

/**
 * The 小号 of one game (/xh/list): a screen titled with the game's name, the game kept in its arguments; its normal
 * 小号 first, then the deleted ones. Deleting one (/xh/remove) or recovering one (/xh/recover) tells the 小号 list
 * (event 70001, "del" or "reset") and reloads.
 */
public class XhSettingGameFragment extends BaseFragment<RecycleViewModel> {

    /**
     * Argument keys written by newInstance and read back by initView (the name) and gameid() (the
     * id); renaming one side alone loses the value.
     */
    private static final String ARG_GAMEID = "gameid";
    private static final String ARG_GAMENAME = "gamename";

    /**
     * Created in initView and refilled wholesale by each loadXh.
     */
    private BaseRecyclerAdapter adapter;

    public static XhSettingGameFragment newInstance(String gameid, String gamename) {
        XhSettingGameFragment fragment = new XhSettingGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GAMEID, gameid);
        bundle.putString(ARG_GAMENAME, gamename);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xh_setting_game;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Falls back to an empty title when the fragment was created without arguments.
        initActionBackBarAndTitle(getArguments() == null ? "" : getArguments().getString(ARG_GAMENAME, ""));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Two row types: GameXhItemBean rows and the EmptyDataVo placeholder. The fragment is
        // stored under tag_fragment, and XhGameItemHolder reaches changeXh through its fragment
        // reference.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(XhGameGroupListVo.GameXhItemBean.class, new XhGameItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadXh();
    }

    private String gameid() {
        // requireArguments throws IllegalStateException when no arguments were set, so this
        // fragment must be created through newInstance; a missing id yields "".
        return requireArguments().getString(ARG_GAMEID, "");
    }

    private void loadXh() {
        mViewModel.getXhList(gameid(), new ResultCallback<XhGameGroupListVo>() {
            @Override
            public void onSuccess(XhGameGroupListVo vo) {
                // On a null or failed reply the current rows stay as they are and only a toast is
                // shown, with empty text for a null reply.
                if (vo == null || !vo.isStateOK()) {
                    ToastUtils.show(_mActivity, vo == null ? "" : vo.getMsg());
                    return;
                }
                // Clearing first, then adding normal before trash, keeps normal 小号 above deleted
                // ones; either list may be null and is then skipped.
                adapter.clear();
                if (vo.getData() != null && vo.getData().getNormal() != null) {
                    adapter.addItems(vo.getData().getNormal());
                }
                if (vo.getData() != null && vo.getData().getTrash() != null) {
                    adapter.addItems(vo.getData().getTrash());
                }
                // With both lists null or empty, e.g. normal [] and trash null, the single
                // placeholder row is shown instead.
                if (adapter.getItems().isEmpty()) {
                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Deletes ({@code remove}) or recovers the 小号 {@code xh}. */
    public void changeXh(XhGameGroupListVo.GameXhItemBean xh, boolean remove) {
        // remove true deletes and false recovers; the event carries this game's id with "del" or
        // "reset" to match, and it is posted before the reload starts.
        mViewModel.changeXh(xh.getXh_uid(), remove, new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null && vo.isStateOK()) {
                    XhRecycleEventVo change = new XhRecycleEventVo(gameid(), remove ? "del" : "reset");
                    EventBus.getDefault().post(new EventMessage(70001, change));
                    loadXh();
                } else if (vo != null) {
                    ToastUtils.show(_mActivity, vo.getMsg());
                }
            }
        });
    }
}
