/*
 * Binds one interaction-notice row from a MessageItemBean and records the item in MessageStore on
 * each bind. It fills a fixed type label, the title, the content, optional tips, one action button
 * and a formatted time. When the item has action text, that text is added on a new line as a blue
 * underlined link that passes the item's action to JumpHelper. The action button either copies the
 * content or, if copying is off, opens the comment or question detail page. initView reads the
 * host fragment's activity, so the fragment must be set before initView runs.
 */
package com.quavizo.app.core.view.message.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.view.community.comment.CommentDetailFragment;
import com.quavizo.app.core.view.community.qa.GameQaDetailFragment;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import util.DisplayUtils;
import utils.ToastUtils;

import message.MessageItemBean;
import message.MessageStore;

/**
 * 通知
 */
public class MessageItemInfoHolder extends BaseItemHolder<MessageItemBean, MessageItemInfoHolder.ViewHolder> {

    public MessageItemInfoHolder(Context context) {
        super(context);
        // Density is read once so the dp padding used in binding can be turned into pixels: 6dp at
        // density 2.0 gives 12 px.
        density = DisplayUtils.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MessageItemBean item) {
        // The icon and label do not depend on the item, so every row of this holder shows the same
        // type.
        holder.typeView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_message_tab_comment_new), null, null, null);
        holder.typeView.setText("互动消息");

        //title
        holder.titleView.setText(item.getMessage_title());

        //contentView
        final String content = item.getMessage_content();
        String text = item.getMessage_content_action_text();
        if (!TextUtils.isEmpty(text)) {
            // The StringBuilder constructor throws on a null String, so content must not be null
            // whenever action text is present.
            StringBuilder sb = new StringBuilder(content);
            sb.append("\n");

            sb.append(text);
            // Span covers only the action text after the newline: content "abc" + "\n" + text "go"
            // gives length 6, so start 4, end 6.
            int startIndex = sb.length() - text.length();
            int endIndex = sb.length();

            SpannableString spannableString = new SpannableString(sb.toString());

            //可点击
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The link reads the fragment's activity when it is tapped, so the fragment
                    // must still be attached at that moment.
                    new JumpHelper(_mFragment.getActivity()).jump(item.getMessage_content_action());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // setFlags replaces all of the paint's flags with the underline flag alone.
                    // The superclass then applies its own link drawing on top.
                    ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    super.updateDrawState(ds);
                }
            };
            //下划线
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //高亮
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#377AFF")), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would not respond.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentView.setText(spannableString);
        } else {
            holder.contentView.setText(content);
        }

        // Rows are reused, so tips are hidden first and shown again only for items that have them.
        // Without this, a row could keep the tips of an item bound earlier.
        holder.tipsView.setVisibility(View.GONE);
        String message_tips = item.getMessage_tips();
        if (!TextUtils.isEmpty(message_tips)) {
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(message_tips);
        }

        // Hidden by default for the same reuse reason. If both flags are 1, the copy action wins
        // because it is checked first.
        holder.actionView.setVisibility(View.GONE);

        if (item.getIs_copy_message_content() == 1) {
            //复制文案
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("复制内容");
            holder.actionView.setOnClickListener(v -> copyContent(content, v));
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_message_action_content_copy), null, null, null);
            // Only the copy branch sets this padding.
            holder.actionView.setCompoundDrawablePadding((int) (6f * density));
        } else if (item.getIs_go_the_original() == 1) {
            //跳转到原文
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("查看原文 >>>");
            holder.actionView.setOnClickListener(v -> jumpToDetail(item, v));
            // Clears the copy icon that a reused row may still carry from an earlier copy-branch
            // bind.
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // create_time is in seconds and is turned into milliseconds as a long. In int arithmetic,
        // 3,000,000 × 1000 would overflow, since it is more than 2,147,483,647.
        holder.timeView.setText(DateUtils.formatTime(item.getCreate_time() * 1000L));

        // The save runs on every bind, so scrolling an item back into view saves it again.
        MessageStore.getInstance().save(item);
    }


    private void copyContent(String content, View view) {
        // The toast appears only if the copy reports success. It uses the activity cached in
        // initView.
        if (DateUtils.copyToClipboard(mContext, content)) {
            ToastUtils.show(this.activity, "复制成功");
        }
    }

    private void jumpToDetail(MessageItemBean item, View view) {
        // With no fragment the tap does nothing. Action types 1 to 3 open comment detail by
        // comment id, 4 opens question detail by question id, and any other value is ignored.
        if (_mFragment != null) {
            int action_type = item.getAction_type();
            switch (action_type) {
                case 1:
                case 2:
                case 3: {
                    _mFragment.startFragment(CommentDetailFragment.newInstance(item.getComment_id()));
                    break;
                }
                case 4: {
                    _mFragment.startFragment(GameQaDetailFragment.newInstance(item.getQuestion_id()));
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Caches the activity that copyContent needs for its toast.
        activity = _mFragment.getActivity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_item_info_new;
    }

    /**
     * Looks up the six text views once for each inflated row, so binding does not call
     * findViewById again.
     */
    public class ViewHolder extends AbsHolder {
        private TextView typeView, titleView, contentView, tipsView, actionView, timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_message_type);
            titleView = itemView.findViewById(R.id.tv_message_title);
            contentView = itemView.findViewById(R.id.tv_message_content);
            tipsView = itemView.findViewById(R.id.tv_message_tips);
            actionView = itemView.findViewById(R.id.tv_message_action);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    private Activity activity;
    private float density;
}
