/*
 * Builds the guide as one list from three independent requests: the tutorial steps, the notices
 * and the games. Each reply fills its own field list, and showRows then redraws everything. So the
 * parts always show in the same order, whatever order the replies come in. Loading starts on the
 * first lazy load and again on each pull-to-refresh. Tapping a tutorial row flips its fold flag
 * and redraws. The adapter carries the fragment as a tag, so its holders can reach it.
 */
package com.quavizo.app.core.view.cloud_vegame;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.cloud.holder.CloudCourseItemHolder;
import com.quavizo.app.core.view.cloud.holder.CloudGameItemHolder;
import com.quavizo.app.core.view.cloud.holder.CloudNoticeItemHolder;
import com.quavizo.app.core.view.cloud.holder.ServiceItemHolder;
import com.quavizo.app.core.vm.cloud.CloudViewModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The cloud hang-up guide, opened from the user page when the cloud service is open: the tutorial (a tap unfolds a
 * step), the notices, the games that can hang up (CloudGameItemHolder rows, which start a hang-up through
 * {@link #action(GameInfoVo)}) and a customer-service row.
 */
public class CloudVeGuideFragment extends BaseListFragment<CloudViewModel> {

    /** The place in the queue for a cloud device that a hang-up started here asks for. */
    private static final int QUEUE_PRIORITY = 99;

    /**
     * The parts are kept apart so that one reply replaces only its own part while the other two
     * stay as they were.
     */
    private final List<CloudCourseVo.DataBean> course = new ArrayList<>();
    private final List<String> notices = new ArrayList<>();
    private final List<GameInfoVo> games = new ArrayList<>();

    public static CloudVeGuideFragment newInstance() {
        return new CloudVeGuideFragment();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(CloudCourseVo.DataBean.class, new CloudCourseItemHolder(_mActivity))
                .register(String.class, new CloudNoticeItemHolder(_mActivity))
                .register(GameInfoVo.class, new CloudGameItemHolder(_mActivity))
                .register(EmptyDataVo.class, new ServiceItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.cloud_ve_guide_title));
        // Every row comes from the three requests at once, so there is no further page to load.
        enableLoadMore(false);
        setOnItemClickListener((view, position, item) -> {
            if (item instanceof CloudCourseVo.DataBean) {
                CloudCourseVo.DataBean step = (CloudCourseVo.DataBean) item;
                // The fold flag lives on the step object, so it survives redraws from later
                // replies until the next load replaces the steps.
                step.setUpfold(!step.isUpfold());
                notifyAdapterChanged();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        load();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        load();
    }

    private void load() {
        // Without a view model nothing is requested.
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCourse(new ResultCallback<CloudCourseVo>() {
            @Override
            public void onSuccess(CloudCourseVo data) {
                course.clear();
                // A failed or empty reply still clears the old steps, so this part goes empty
                // rather than showing stale rows.
                if (data != null && data.isStateOK() && data.getData() != null) {
                    course.addAll(data.getData());
                }
                showRows();
            }
        });
        mViewModel.getNotices(new ResultCallback<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                notices.clear();
                // Notices arrive as an untyped list, and each item goes through String.valueOf, so
                // a null item shows as "null".
                if (data != null && data.isStateOK() && data.getData() instanceof List) {
                    for (Object notice : (List<?>) data.getData()) {
                        notices.add(String.valueOf(notice));
                    }
                }
                showRows();
            }
        });
        mViewModel.getGameList(new ResultCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                games.clear();
                if (data != null && data.isStateOK() && data.getData() != null) {
                    games.addAll(data.getData());
                } else if (data != null) {
                    ToastUtils.show(_mActivity, data.getMsg());
                }
                showRows();
            }

            @Override
            public void onAfter() {
                // Loading is marked finished from the game request alone, so tutorial or notice
                // replies that come later are still shown when they arrive.
                super.onAfter();
                showSuccess();
                finishLoading();
            }
        });
    }

    /** The tutorial, the notices, the games, then the customer-service row. */
    private void showRows() {
        // The list is rebuilt from scratch each time. Before any reply is in, it holds just the
        // customer-service row, an EmptyDataVo that the adapter maps to ServiceItemHolder.
        clearData();
        appendData(course);
        appendData(notices);
        appendData(games);
        addItemAndNotify(new EmptyDataVo());
    }

    /**
     * Starts the signed-in user's hang-up of {@code game} on a cloud device: the game must have a cloud game id.
     * The hang-up is named by the game's id (one hang-up a game).
     */
    public void action(GameInfoVo game) {
        if (!checkLogin()) {
            return;
        }
        // A game with no cloud game id can't run on a cloud device, so only a toast shows.
        if (TextUtils.isEmpty(game.getCloud_game_id())) {
            ToastUtils.show(getString(R.string.cloud_game_not_supported));
            return;
        }
        // The id as text fills the first two arguments of the hang-up screen: for gameid 123 both
        // are "123", with QUEUE_PRIORITY as the last argument.
        String gameid = String.valueOf(game.getGameid());
        CloudVeGameHangupActivity.newInstance(_mActivity, gameid, gameid, game.getCloud_game_id(),
                game.getGameicon(), game.getGamename(), game.getOtherGameName(), QUEUE_PRIORITY);
    }
}
