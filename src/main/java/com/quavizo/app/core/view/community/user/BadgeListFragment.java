/*
 * Shows one badge classification, passed in through the arguments, as a three-column grid that is
 * neither paged nor refreshable. If that classification's list is empty, a single empty-data
 * placeholder is shown instead. The adapter holds a holder for badges and one for the placeholder,
 * and it carries this fragment and its parent fragment as tags. loadBadgeDetail asks the view
 * model for one badge's details and opens a bottom dialog with its picture, name, level, condition
 * and details text. The fragment must be built with newInstance, because initView reads the
 * classification from the arguments and needs it to be there.
 */
package com.quavizo.app.core.view.community.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.BadgeDecVo;
import com.quavizo.app.core.data.model.community.BadgeVo;
import com.quavizo.app.core.data.model.community.MyBadgeInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.community.user.holder.BadgeItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;

import utils.ToastUtils;

import imageloader.ImageLoader2;

import dialog.BottomDialog;

/**
 * @Description: 勋章列表
 */
public class BadgeListFragment extends BaseListFragment<CommunityViewModel> {

    /**
     * 勋章分类
     */
    private MyBadgeInfoVo.BadgeClassificationVo badgeClassification;
    /**
     * Set from the "isLoginedUser" argument in initView. It stays false when there are no
     * arguments.
     */
    public boolean loggedInUser;

    public BadgeListFragment() {
    }

    /**
     * The view parameter is not read. The dialog is dismissed only while it is showing, so a
     * second close tap does nothing.
     */
    private static void dismissDialog(final BottomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the classification as a Serializable under "info" and the flag under "isLoginedUser";
     * initView reads these same keys back.
     */
    public static BadgeListFragment newInstance(MyBadgeInfoVo.BadgeClassificationVo info, boolean isLoginedUser) {
        BadgeListFragment fragment = new BadgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putBoolean("isLoginedUser", isLoginedUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates a new dialog layout on each call and fills it from the detail bean. The level gets
     * an "LV" prefix, so level 3 shows as "LV3".
     */
    private void showBadgeDialog(BadgeDecVo.DataBean info) {
        BottomDialog dialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_badge_wear, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ImageView iv_badge = dialog.findViewById(R.id.iv_badge);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_level = dialog.findViewById(R.id.tv_level);
        TextView tv_condition = dialog.findViewById(R.id.tv_condition);
        TextView tv_tips = dialog.findViewById(R.id.tv_tips);
        ImageLoader2.loadImage(_mActivity, info.getPic_show(), iv_badge);
        tv_name.setText(info.getName());
        tv_level.setText("LV" + info.getLevel());
        tv_condition.setText(info.getDec());
        tv_tips.setText(info.getDetails());
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Uses the parent fragment when this one is nested, otherwise this fragment. The cast
        // expects any parent to be a BaseFragment.
        BaseFragment baseFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.Builder<>()
                .register(BadgeVo.class, new BadgeItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, baseFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three badges per row.
        return new GridLayoutManager(_mActivity, 3);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The arguments are read before the base class sets up the view, so the fields are already
        // filled when it runs.
        if (getArguments() != null) {
            badgeClassification = (MyBadgeInfoVo.BadgeClassificationVo) getArguments().getSerializable("info");
            loggedInUser = getArguments().getBoolean("isLoginedUser");
        }
        super.initView(savedInstanceState);

        // All the data comes from the arguments and no request is made, so the content is shown at
        // once and load-more and pull-to-refresh are turned off.
        showSuccess();
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        // This needs a non-null classification. Without arguments the field stays null and this
        // call throws.
        if (badgeClassification.getList() != null && badgeClassification.getList().size() > 0) {
            adapter.setDatas(badgeClassification.getList());
        } else {
            // If the list is null or empty, the grid holds one placeholder item instead of badges.
            adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when there is no view model. A null response is ignored. An OK response with
     * data opens the dialog; any other response shows its message as a toast.
     */
    public void loadBadgeDetail(int badgeId) {
        if (mViewModel != null) {
            mViewModel.getBadgeDec(badgeId, new ResultCallback<BadgeDecVo>() {
                @Override
                public void onSuccess(BadgeDecVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {
                            showBadgeDialog(data.getData());
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected boolean isSetImmersiveStatusBar() {
        return false;
    }
}
