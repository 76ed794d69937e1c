/*
 * Builds a game's page from three requests that loadPage sends together: the game info for the
 * head, the server list for the next-server line, and the activities. A paged comment request goes
 * with them. Each response stores its part in a field (game, activities, comments) and calls
 * showRows. showRows rebuilds every row from those fields, so the responses may come back in any
 * order. Comment paging uses commentPage and the counter commentReset, so responses from a
 * replaced first-page load are dropped. The adapter tags itself so the comment rows can call the
 * public methods below.
 */
package com.quavizo.app.core.view.game;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.game.GameShortCommentVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.game.detail.GameDetailInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameRefundVo;
import com.quavizo.app.core.data.model.game.detail.GameServerListVo;
import com.quavizo.app.core.view.community.comment.holder.NewCommentItemHolder;
import com.quavizo.app.core.view.community.comment.holder.NewGameShortCommentItemHolder;
import com.quavizo.app.core.view.game.holder.GameDetailActivityItemHolder1;
import com.quavizo.app.core.view.game.holder.GameRefundItemHolder;
import com.quavizo.app.core.vm.activity.ActivityViewModel;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import dialog.BottomDialog;
import imageloader.ImageLoader2;
import utils.ToastUtils;

/**
 * A game's detail page: its head (/game/info) with its next server and its gift packs, then its rows: the refund row
 * when the game can be refunded, its activities, its short comments and its comments, a page at a time. The comment
 * rows ask it to like and reply to a comment, for the points tip and for the short comments.
 */
public class GameDetailInfoFragment extends BaseListFragment<GameViewModel> {

    /**
     * Argument keys; they are the same strings GameDetailInfoActivity reads from its intent
     * extras.
     */
    private static final String ARG_GAME_ID = "gameid";
    private static final String ARG_GAME_TYPE = "game_type";

    /**
     * Inflated once in initView; the game-info and server-list responses later write into it.
     */
    private View headView;
    /**
     * Null until the first OK game-info response; the gift button and showRows check for null.
     */
    private GameInfoVo game;
    /**
     * Replaced whole by each activities response; showRows hands the adapter a copy.
     */
    private final List<GameActivityListVo.ItemBean> activities = new ArrayList<>();
    /**
     * Every comment page loaded since the last first-page load, in order; loading page 1 clears
     * it.
     */
    private final List<CommentInfoVo.DataBean> comments = new ArrayList<>();
    /**
     * The page of the latest comment request. It goes up before load-more, and onAfter lowers it
     * again when that page fails.
     */
    private int commentPage = 1;
    /**
     * Counts first-page loads. A comment response whose captured count differs from this one
     * belongs to an older load and is ignored.
     */
    private int commentReset;

