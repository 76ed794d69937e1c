package com.quavizo.app.core.view.game;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import dialog.BottomDialog;
import utils.ToastUtils;

/**
 * A game's detail page: its title and the game it shows, and what its comment rows ask of it (liking and replying to
 * a comment, the points tip, the short comments).
 */
public class GameDetailInfoFragment extends BaseFragment<GameViewModel> {

    private static final String ARG_GAME_ID = "gameid";
    private static final String ARG_GAME_TYPE = "game_type";

    public static GameDetailInfoFragment newInstance(int gameId, int gameType) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_GAME_ID, gameId);
        args.putInt(ARG_GAME_TYPE, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    public int getGameId() {
        return requireArguments().getInt(ARG_GAME_ID);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_detail_info;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_detail_title));
        ((TextView) findViewById(R.id.tv_game_id)).setText(getString(R.string.game_detail_id, getGameId()));
    }

    /** Explains the points a comment earns, for the points mark on a comment row. */
    public void showCommentIntegralTip() {
        new AlertDialog.Builder(_mActivity)
                .setTitle("点评奖励")
                .setMessage("优质点评和攻略经审核后可获得积分奖励，积分可在积分商城兑换礼品。")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /** Likes the comment {@code cid}, or takes the like back. */
    public void likeComment(int cid) {
        if (mViewModel != null) {
            mViewModel.likeComment(cid, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null && !data.isStateOK()) {
                        ToastUtils.show(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Sends {@code content} (with the pictures {@code pics}) as a reply to the comment {@code cid}; the release
     * button is off while it is sent, and the reply dialog closes once the reply is in.
     */
    public void replyComment(BottomDialog dialog, TextView releaseButton, String content, String pics, int cid) {
        if (mViewModel != null) {
            releaseButton.setEnabled(false);
            mViewModel.replyComment(cid, content, pics, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data == null) {
                        return;
                    }
                    if (data.isStateOK()) {
                        ToastUtils.showSuccess(_mActivity, "回复成功");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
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
                        items[i] = comment.getNickname() + "：" + comment.getContent();
                    }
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
