/*
 * Lists the signed-in user's drafts. It loads every draft record from LitePal, walks them from
 * last to first, and inflates one row per draft whose uid matches the current user. When no row
 * was added, the empty-state text is shown instead.
 */
package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The signed-in user's forum drafts saved on this device, newest first: title, game, preview text and time. */
public class ForumDraftsFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_drafts;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_drafts_title));
        LinearLayout listLayout = (LinearLayout) findViewById(R.id.ll_drafts);
        TextView emptyText = (TextView) findViewById(R.id.tv_drafts_empty);
        int uid = UserInfoModel.getInstance().getUID();
        // All users' drafts are read and filtered below, so the work grows with every draft on the
        // device.
        List<ForumDraftsBean> drafts = LitePal.findAll(ForumDraftsBean.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        int shown = 0;
        // Walking backwards shows the last stored record first, which is the newest as long as
        // records are stored in saving order.
        for (int i = drafts.size() - 1; i >= 0; i--) {
            ForumDraftsBean draft = drafts.get(i);
            // Drafts of other users on the same device are skipped.
            if (draft.getUid() != uid) {
                continue;
            }
            // Inflated against the list so the row gets the right layout params, but not attached;
            // addView attaches it.
            View row = LayoutInflater.from(_mActivity).inflate(R.layout.item_forum_draft, listLayout, false);
            ((TextView) row.findViewById(R.id.tv_draft_title)).setText(TextUtils.isEmpty(draft.getTitle())
                    ? getString(R.string.forum_drafts_no_title) : draft.getTitle());
            ((TextView) row.findViewById(R.id.tv_draft_game)).setText(draft.getGameName());
            ((TextView) row.findViewById(R.id.tv_draft_tips)).setText(draft.getTips());
            ((TextView) row.findViewById(R.id.tv_draft_time)).setText(format.format(new Date(draft.getTime())));
            listLayout.addView(row);
            shown++;
        }
        // Uses the count of rows shown, not drafts.size(), since other users' drafts were skipped.
        emptyText.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
        showSuccess();
    }
}
