/*
 * Shows one comment fetched by its id and rebuilds the whole page from each reply. The header, the
 * points mark, the pictures, the counts and one text view per reply are all set in show. Nothing
 * loads until the first lazy load. Liking or replying reloads the comment on success rather than
 * patching the page, so the counts and replies shown always come from the server.
 */
package com.quavizo.app.core.view.community.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import imageloader.ImageLoader2;
import utils.ToastUtils;

/**
 * The page of one comment (/comment/info), opened from a message about it or from the comment's row, the comment id
 * (or that of one of its replies) kept in the arguments under "comment_id": its author, time, text, likes and every
 * reply, brought to the reply at "position" when one was tapped; the comment is liked and replied to here.
 */
public class CommentDetailFragment extends BaseFragment<GameViewModel> {

    /**
     * Set by show from the first item of the loaded data, and null until then. Its cid is the id
     * that like and reply send.
     */
    private CommentInfoVo.DataBean comment;

    public static CommentDetailFragment newInstance(int commentId) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("comment_id", commentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * As {@link #newInstance(int)}, opened from the reply at {@code position} of the comment's row (-1 for the comment
     * itself), kept under "position".
     */
    public static CommentDetailFragment newInstance(int commentId, int position) {
        CommentDetailFragment fragment = newInstance(commentId);
        // The bundle is the one newInstance(int) set, so the position joins the comment id in the
        // same arguments.
        fragment.requireArguments().putInt("position", position);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.comment_detail_title));
        findViewById(R.id.tv_comment_like).setOnClickListener(v -> like());
        findViewById(R.id.tv_comment_release).setOnClickListener(v -> reply());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        load();
    }

    private void load() {
        if (mViewModel == null) {
            return;
        }
        // A null reply is dropped silently. A failed reply, or one whose list is empty, shows the
        // server's message instead.
        mViewModel.getCommentInfo(requireArguments().getInt("comment_id"), new ResultCallback<CommentInfoVo>() {
            @Override
            public void onSuccess(CommentInfoVo data) {
                if (data == null) {
                    return;
                }
                if (data.isStateOK() && data.getData() != null && !data.getData().isEmpty()) {
                    show(data.getData().get(0));
                } else {
                    ToastUtils.show(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void show(CommentInfoVo.DataBean data) {
        comment = data;
        ImageLoader2.loadAvatar(_mActivity, data.getIcon(), (ImageView) findViewById(R.id.civ_portrait),
                R.mipmap.ic_user_login_new_sign);
        ((TextView) findViewById(R.id.tv_user_nickname)).setText(data.getNickname());
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtils.formatTime(data.getRelease_time() * 1000L));
        ((TextView) findViewById(R.id.tv_comment_content)).setText(data.getContent());
        // A review (type 1) or strategy (type 2) that earned points carries its mark, as on the comment's row.
        ImageView mark = findViewById(R.id.iv_comment_integral);
        // For example, type 1 with 5 points shows the mark, while type 3, or 0 points, hides it.
        mark.setVisibility(data.getReward_integral() > 0 && (data.getType_id() == 1 || data.getType_id() == 2)
                ? View.VISIBLE : View.GONE);
        // Any type other than 1 gets the strategy picture, which can only be seen for type 2 given
        // the check above.
        mark.setImageResource(data.getType_id() == 1 ? R.mipmap.ic_game_detail_comment_type_review
                : R.mipmap.ic_game_detail_comment_type_strategy);
        showPics(data.getPics());
        TextView like = findViewById(R.id.tv_comment_like);
        like.setText(String.valueOf(data.getLike_count()));
        // As on the comment's row, a comment already liked can't be liked again.
        like.setEnabled(data.getMe_like() != 1);
        ((TextView) findViewById(R.id.tv_comments)).setText(String.valueOf(data.getReply_count()));
        LinearLayout replies = findViewById(R.id.ll_reply_list);
        // Old reply views go first, since show runs again after every like or reply reload.
        replies.removeAllViews();
        if (data.getReply_list() != null) {
            for (CommentInfoVo.ReplyInfoVo reply : data.getReply_list()) {
                TextView text = new TextView(_mActivity);
                text.setTextSize(14);
                // The padding is 4 dp above and below each reply, which is 12 px at a density of
                // 3.0.
                text.setPadding(0, (int) (density * 4), 0, (int) (density * 4));
                text.setText(replyText(reply));
                replies.addView(text);
            }
        }
        // Without a position argument, as after newInstance(int), this is -1 and no scroll
        // happens. A position past the replies shown is ignored as well.
        int position = requireArguments().getInt("position", -1);
        if (position >= 0 && position < replies.getChildCount()) {
            View target = replies.getChildAt(position);
            ScrollView scroll = findViewById(R.id.sv_comment);
            // The scroll is posted so that it runs after the new reply views are laid out. Before
            // layout their tops are not known. The reply's top is relative to the list, so the
            // list's own top is added to it.
            scroll.post(() -> scroll.smoothScrollTo(0, replies.getTop() + target.getTop()));
        }
    }

    /** Every picture of the comment; a tap shows them all from that one on. */
    private void showPics(List<CommentInfoVo.PicInfoVo> pics) {
        LinearLayout row = findViewById(R.id.ll_comment_pics);
        row.removeAllViews();
        // A comment without pictures leaves the row empty.
        if (pics == null) {
            return;
        }
        ArrayList<Image> images = new ArrayList<>();
        for (CommentInfoVo.PicInfoVo pic : pics) {
            Image image = new Image();
            image.g(1);
            image.f(pic.getPic_path());
            image.e(pic.getHigh_pic_path());
            images.add(image);
            ImageView thumbnail = new ImageView(_mActivity);
            // Each pass captures its own index, the thumbnail's place in the list (0 for the first
            // picture). All thumbnails share the same images list, which is complete before any
            // tap can happen.
            int index = images.size() - 1;
            thumbnail.setOnClickListener(v -> PreviewActivity.z(_mActivity, images, true, index, true));
            // Each thumbnail is a 96 dp square.
            row.addView(thumbnail, new LinearLayout.LayoutParams((int) (density * 96), (int) (density * 96)));
            ImageLoader2.loadImage(_mActivity, pic.getPic_path(), thumbnail, R.mipmap.ic_placeholder);
        }
    }

    /** "nickname回复@to: content", as the comment's row writes a reply. */
    private static String replyText(CommentInfoVo.ReplyInfoVo reply) {
        String nickname = reply.getNickname();
        // When the reply carries no nickname of its own, the author's community nickname is used,
        // and failing that empty text.
        if (TextUtils.isEmpty(nickname)) {
            nickname = reply.getCommunity_info() != null && !TextUtils.isEmpty(reply.getCommunity_info().getUser_nickname())
                    ? reply.getCommunity_info().getUser_nickname() : "";
        }
        String to = reply.getTo_community_info() == null ? null : reply.getTo_community_info().getUser_nickname();
        // With nickname A, target B and content hi this gives "A回复@B: hi". Without a target it
        // gives "A: hi".
        return nickname + (TextUtils.isEmpty(to) ? "" : "回复@" + to) + ": " + reply.getContent();
    }

    private void like() {
        // Nothing is sent before the comment has loaded or when checkLogin fails.
        if (comment == null || !checkLogin()) {
            return;
        }
        mViewModel.likeComment(comment.getCid(), new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null && data.isStateOK()) {
                    // On success the comment is fetched again, so the like count and the button
                    // state come from the server.
                    load();
                } else if (data != null) {
                    ToastUtils.show(_mActivity, data.getMsg());
                }
            }
        });
    }

    /** Sends the reply box's text, trimmed, 1 to 150 characters, to the comment; then shows the comment again. */
    private void reply() {
        if (comment == null || !checkLogin()) {
            return;
        }
        EditText box = findViewById(R.id.et_comment);
        // The text is trimmed first, so a box holding only spaces counts as empty.
        String content = box.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(_mActivity, "请输入内容");
            return;
        }
        // length counts UTF-16 chars, so 150 passes and 151 is refused.
        if (content.length() > 150) {
            ToastUtils.show(_mActivity, "亲，字数超过了~");
            return;
        }
        mViewModel.replyComment(comment.getCid(), content, "", new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null && data.isStateOK()) {
                    ToastUtils.show(_mActivity, "回复成功");
                    // The box is cleared only on success, so a failed send keeps the text for
                    // another try.
                    box.setText("");
                    load();
                } else if (data != null) {
                    ToastUtils.show(_mActivity, data.getMsg());
                }
            }
        });
    }
}
