/*
 * Binds one badge to a grid item: it loads the badge picture into the icon, shows the badge name,
 * and decides what a tap on the icon does based on whose badge list the host fragment shows. The
 * host fragment is read from the item view's tag in initView, and the click path treats it as a
 * BadgeListFragment.
 */
package com.quavizo.app.core.view.community.user.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.community.BadgeVo;
import com.quavizo.app.core.view.community.user.BadgeDetailFragment;
import com.quavizo.app.core.view.community.user.BadgeListFragment;
import com.zszsy.gamegh.R;

import util.DisplayUtils;
import utils.ToastUtils;

import imageloader.ImageLoader2;

public class BadgeItemHolder extends BaseItemHolder<BadgeVo, BadgeItemHolder.ViewHolder> {

    private float scale;

    BaseFragment fragment;

    public BadgeItemHolder(Context context) {
        super(context);
        scale = DisplayUtils.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BadgeVo data) {

        ImageLoader2.loadIcon(mContext, data.getPic(), holder.icon);

        holder.title.setText(data.getName());

        // A new listener is set on every bind, so a recycled view always acts on the badge it
        // currently shows.
        holder.icon.setOnClickListener(view -> {
            onBadgeClick(data, view);
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // This takes whatever sits under tag_sub_fragment when initView runs; if nothing is there,
        // fragment stays null and badge taps are ignored.
        fragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }


    /**
     * On the user's own list (loggedInUser true), any badge opens its detail page. On another
     * user's list, only earned badges (id above zero) ask the fragment to load detail, so a badge
     * with id 0 shows a toast instead.
     */
    private void onBadgeClick(BadgeVo vo, View view) {
        if (fragment != null) {
            //他人徽章列表（登录用户的则允许点击）
            if (((BadgeListFragment) fragment).loggedInUser) {
                fragment.startFragment(BadgeDetailFragment.newInstance(vo.getId(), vo.getBadge_type()));
            } else {
                if (vo.getId() > 0) {
                    ((BadgeListFragment) fragment).loadBadgeDetail(vo.getId());
                } else {
                    ToastUtils.show("ta未获得此徽章");
                }
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_badge_classification_item;
    }

    public class ViewHolder extends AbsHolder {
        public LinearLayout rootView;
        public ImageView icon;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = findViewById(R.id.ll_rootView);
            icon = findViewById(R.id.iv_icon);
            title = findViewById(R.id.tv_title);
        }
    }
}
