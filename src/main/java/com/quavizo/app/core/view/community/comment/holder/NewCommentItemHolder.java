/*
 * Binds one game comment into a list row: the author's avatar and nickname (falling back to
 * community profile data), release time, reward-type badge, like and reply counts, up to three
 * picture thumbnails and a short reply preview. onBindViewHolder fills the ViewHolder's views and
 * wires clicks to small handlers. Those handlers either open another screen through _mFragment or
 * call into a GameDetailInfoFragment host. Reply rows are built as spannable TextViews by
 * bindReplies and formatReplyItem, which share the replyTotalCount field. Replying goes through a
 * bottom dialog that is built on first use: replyToComment stores the target in targetCid, and the
 * release button's submitComment reads it back.
 */
package com.quavizo.app.core.view.community.comment.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.view.community.comment.CommentDetailFragment;
import com.quavizo.app.core.view.community.user.NewCommunityUserFragment;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import util.DisplayUtils;
import utils.ToastUtils;

import keyboard.KeyboardUtil;

import dialog.BottomDialog;

import imageloader.ImageLoader2;

public class NewCommentItemHolder extends BaseItemHolder<CommentInfoVo.DataBean, NewCommentItemHolder.ViewHolder> {
    /**
     * The dialog and its two child views are created together on the first showReplyDialog call
     * and reused afterwards; commentEditText and releaseButton stay null until then.
     */
    private BottomDialog commentDialog;
    private EditText commentEditText;
    private TextView releaseButton;

    /**
     * Reply total of the comment whose replies are being built; bindReplies sets it before
     * formatReplyItem reads it to label the view-all row.
     */
    private int replyTotalCount;
    /**
     * Comment id the dialog will reply to; -1 means none has been chosen, and submitComment sends
     * nothing in that case.
     */
    private int targetCid = -1;

    /**
     * Screen density used to turn dp values (paddings, corner radius, span sizes) into pixels.
     */
    private float density = DisplayUtils.getDensity(mContext);

    /**
     * Navigates only when a host fragment is attached; without one the tap is ignored.
     */
    private void openUserProfile(int userId) {
        if (_mFragment != null) {
            _mFragment.startFragment(NewCommunityUserFragment.newInstance(userId));
        }
    }

    private void onRootClick(CommentInfoVo.DataBean data, View v) {
        openCommentDetail(data.getCid());
    }

    private void onReplyBlockClick(CommentInfoVo.DataBean data, View v) {
        openCommentDetail(data.getCid());
    }

    private void onIntegralIconClick(View v) {
        showIntegralTip();
    }

    /**
     * Tapping the reply count starts a reply to this comment rather than opening its detail page.
     */
    private void onReplyCountClick(CommentInfoVo.DataBean data, View v) {
        replyToComment(data.getCid());
    }

    private void onAvatarClick(CommentInfoVo.DataBean data, View v) {
        openUserProfile(data.getUid());
    }

    private void onNicknameClick(CommentInfoVo.DataBean data, View v) {
        openUserProfile(data.getUid());
    }

    private void onLikeClick(CommentInfoVo.DataBean data, View v) {
        likeComment(data.getCid());
    }

    private void onFirstPicClick(CommentInfoVo.DataBean data, View v) {
        showCommentPics(data.getPics(), 0);
    }

    private void onSecondPicClick(CommentInfoVo.DataBean data, View v) {
        showCommentPics(data.getPics(), 1);
    }

    private void onThirdPicClick(CommentInfoVo.DataBean data, View v) {
        showCommentPics(data.getPics(), 2);
    }

    /**
     * Opens the preview at index 2, the same position as the third thumbnail.
     */
    private void onMorePicClick(CommentInfoVo.DataBean data, View v) {
        showCommentPics(data.getPics(), 2);
    }

    private void onReleaseClick(View v) {
        submitComment();
    }

    private void showKeyboard() {
        KeyboardUtil.showKeyboard(mContext, commentEditText);
    }

