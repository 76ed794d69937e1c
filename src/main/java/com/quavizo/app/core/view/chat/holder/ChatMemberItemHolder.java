/*
 * Binds one team member into a list row: createViewHolder looks up the row's views, and
 * onBindViewHolder fills the avatar, display name and manager label from a UserInfoWithTeam.
 * Tapping the name or the avatar runs the same check. A non-empty account that begins with "3_"
 * opens a profile page: the own-profile route when it equals the signed-in IMKitClient account,
 * the contact route otherwise. Any other account only shows a short toast.
 */
package com.quavizo.app.core.view.chat.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.netease.yunxin.kit.teamkit.ui.utils.ColorUtils;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.zszsy.gamegh.R;

public class ChatMemberItemHolder extends BaseItemHolder<UserInfoWithTeam, ChatMemberItemHolder.ViewHolder> {


    public ChatMemberItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull UserInfoWithTeam data) {

        UserInfo userInfo = data.getUserInfo();

        // The avatar takes the avatar URL, the name from the UserInfoWithTeam wrapper rather than
        // from userInfo, and a color computed from the account string.
        viewHolder.avatarView.setData(userInfo.getAvatar(),
                data.getName(), ColorUtils.avatarColor(userInfo.getAccount()));
        // Falls back to the account ID when the user's name is null or empty.
        viewHolder.nameText.setText(!TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : userInfo.getAccount());
        // Only the Manager member type shows the label, and every other type, including the owner,
        // hides it. Both branches set visibility so that a rebound row never keeps the label from
        // an earlier member.
        if (TeamMemberType.Manager == data.getTeamInfo().getType()) {
            viewHolder.managerLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.managerLabel.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and capture this item's userInfo, so a tap acts on
        // the member currently shown.
        viewHolder.nameText.setOnClickListener(v -> showUserInfoByName(userInfo, v));
        viewHolder.avatarView.setOnClickListener(v -> showUserInfoByAvatar(userInfo, v));
    }

    /**
     * For example, "3_100" equal to the signed-in account opens the mine page, "3_200" opens the
     * contact page, and "abc" or an empty account only shows the toast. The View argument is not
     * read.
     */
    private void showUserInfoByName(UserInfo userInfo, View v) {
        if (!TextUtils.isEmpty(userInfo.getAccount()) && userInfo.getAccount().startsWith("3_")) {
            if (TextUtils.equals(userInfo.getAccount(), IMKitClient.account())) {
                XKitRouter.withKey("imkit://mine/userInfo.page")
                        .withContext(mContext)
                        .withParam("contact_accountId", userInfo.getAccount())
                        .navigate();
            } else {
                XKitRouter.withKey("imkit://contact/userInfo.page")
                        .withContext(mContext)
                        .withParam("contact_accountId", userInfo.getAccount())
                        .navigate();
            }
        } else {
            Toast.makeText(mContext, "ta很神秘", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Produces the same three outcomes as showUserInfoByName and passes the account under the
     * contact_accountId key.
     */
    private void showUserInfoByAvatar(UserInfo userInfo, View v) {
        if (!TextUtils.isEmpty(userInfo.getAccount()) && userInfo.getAccount().startsWith("3_")) {
            if (TextUtils.equals(userInfo.getAccount(), IMKitClient.account())) {
                XKitRouter.withKey("imkit://mine/userInfo.page")
                        .withContext(mContext)
                        .withParam("contact_accountId", userInfo.getAccount())
                        .navigate();
            } else {
                XKitRouter.withKey("imkit://contact/userInfo.page")
                        .withContext(mContext)
                        .withParam("contact_accountId", userInfo.getAccount())
                        .navigate();
            }
        } else {
            Toast.makeText(mContext, "ta很神秘", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_member;
    }

    /**
     * Holds the row's views, looked up once per inflated item, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;

        private ContactAvatarView avatarView;
        private TextView nameText;
        private TextView managerLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root);
            avatarView = itemView.findViewById(R.id.cavUserIcon);
            nameText = itemView.findViewById(R.id.tv_name);
            managerLabel = itemView.findViewById(R.id.cavUserIconLable);

        }
    }

}
