/*
 * Shows the user's game reservations as a paged list fetched through GameViewModel. Page 1 is
 * built as one header item, a GameListVo holding the is_reserve games, followed by the reserve_do
 * games as separate rows. Later pages only append reserve_do games, after setting their
 * game_status to 1. The pageIndex field is set to 1 by lazyLoad, refresh, state refresh and the
 * 20060 event, is raised by load-more, and is lowered again when a later page fails. toggleReserve
 * sends a reservation change and, on an OK reply, posts event 20060, which onEvent handles by
 * reloading page 1.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.main.new_game.holder.NewGameMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.UserReserveHeadItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;
import event.EventMessage;

public class MyUserReserveFragment extends BaseListFragment<GameViewModel> {

    /**
     * One-based page to request next, read inside the response callback to choose between
     * rebuilding and extending the list.
     */
    private int pageIndex = 1;

    @Override
    protected String getUmengPageName() {
        return "我的预约";
    }

    @Override
    public Object getStateEventKey() {
        // Returns null rather than a key; reloads after a reservation change come through the
        // 20060 message handled in onEvent.
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        BaseFragment parentFragment = getParentFragment() == null ? this : ((BaseFragment) getParentFragment());
        // The whole page-one GameListVo is registered as a single row drawn by
        // UserReserveHeadItemHolder, separate from the per-game rows drawn by
        // GameNormalItemHolder.
        return new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameListVo.class, new UserReserveHeadItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameNormalItemHolder(_mActivity, false))
                .register(NewGameMoreVo.class, new NewGameMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, parentFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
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
        pageIndex = 1;
        initData();
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Code 20060 is the one toggleReserve posts after an OK reply, so a reservation change
        // reloads the list from page 1.
        if (event.getCode() == 20060) {
            pageIndex = 1;
            initData();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Raised before the request because initData reads the field; if that page fails, onAfter
        // lowers it again.
        pageIndex++;
        initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        initData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        pageIndex = 1;
        initData();
    }

    private void initData() {
        if (null != mViewModel) {
            // Captures the page this request is for, so onAfter can roll back only a failed page
            // that is still current.
            final int requestPage = pageIndex;
            mViewModel.getUserReserveList(pageIndex, new ResultCallback<UserReserveVo>() {
                // Set only when the response state is OK, which includes OK replies with no data.
                private boolean loaded;

                @Override
                public void onSuccess(UserReserveVo vo) {
                    if (null != vo) {
                        if (vo.isStateOK()) {
                            loaded = true;
                            if (null != vo.getData()) {
                                // Page 1 is rebuilt from scratch: clear, add one header item
                                // holding the is_reserve games, then add the reserve_do games as
                                // rows.
                                if (pageIndex == 1) {
                                    clearData();
                                    GameListVo gameListVo = new GameListVo();
                                    gameListVo.setData(vo.getData().getIs_reserve());
                                    // The header flag is true only when reserve_do has entries;
                                    // for example, 0 reserve_do games leaves the header off while
                                    // is_reserve is still shown.
                                    if (vo.getData().getReserve_do() != null && vo.getData().getReserve_do().size() > 0) {
                                        gameListVo.setShowHead(true);
                                    } else {
                                        gameListVo.setShowHead(false);
                                    }
                                    addItem(gameListVo);
                                    if (vo.getData().getReserve_do() != null && vo.getData().getReserve_do().size() > 0) {
                                        appendData(vo.getData().getReserve_do());
                                    }
                                } else {
                                    if (vo.getData().getReserve_do() != null && vo.getData().getReserve_do().size() > 0) {
                                        // On later pages every appended reserve_do game gets
                                        // game_status 1; page-1 rows keep the value sent by the
                                        // server.
                                        for (int i = 0; i < vo.getData().getReserve_do().size(); i++) {
                                            vo.getData().getReserve_do().get(i).setGame_status(1);
                                        }
                                        appendData(vo.getData().getReserve_do());
                                    }
                                }
                            } else {
                                // With no data on page 1, a header item with a null list is still
                                // added, so the first row always exists after an OK reply.
                                if (pageIndex == 1) {
                                    clearData();
                                    GameListVo gameListVo = new GameListVo();
                                    gameListVo.setData(null);
                                    if (vo.getData() != null && vo.getData().getReserve_do() != null && vo.getData().getReserve_do().size() > 0) {
                                        gameListVo.setShowHead(true);
                                    } else {
                                        gameListVo.setShowHead(false);
                                    }
                                    addItem(gameListVo);
                                    if (vo.getData() != null && vo.getData().getReserve_do() != null && vo.getData().getReserve_do().size() > 0) {
                                        addItem(new EmptyDataVo());
                                    }
                                } else {
                                    // A later page with no data appends a NewGameMoreVo row
                                    // instead of marking the end of the list.
                                    addItem(new NewGameMoreVo());
                                }

                            }
                            // One adapter notification after all rows from this response are
                            // added, covering both the data and no-data branches.
                            notifyAdapterChanged();
                        } else {
                            ToastUtils.showError(_mActivity, vo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Example: if page 2 fails while pageIndex is still 2, it drops to 1, and the
                    // next load-more asks for page 2 again.
                    if (!loaded && requestPage > 1 && pageIndex == requestPage) {
                        pageIndex--;
                    }

                    // Runs for success and failure alike, ending the loading state and the refresh
                    // or load-more animation.
                    showSuccess();
                    finishLoading();

                }
            });
        }
    }

    /**
     * Sends a reservation change for appointmentType and shows a loading indicator from onBefore
     * until onAfter.
     */
    public void toggleReserve(int appointmentType, GameInfoVo bean) {
        if (null != mViewModel) {
            mViewModel.gameAppointment(appointmentType, new ResultCallback<GameAppointmentOpVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(GameAppointmentOpVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                String op = vo.getData().getOp();
                                // Only the "cancel" op shows the server message as a success
                                // toast; other ops show nothing here.
                                switch (op) {
                                    case "cancel":
                                        ToastUtils.showSuccess(_mActivity, vo.getMsg());
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Posted for any OK reply, even without data; onEvent above reloads
                            // page 1 when it receives this code.
                            EventBus.getDefault().post(new EventMessage<>(20060));
                        } else {
                            ToastUtils.showError(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }

    }
}