    /**
     * Rebuilds the reply preview with one full-width TextView per entry and 4dp of vertical
     * padding. The total is stored before the loop because formatReplyItem reads replyTotalCount
     * when it draws the sentinel row.
     */
    private void bindReplies(ViewHolder holder, List<CommentInfoVo.ReplyInfoVo> list, int replyTotalCount) {
        this.replyTotalCount = replyTotalCount;
        // Needed because a reused row would otherwise keep the reply views of an earlier comment.
        holder.llReplyList.removeAllViews(); // 添加child前先移除所有child
        for (int k = 0; k < list.size(); k++) {
            CommentInfoVo.ReplyInfoVo reply = list.get(k);
            TextView textView = new TextView(mContext);
            formatReplyItem(textView, reply, k);
            textView.setPadding(0, (int) (density * 4), 0, (int) (density * 4));
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.llReplyList.addView(textView, layoutParams);
        }
    }

    /**
     * 显示积分提示
     */
    private void showIntegralTip() {
        // Requires the host fragment to be a GameDetailInfoFragment, since it is cast to that type
        // to show the tip.
        if (_mFragment != null) {
            ((GameDetailInfoFragment) _mFragment).showCommentIntegralTip();
        }
    }

    /**
     * Records the target first, so a later submit replies to the comment that was tapped most
     * recently. The dialog, its text watcher, its listeners and the field background are set up
     * only on the first call. Every call then requests the keyboard and shows the dialog.
     */
    private void showReplyDialog(int targetCid) {
        this.targetCid = targetCid;
        if (commentDialog == null) {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_edit_comment, null);
            commentDialog = new BottomDialog(mContext, dialogView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            commentEditText = (EditText) dialogView.findViewById(R.id.et_comment);
            releaseButton = (TextView) dialogView.findViewById(R.id.tv_comment_release);

            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The limit is checked on trimmed text, so surrounding spaces don't count.
                    // Truncating to 149 characters re-enters this callback, but the new text is no
                    // longer over the limit, so it does not loop. Example: pasting 160 visible
                    // characters keeps the first 149 and shows the toast.
                    String content = commentEditText.getText().toString().trim();
                    if (content.length() > 149) {
                        commentEditText.setText(content.substring(0, 149));
                        commentEditText.setSelection(commentEditText.getText().toString().length());
                        ToastUtils.show(mContext, "亲，字数超过啦~");
                    }
                    // The release button is enabled only while the trimmed text is non-empty, so
                    // whitespace alone cannot be sent.
                    if (content.length() == 0) {
                        releaseButton.setEnabled(false);
                        releaseButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_b7b7b7));
                    } else {
                        releaseButton.setEnabled(true);
                        releaseButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_1b9dfe));
                    }
                }
            });

            releaseButton.setOnClickListener(v -> onReleaseClick(v));

            // On dismiss the draft is discarded, so opening the dialog for another comment starts
            // empty; hiding the keyboard is posted to run after the dismissal is handled.
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    commentEditText.getText().clear();
                    commentEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    });
                }

                private void hideKeyboard() {
                    KeyboardUtil.hideKeyboard(mContext, commentEditText);
                }
            });

            // Rounded, light-filled background with a 1dp border, built in code; at density 3, for
            // example, the radius is 54px and the stroke 3px.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ContextCompat.getColor(mContext, R.color.color_f4f5f6));
            drawable.setCornerRadius(18 * density);
            drawable.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_efefef));

            commentEditText.setBackground(drawable);
            commentEditText.setHint("回复Ta");
        }
        // Posted rather than called directly, so the keyboard request runs on a later pass of the
        // UI thread, after show() below has run.
        commentEditText.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });
        commentDialog.show();
    }

    /**
     * position is -1 when opening from the row itself; reply rows pass their index in the preview.
     */
    private void commentToDetail(int cid, int position) {
        if (_mFragment != null) {
            _mFragment.startFragment(CommentDetailFragment.newInstance(cid, position));
        }
    }

    /**
     * Builds an Image for every picture in the list, not just the visible thumbnails, from each
     * picture's getPic_path and getHigh_pic_path values. It then opens the preview at the given
     * index. Nothing happens without a host fragment or with a null list.
     */
    private void showCommentPics(List<CommentInfoVo.PicInfoVo> pics, int index) {
        if (_mFragment == null) {
            return;
        }
        if (pics == null) {
            return;
        }
        ArrayList<Image> imageList = new ArrayList<>();
        for (CommentInfoVo.PicInfoVo pic : pics) {
            Image image = new Image();
            image.g(1);
            image.f(pic.getPic_path());
            image.e(pic.getHigh_pic_path());
            imageList.add(image);
        }

        PreviewActivity.z(_mFragment.getActivity(), imageList, true, index, true);
    }

    /**
     * Login is checked first; the like request itself is delegated to the GameDetailInfoFragment
     * host.
     */
    private void likeComment(int cid) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            ((GameDetailInfoFragment) _mFragment).likeComment(cid);
        }
    }

    /**
     * Validates the trimmed draft: an empty draft gives a prompt toast, and one over 150
     * characters gives a length toast. A reply is sent only if a target was set and the host is a
     * GameDetailInfoFragment. The host receives the dialog and release button along with the text,
     * an empty string argument and the target id.
     */
    private void submitComment() {
        if (_mFragment != null && _mFragment.checkLogin()) {
            String content = commentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(mContext, "请输入内容");
                return;
            }
            if (content.length() > 150) {
                ToastUtils.show(mContext, "亲，字数超过了~");
                return;
            }
            if (targetCid != -1) {
                if (_mFragment instanceof GameDetailInfoFragment) {
                    ((GameDetailInfoFragment) _mFragment).replyComment(commentDialog, releaseButton, content, "", targetCid);
                }
            }
        }
    }

    /**
     * The dialog opens only for logged-in users; checkLogin runs before anything else.
     */
    private void replyToComment(int cid) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            showReplyDialog(cid);
        }
    }

    private void openCommentDetail(int cid) {
        commentToDetail(cid, -1);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentInfoVo.DataBean data) {
        // Most views are set explicitly on each bind, so a reused row doesn't keep values from a
        // previous comment.
        CommunityInfoVo communityInfo = data.getCommunity_info();

        holder.tvUserNickname.setText(data.getNickname());
        ImageLoader2.loadAvatar(mContext, data.getIcon(),
                holder.civPortrait, R.mipmap.ic_user_login_new_sign);

        // Community profile data only fills gaps: its avatar and nickname replace the comment's
        // own values only when those are empty.
        if (communityInfo != null) {
            if (TextUtils.isEmpty(data.getIcon())) {
                ImageLoader2.loadAvatar(mContext,communityInfo.getUser_icon(),
                        holder.civPortrait, R.mipmap.ic_user_login_new_sign);
            }
            if (TextUtils.isEmpty(data.getNickname())) {
                holder.tvUserNickname.setText(communityInfo.getUser_nickname());
            }
        }

        // release_time is in seconds and is multiplied by 1000L to give milliseconds as a long,
        // e.g. 90 becomes 90000. If formatting throws, tvTime keeps whatever text it had.
        try {
            long time = data.getRelease_time() * 1000L;
            String releaseTime = DateUtils.formatTime(time);
            holder.tvTime.setText(releaseTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hidden first so a reused row doesn't keep the badge; it is shown only when a reward
        // exists and type_id is 1 or 2, and any other type stays hidden.
        holder.ivCommentIntegral.setVisibility(View.GONE);
        if (data.getReward_integral() > 0) {
            if (data.getType_id() == 1) {
                //点评
                holder.ivCommentIntegral.setVisibility(View.VISIBLE);
                holder.ivCommentIntegral.setImageResource(R.mipmap.ic_game_detail_comment_type_review);
            } else if (data.getType_id() == 2) {
                //攻略
                holder.ivCommentIntegral.setVisibility(View.VISIBLE);
                holder.ivCommentIntegral.setImageResource(R.mipmap.ic_game_detail_comment_type_strategy);
            }
        }
        holder.tvCommentLike.setText(String.valueOf(data.getLike_count()));
        holder.tvComments.setText(String.valueOf(data.getReply_count()));

        // me_like == 1 means the comment is already liked: the filled icon is shown and the view
        // is disabled so it can't be liked again. Any other value shows the outline icon and
        // enables the view again.
        if (data.getMe_like() == 1) {
            holder.tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);
            holder.tvCommentLike.setEnabled(false);

        } else {
            holder.tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like), null, null, null);
            holder.tvCommentLike.setEnabled(true);

        }

        holder.tvCommentContent.setText(data.getContent());
        List<CommentInfoVo.PicInfoVo> pics = data.getPics();
        // All picture slots are hidden first, then shown by count: one picture shows slot 1, two
        // add slot 2, and three or more add slot 3. Beyond three, the overlay shows the remainder,
        // e.g. 5 pictures give "+2".
        if (pics != null && pics.size() > 0) {
            holder.llCommentPics.setVisibility(View.VISIBLE);

            holder.ivCommentPic1.setVisibility(View.GONE);
            holder.ivCommentPic2.setVisibility(View.GONE);
            holder.flCommentPic3.setVisibility(View.GONE);
            holder.flCommentPicShadow.setVisibility(View.GONE);

            if (pics.size() >= 1) {
                holder.ivCommentPic1.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, pics.get(0).getPic_path(),
                        holder.ivCommentPic1, R.mipmap.ic_placeholder);
            }
            if (pics.size() >= 2) {
                holder.ivCommentPic2.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, pics.get(1).getPic_path(),
                        holder.ivCommentPic2, R.mipmap.ic_placeholder);
            }
            if (pics.size() >= 3) {
                holder.flCommentPic3.setVisibility(View.VISIBLE);
                holder.ivCommentPic3.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, pics.get(2).getPic_path(),
                        holder.ivCommentPic3, R.mipmap.ic_placeholder);
                if (pics.size() > 3) {
                    holder.flCommentPicShadow.setVisibility(View.VISIBLE);
                    holder.tvMoreCommentPic.setText("+" + String.valueOf(pics.size() - 3));
                }
            }

        } else {
            holder.llCommentPics.setVisibility(View.GONE);
        }

        // The reply list is copied, so the model's list is not changed. When reply_count is above
        // 1, the preview is cut to the first reply plus a sentinel with cid -1, which
        // formatReplyItem draws as the view-all row; e.g. reply_count 7 with 3 loaded replies
        // shows 2 rows. Otherwise every loaded reply is shown.
        if (data.getReply_list() != null && data.getReply_list().size() > 0) {
            holder.flCommentReply.setVisibility(View.VISIBLE);
            List<CommentInfoVo.ReplyInfoVo> list = new ArrayList<>();
            list.addAll(data.getReply_list());
            CommentInfoVo.ReplyInfoVo last = new CommentInfoVo.ReplyInfoVo();
            int totalReplyCount = data.getReply_count();
            if (totalReplyCount > 1) {
                last.setCid(-1);
                list.clear();
                list.add(data.getReply_list().get(0));
                list.add(last);
            }

            bindReplies(holder, list, totalReplyCount);

        } else {
            holder.flCommentReply.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, so each lambda captures the current data item instead
        // of a previous one.
        holder.flRootView.setOnClickListener(v -> onRootClick(data, v));
        holder.flCommentReply.setOnClickListener(v -> onReplyBlockClick(data, v));
        holder.tvComments.setOnClickListener(v -> onReplyCountClick(data, v));
        holder.civPortrait.setOnClickListener(v -> onAvatarClick(data, v));
        holder.tvUserNickname.setOnClickListener(v -> onNicknameClick(data, v));
        holder.tvCommentLike.setOnClickListener(v -> onLikeClick(data, v));
        holder.ivCommentPic1.setOnClickListener(v -> onFirstPicClick(data, v));
        holder.ivCommentPic2.setOnClickListener(v -> onSecondPicClick(data, v));
        holder.ivCommentPic3.setOnClickListener(v -> onThirdPicClick(data, v));
        holder.flCommentPicShadow.setOnClickListener(v -> onMorePicClick(data, v));
        holder.ivCommentIntegral.setOnClickListener(v -> onIntegralIconClick(v));
    }

    /**
     * Draws one preview row. A cid of -1 marks the sentinel, drawn as bold 13sp text that includes
     * replyTotalCount. Otherwise the text is the nickname, an optional "回复@target", ": " and the
     * content, and each of these parts gets its own tap target.
     */
    public void formatReplyItem(TextView textView, CommentInfoVo.ReplyInfoVo data, int position) {
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));


        textView.setLineSpacing(0, 1.1f);
        final AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan((int) (density * 14));
        if (data.getCid() == -1) {
            //查看全部
            String s = "查看全部" + replyTotalCount + "条回复 >";
            textView.setTextSize(13);
            textView.setText(s);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.parseColor("#333333"));

        } else {
            // The nickname falls back to the community profile nickname and then to an empty
            // string, so the span offsets below never see null.
            CommunityInfoVo info = data.getCommunity_info();
            CommunityInfoVo replyInfo = data.getTo_community_info();
            boolean multiFloor = false;
            String reply = null;
            if (replyInfo != null) {
                reply = replyInfo.getUser_nickname();
            }
            String commentContent = data.getContent();
            String nickname = data.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                if (info != null && !TextUtils.isEmpty(info.getUser_nickname())) {
                    nickname = info.getUser_nickname();
                } else {
                    nickname = "";
                }
            }
            // A non-empty target nickname marks a reply to another user (multiFloor) and gets the
            // "回复@" prefix; otherwise the reply part is empty.
            if (TextUtils.isEmpty(reply)) {
                reply = "";
            } else {
                reply = "回复@" + reply;
                multiFloor = true;
            }
            // Example: nickname "Ann", no target and content "hi" give "Ann: hi".
            SpannableString spannableString = new SpannableString(nickname + reply + ": " + commentContent);
            // Shared colour for the two name spans below. The first span covers [0, nickname
            // length), opens the replier's profile, and is drawn bold in this colour with no
            // underline.
            int color = Color.parseColor("#333333");
            // ===================设置前景色（文本颜色）=====================
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openUserProfile(data.getUid());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(color);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // The target span starts two characters into the reply part, at the "@", so "回复" stays
            // plain; e.g. nickname "Ann" with reply "回复@Bob" gives start 5. Tapping it opens the
            // profile of getTouid.
            if (multiFloor) {
                int start = nickname.length() + 2;
                int end = nickname.length() + reply.length() + 1;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openUserProfile(data.getTouid());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(color);
                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) (density * 14)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The content span starts one past the nickname and reply part and runs to the end;
            // e.g. "Ann" with no reply gives 4, the space after the colon. Tapping it opens this
            // reply in the comment detail at position.
            int start = nickname.length() + reply.length() + 1;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    commentToDetail(data.getCid(), position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Sizes the nickname plus one following character at 14dp, e.g. [0, 4) for "Ann".
            spannableString.setSpan(smallSizeSpan, 0, nickname.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is required for taps on the ClickableSpans to be delivered.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_comment_list_new;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Looks up every row view once at construction; each cast must match the view type declared in
     * item_game_comment_list_new.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout flRootView;
        private ClipRoundImageView civPortrait;
        private TextView tvUserNickname;
        private TextView tvTime;
        private TextView tvCommentContent;
        private LinearLayout llCommentPics;
        private ImageView ivCommentPic1;
        private ImageView ivCommentPic2;
        private FrameLayout flCommentPic3;
        private ImageView ivCommentPic3;
        private FrameLayout flCommentPicShadow;
        private TextView tvMoreCommentPic;
        private FrameLayout flCommentReply;
        private LinearLayout llReplyList;
        private ImageView ivCommentIntegral;
        private TextView tvComments;
        private TextView tvCommentLike;

        public ViewHolder(View view) {
            super(view);
            flRootView = (LinearLayout) findViewById(R.id.fl_rootView);
            civPortrait = (ClipRoundImageView) findViewById(R.id.civ_portrait);
            tvUserNickname = (TextView) findViewById(R.id.tv_user_nickname);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
            llCommentPics = (LinearLayout) findViewById(R.id.ll_comment_pics);
            ivCommentPic1 = (ImageView) findViewById(R.id.iv_comment_pic_1);
            ivCommentPic2 = (ImageView) findViewById(R.id.iv_comment_pic_2);
            flCommentPic3 = (FrameLayout) findViewById(R.id.fl_comment_pic_3);
            ivCommentPic3 = (ImageView) findViewById(R.id.iv_comment_pic_3);
            flCommentPicShadow = (FrameLayout) findViewById(R.id.fl_comment_pic_shadow);
            tvMoreCommentPic = (TextView) findViewById(R.id.tv_more_comment_pic);
            flCommentReply = (FrameLayout) findViewById(R.id.fl_comment_reply);
            llReplyList = (LinearLayout) findViewById(R.id.ll_reply_list);
            ivCommentIntegral = (ImageView) findViewById(R.id.iv_comment_integral);
            tvComments = (TextView) findViewById(R.id.tv_comments);
            tvCommentLike = (TextView) findViewById(R.id.tv_comment_like);
        }
    }

    public NewCommentItemHolder(Context context) {
        super(context);
    }
}