    public static GameDetailInfoFragment newInstance(int gameId, int gameType) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_GAME_ID, gameId);
        args.putInt(ARG_GAME_TYPE, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    public int getGameId() {
        // requireArguments throws when no arguments are set, so the fragment must be made through
        // newInstance.
        return requireArguments().getInt(ARG_GAME_ID);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(GameRefundVo.class, new GameRefundItemHolder(_mActivity))
                .register(GameActivityListVo.ItemBean.class, new GameDetailActivityItemHolder1(_mActivity))
                .register(GameShortCommentVo.class, new NewGameShortCommentItemHolder(_mActivity))
                .register(CommentInfoVo.DataBean.class, new NewCommentItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageSize() {
        // Load-more ends when a comment page holds fewer than 12 comments.
        return 12;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_detail_title));
        // Inflated with no parent and added as the list's header.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_detail_head, null);
        addHeaderView(headView);
        headView.findViewById(R.id.tv_game_server)
                .setOnClickListener(v -> startFragment(OpenServiceTimeFragment.newInstance(getGameId())));
        // Before the game info arrives, the gift page gets an empty name and icon but the right
        // game id.
        headView.findViewById(R.id.tv_game_gift).setOnClickListener(v -> startFragment(GameGiftActivityFragment
                .newInstance(game == null ? "" : game.getGamename(), game == null ? "" : game.getGameicon(), getGameId())));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // loadPage also restarts the comments from page 1.
        loadPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page goes up before the request. If that page fails, onAfter in loadComments lowers
        // it again, so the next load-more asks for the same page.
        commentPage++;
        loadComments();
    }

    private void loadPage() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getGameInfo(getGameId(), new ResultCallback<GameDetailInfoVo>() {
            @Override
            public void onSuccess(GameDetailInfoVo data) {
                // A null response gives the toast a null message.
                if (data == null || !data.isStateOK() || data.getData() == null) {
                    ToastUtils.show(_mActivity, data == null ? null : data.getMsg());
                    return;
                }
                game = data.getData();
                // showHead needs game to be set, which it is just above; showRows reads the refund
                // flag from it.
                showHead();
                showRows();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                finishLoading();
            }
        });
        mViewModel.getServerList(getGameId(), new ResultCallback<GameServerDataVo>() {
            @Override
            public void onSuccess(GameServerDataVo data) {
                // The raw list is wrapped in a GameServerListVo only to use getNewestServerItem; a
                // failed response passes null.
                GameServerListVo servers = new GameServerListVo();
                servers.setServerlist(data == null || !data.isStateOK() ? null : data.getData());
                GameInfoVo.ServerListBean next = servers.getNewestServerItem();
                // With no server found, the server line keeps its previous text.
                if (next != null) {
                    ((TextView) headView.findViewById(R.id.tv_game_server)).setText(getString(R.string.game_detail_server,
                            next.getServername(), DateUtils.formatTime(next.getBegintime() * 1000L, "MM-dd HH:mm")));
                }
            }
        });
        // Activity "type" 1 is taken to stand for the game's own activities.
        new ViewModelProvider(this).get(ActivityViewModel.class).getActivities(1, 1, getGameId(),
                new ResultCallback<GameActivityListVo>() {
                    @Override
                    public void onSuccess(GameActivityListVo data) {
                        // The list is cleared before the check, so a failed response empties the
                        // activities instead of keeping the old ones.
                        activities.clear();
                        if (data != null && data.isStateOK() && data.getData() != null) {
                            activities.addAll(data.getData());
                        }
                        showRows();
                    }
                });
        // A full reload always starts the comments again at page 1.
        commentPage = 1;
        loadComments();
    }

    /** The page {@code commentPage} of the game's comments; the first replaces those shown. */
    private void loadComments() {
        if (commentPage == 1) {
            // Only a first-page load starts a new count. Later pages share the current count, so a
            // reload also drops the responses of next pages still in flight.
            commentReset++;
        }
        // The count and the page are copied here because both fields can change before the
        // response returns.
        final int reset = commentReset;
        final int requestedPage = commentPage;
        mViewModel.getCommentList(getGameId(), requestedPage, new ResultCallback<CommentInfoVo>() {
            // Set only when this response was accepted and applied; onAfter reads it to decide
            // whether to step the page back.
            private boolean loaded;

            @Override
            public void onSuccess(CommentInfoVo data) {
                // A response from an older load is dropped without a message.
                if (reset != commentReset) {
                    return;
                }
                if (data == null || !data.isStateOK()) {
                    ToastUtils.show(_mActivity, data == null ? null : data.getMsg());
                    return;
                }
                loaded = true;
                // The first page replaces the comments; later pages are added after them.
                if (requestedPage == 1) {
                    comments.clear();
                }
                List<CommentInfoVo.DataBean> page = data.getData() == null ? new ArrayList<>() : data.getData();
                comments.addAll(page);
                showRows();
                // With a page size of 12, a page of 12 keeps load-more on and a page of 7 ends it.
                // A null list counts as 0 and also ends it.
                setNoMoreData(page.size() < getPageSize());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The page steps back only for a failed later page of the current load whose page
                // number has not moved since. For example, commentPage goes to 3, page 3 fails,
                // and it returns to 2. A failed first page or an outdated response leaves it
                // unchanged.
                if (!loaded && reset == commentReset && requestedPage > 1 && commentPage == requestedPage) {
                    commentPage--;
                }
                finishLoading();
            }
        });
    }

    private void showHead() {
        // Uses game without a null check; it is called only right after game is set.
        ImageLoader2.loadImage(_mActivity, game.getGameicon(), (ImageView) headView.findViewById(R.id.iv_game_icon),
                R.mipmap.ic_placeholder);
        ((TextView) headView.findViewById(R.id.tv_game_name)).setText(game.getGamename());
        ((TextView) headView.findViewById(R.id.tv_game_genre)).setText(game.getGenre_str());
        ((TextView) headView.findViewById(R.id.tv_game_summary)).setText(game.getGame_summary());
    }

    /** The rows in their order: refund (a refundable game), activities, short comments and comments. */
    private void showRows() {
        // The adapter may not exist yet when a response arrives. The data stays in the fields for
        // the next call.
        if (adapter == null) {
            return;
        }
        // Every row is rebuilt each time, so the fixed order holds whichever response came last.
        adapter.clear();
        // Only a refund value of exactly 1 adds the refund row.
        if (game != null && game.getRefund() == 1) {
            adapter.addItem(new GameRefundVo());
        }
        // The adapter gets copies, not the fields' own lists.
        adapter.addItems(new ArrayList<>(activities));
        if (!comments.isEmpty()) {
            // The short-comment block carries the same comments as the rows after it. It is added
            // only when at least one comment has loaded.
            adapter.addItem(new GameShortCommentVo(new ArrayList<>(comments)));
            adapter.addItems(new ArrayList<>(comments));
        }
        adapter.notifyDataSetChanged();
    }

    /** Explains the points a comment earns, for the points mark on a comment row. */
    public void showCommentIntegralTip() {
        new AlertDialog.Builder(_mActivity)
                .setTitle("点评奖励")
                .setMessage("优质点评和攻略经审核后可获得积分奖励，积分可在积分商城兑换礼品。")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /** Likes the comment {@code cid}, or takes the like back; the comments then load again to show it. */
    public void likeComment(int cid) {
        if (mViewModel != null) {
            mViewModel.likeComment(cid, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    // A null response does nothing. An OK response reloads from page 1, so any
                    // later pages that were shown are dropped.
                    if (data != null && !data.isStateOK()) {
                        ToastUtils.show(_mActivity, data.getMsg());
                    } else if (data != null) {
                        commentPage = 1;
                        loadComments();
                    }
                }
            });
        }
    }

    /**
     * Sends {@code content} (with the pictures {@code pics}) as a reply to the comment {@code cid}; the release
     * button is off while it is sent, and once the reply is in the dialog closes and the comments load again.
     */
    public void replyComment(BottomDialog dialog, TextView releaseButton, String content, String pics, int cid) {
        if (mViewModel != null) {
            // The button is turned off before sending and turned back on in onAfter, so a reply
            // cannot be sent twice while one is waiting.
            releaseButton.setEnabled(false);
            mViewModel.replyComment(cid, content, pics, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data == null) {
                        return;
                    }
                    if (data.isStateOK()) {
                        ToastUtils.showSuccess(_mActivity, "回复成功");
                        // The dialog may be null or already closed.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        commentPage = 1;
                        loadComments();
                    } else {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    releaseButton.setEnabled(true);
                }
            });
        }
    }

    /** Shows the game's latest comments in a list dialog. */
    public void showShortComments() {
        if (mViewModel != null) {
            // Always page 1, sent apart from commentPage, commentReset and the shown comments,
            // none of which it changes.
            mViewModel.getCommentList(getGameId(), 1, new ResultCallback<CommentInfoVo>() {
                @Override
                public void onSuccess(CommentInfoVo data) {
                    if (data == null || !data.isStateOK()) {
                        ToastUtils.show(_mActivity, data == null ? null : data.getMsg());
                        return;
                    }
                    if (data.getData() == null || data.getData().isEmpty()) {
                        ToastUtils.show(_mActivity, "暂无点评");
                        return;
                    }
                    String[] items = new String[data.getData().size()];
                    for (int i = 0; i < items.length; i++) {
                        CommentInfoVo.DataBean comment = data.getData().get(i);
                        // Each line is the nickname and the content joined by a full-width colon.
                        items[i] = comment.getNickname() + "：" + comment.getContent();
                    }
                    // The items have a null listener, so tapping one does nothing beyond what the
                    // dialog does by default.
                    new AlertDialog.Builder(_mActivity)
                            .setTitle("玩家点评")
                            .setItems(items, null)
                            .setPositiveButton("关闭", null)
                            .show();
                }
            });
        }
    }
}
