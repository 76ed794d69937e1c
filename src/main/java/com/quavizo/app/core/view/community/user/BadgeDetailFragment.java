/*
 * Shows the levels of one badge in a horizontal strip, with the chosen level's picture, name,
 * level, condition and details, and an action label for wearing or removing it. newInstance stores
 * the id and type as arguments, and initView reads them, binds the views and requests the list
 * through CommunityViewModel. Tapping a strip item changes the shared select flags and redraws the
 * header through showBadge. Tapping the action calls setBadgeWear; on success the list is reloaded
 * with isUpdateUserCenter true, which rewrites the cached user center wear info and posts an
 * EventBus message.
 */
package com.quavizo.app.core.view.community.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.BadgeDetailInfoVo;
import com.quavizo.app.core.data.model.community.NewUserCenterVo;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;
import util.DisplayUtils;
import utils.ToastUtils;
import event.EventMessage;
import imageloader.ImageLoader2;

public class BadgeDetailFragment extends BaseFragment<CommunityViewModel> {

    /**
     * The keys "id" and "badge_type" are read back in initView, so the two places must use the
     * same strings.
     */
    public static BadgeDetailFragment newInstance(int id, String badgeType) {
        BadgeDetailFragment fragment = new BadgeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("badge_type", badgeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Comes from the arguments and is sent unchanged to getBadgeDetail, and to setBadgeWear
     * together with a level.
     */
    private int badgeId;
    private String badgeType;

    private ImageView badgeIcon;
    private TextView badgeName;
    private TextView levelView;
    private TextView conditionView;
    private TextView tipsView;
    private TextView actionView;

    private RecyclerView recyclerView;
    private BadgeListAdapter badgeAdapter;

    /**
     * The strip adapter holds this list by reference. It is cleared and refilled in place and
     * never reassigned, so the adapter always sees the current data.
     */
    private List<BadgeDetailInfoVo.DataBean> badgeList = new ArrayList<>();
    /**
     * Points at the response list itself. badgeList holds the same element objects, so a select
     * flag set through either list shows in both, which is how the action click finds the strip's
     * choice.
     */
    private List<BadgeDetailInfoVo.DataBean> selectedBadges;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before super.initView and bindView so badgeId and badgeType are set
        // before the first request. Missing arguments leave 0 and null.
        if (getArguments() != null) {
            badgeId = getArguments().getInt("id");
            badgeType = getArguments().getString("badge_type");
        }

        super.initView(savedInstanceState);
        bindView();
        loadBadgeList(false);
        // showSuccess runs at once and does not wait for the response. The header is filled only
        // when loadBadgeList gets data back.
        showSuccess();
    }

    /**
     * A response that fails the state check, or carries a null or empty list, changes nothing on
     * screen.
     */
    private void loadBadgeList(boolean isUpdateUserCenter) {
        if (mViewModel != null) {
            mViewModel.getBadgeDetail(badgeId, badgeType, new ResultCallback<BadgeDetailInfoVo>() {
                @Override
                public void onSuccess(BadgeDetailInfoVo data) {
                    if (data != null && data.isStateOK()) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            selectedBadges = data.getData();
                            badgeList.clear();
                            badgeList.addAll(data.getData());
                            int selectedIndex = 0;
                            // Finds the last entry flagged select == 1. For example, flags [0,1,1]
                            // give index 2.
                            for (int i = 0; i < selectedBadges.size(); i++) {
                                if (selectedBadges.get(i).getSelect() == 1) {
                                    selectedIndex = i;
                                }
                            }
                            // When no entry is flagged, the index stays 0 and the first entry is
                            // marked selected so the strip and the header agree. The same
                            // assignment also runs when entry 0 was the flagged one.
                            if (selectedIndex == 0) {
                                selectedBadges.get(0).setSelect(1);
                            }

                            showBadge(selectedIndex);
                            badgeAdapter.notifyDataSetChanged();

                            // sync the worn badge into the cached user center data
                            if(isUpdateUserCenter){
                                // Runs only after a wear change. The selected entry's is_wear
                                // decides whether the cached wear info is cleared or rebuilt from
                                // that entry's fields. Nothing is posted when no user center is
                                // cached.
                                NewUserCenterVo.DataBean userCenterVo =UserInfoModel.getInstance().getUserCenter();
                                BadgeDetailInfoVo.DataBean selectedBadge = selectedBadges.get(selectedIndex);
                                if(userCenterVo != null){
                                    if(selectedBadge.getIs_wear() == 0){
                                        userCenterVo.setWear_info(null);
                                    }else{
                                        NewUserCenterVo.WearInfo wearInfo = new NewUserCenterVo.WearInfo();
                                        wearInfo.setName(selectedBadge.getName());
                                        wearInfo.setPic(selectedBadge.getPic_show_lillte());
                                        wearInfo.setPic_show(selectedBadge.getPic_show());
                                        wearInfo.setLevel_color(selectedBadge.getLevel_color());
                                        wearInfo.setLevel(selectedBadge.getLevel());
                                        wearInfo.setDetails(selectedBadge.getDetails());
                                        wearInfo.setDec(selectedBadge.getDec());
                                        userCenterVo.setWear_info(wearInfo);
                                    }
                                    // Posted after both clearing and setting, so listeners hear
                                    // about either change.
                                    EventBus.getDefault().post(new EventMessage<>(50004));
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing before data has loaded. Callers pass an index into the same list, or a strip
     * position, which has the same order because badgeList was filled from selectedBadges.
     */
    private void showBadge(int selectedIndex) {
        if (selectedBadges == null || selectedBadges.size() <= 0) {
            return;
        }
        BadgeDetailInfoVo.DataBean dataBean = selectedBadges.get(selectedIndex);
        ImageLoader2.loadImage(_mActivity, dataBean.getPic_show(), badgeIcon);
        badgeName.setText(dataBean.getName());
        levelView.setText("LV" + dataBean.getLevel());
        conditionView.setText(dataBean.getDec());
        tipsView.setText(dataBean.getDetails());
        // The label depends on has_get and then is_wear. An obtained but unworn badge offers
        // wearing in white text. An obtained, worn badge offers removal in #4A586E text. A badge
        // not yet obtained shows a not-obtained label in #4A586E.
        if (dataBean.getHas_get() == 1) {
            if (dataBean.getIs_wear() == 0) {
                actionView.setText("佩戴");
                actionView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                actionView.setText("取消佩戴");
                actionView.setTextColor(Color.parseColor("#4A586E"));
            }
        } else {
            actionView.setText("未获得");
            actionView.setTextColor(Color.parseColor("#4A586E"));
        }
    }

    /**
     * wear only chooses the toast text; the request sends just the id and the level. On success
     * the list reloads with user-center sync. On a failed state the server message is shown, and a
     * null response is ignored.
     */
    private void wearBadge(int id, int level, boolean wear) {
        if (mViewModel != null) {
            mViewModel.setBadgeWear(id, level, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (wear) {
                                ToastUtils.showSuccess("佩戴成功");
                            } else {
                                ToastUtils.showSuccess("取消成功");
                            }
                            loadBadgeList(true);
                        } else {
                            ToastUtils.showError(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    private void bindView() {
        badgeIcon = (ImageView) findViewById(R.id.iv_badge);
        badgeName = (TextView) findViewById(R.id.tv_badge);
        levelView = (TextView) findViewById(R.id.tv_level);
        conditionView = (TextView) findViewById(R.id.tv_condition);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        actionView = (TextView) findViewById(R.id.tv_action);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        badgeAdapter = new BadgeListAdapter(badgeList);
        recyclerView.setAdapter(badgeAdapter);

        // The back arrow pops this fragment.
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());


        // Acts on every entry flagged select == 1 and skips entries with has_get other than 1. The
        // entry's current is_wear decides between wearing and removing.
        actionView.setOnClickListener(v -> {
            if(selectedBadges == null || selectedBadges.size() <= 0){
                return;
            }
            for(int i=0; i<selectedBadges.size(); i++){
                if(selectedBadges.get(i).getSelect() == 1){
                    BadgeDetailInfoVo.DataBean dataBean = selectedBadges.get(i);
                    if(dataBean.getHas_get() == 1){
                        if(dataBean.getIs_wear() == 0){
                            wearBadge(badgeId,dataBean.getLevel(),true);
                        }else{
                            wearBadge(badgeId,dataBean.getLevel(),false);
                        }
                    }
                }
            }

        });
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_badge_detail;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "徽章详情页";
    }

    /**
     * Draws the level strip from badgeList. The underline marks the selected entry, and taps go to
     * selectBadge.
     */
    private class BadgeListAdapter extends RecyclerView.Adapter<BadgeListAdapter.BadgeViewHolder> {

        class BadgeViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout rootLayout;
            private ImageView iconView;
            private View lineView;

            public BadgeViewHolder(@NonNull View itemView) {
                super(itemView);
                rootLayout = itemView.findViewById(R.id.ll_rootView);
                iconView = itemView.findViewById(R.id.iv_icon);
                lineView = itemView.findViewById(R.id.view_line);
            }
        }

        private List<BadgeDetailInfoVo.DataBean> badges;

        public BadgeListAdapter(List<BadgeDetailInfoVo.DataBean> badges) {
            this.badges = badges;
        }

        @NonNull
        @Override
        public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(_mActivity).inflate(R.layout.item_badge_detail_info, parent, false);
            return new BadgeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull BadgeViewHolder viewHolder, int position) {
            BadgeDetailInfoVo.DataBean dataBean = badges.get(position);
            if (dataBean.getSelect() == 1) {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineView.setVisibility(View.INVISIBLE);
            }
            ImageLoader2.loadImage(_mActivity, dataBean.getPic(), viewHolder.iconView);

            // The first item gets a 20dp left margin to lead the strip. Other positions are set
            // back to 0 because holders are reused at different positions.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rootLayout.getLayoutParams();
            if (position == 0) {
                layoutParams.leftMargin = DisplayUtils.dip2px(_mActivity, 20);
            } else {
                layoutParams.leftMargin = 0;
            }
            viewHolder.rootLayout.setLayoutParams(layoutParams);

            // The lambda captures the position at bind time. Selection only rewrites flags and
            // never moves items, so that position stays valid.
            viewHolder.rootLayout.setOnClickListener(v -> selectBadge(position, v));
        }

        @Override
        public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The super call runs the full two-argument bind, as RecyclerView.Adapter does by
            // default. The "change" branch then sets the underline from the select flag.
            super.onBindViewHolder(holder, position, payloads);

            if (payloads != null && payloads.size() > 0) {
                if ("change".equals(payloads.get(0))) {
                    if (badges.get(position).getSelect() == 1) {
                        holder.lineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.lineView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        /**
         * Clears every flag, flags the tapped entry, redraws all rows with the "change" payload
         * and refreshes the header. Tapping position 2 of 4 leaves the flags as [0,0,1,0].
         */
        private void selectBadge(int position, View v) {
            for (int i = 0; i < badges.size(); i++) {
                badges.get(i).setSelect(0);
            }
            badges.get(position).setSelect(1);
            notifyItemRangeChanged(0, badges.size(), "change");
            showBadge(position);
        }

        @Override
        public int getItemCount() {
            return badges.size();
        }
    }
}
