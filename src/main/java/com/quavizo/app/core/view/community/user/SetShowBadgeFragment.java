/*
 * Lets the user choose which badges are displayed, with three shown-badge slots at the top and a
 * three-column grid of every badge below. Data comes from CommunityViewModel: showInfo fetches the
 * badge list and the current shown set, and the shown set is written into the cached user-center
 * record held by UserInfoModel. toggleShowBadge flips one badge and then triggers a refetch. The
 * three slots are drawn only from that cached record, never from the grid list, so refreshBadges
 * must run after the cache changes. A successful toggle does this by posting event 50003, which
 * onEvent answers by calling refreshBadges.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.BadgeVo;
import com.quavizo.app.core.data.model.community.NewUserCenterVo;
import com.quavizo.app.core.data.model.community.ShowBadgeInfoVo;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

import utils.ToastUtils;

import event.EventMessage;

import imageloader.ImageLoader2;

public class SetShowBadgeFragment extends BaseFragment<CommunityViewModel> {
    /**
     * Builds the fragment with an empty argument Bundle; this class reads no arguments from it.
     */
    public static SetShowBadgeFragment newInstance() {
        Bundle args = new Bundle();
        SetShowBadgeFragment fragment = new SetShowBadgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Three fixed display slots, each made of an image, a name label and a delete icon;
     * refreshBadges makes slot n mirror entry n-1 of the cached show_info list.
     */
    private ImageView ivBadge1;
    private TextView tvBadge1;
    private ImageView ivBadgeDelete1;
    private ImageView ivBadge2;
    private TextView tvBadge2;
    private ImageView ivBadgeDelete2;
    private ImageView ivBadge3;
    private TextView tvBadge3;
    private ImageView ivBadgeDelete3;

    private RecyclerView recyclerView;
    private BadgeAdapter adapter;
    /**
     * Backing list shared by reference with BadgeAdapter, so loadShowInfo refills this same
     * instance in place; assigning a new list here would detach the grid from later updates.
     */
    private List<BadgeVo> badgeList = new ArrayList<>();

    // Switches the shown state of a badge on the server, then reloads the badge info
    private void toggleBadge(int badgeId, boolean isShow) {
        // Does nothing when the view model is absent. A success state reloads with
        // isUpdateUserCenter true, so the slots get redrawn through the event. A failed state
        // shows the server message, and a null response is ignored.
        if (mViewModel != null) {
            mViewModel.toggleShowBadge(badgeId, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            loadShowInfo(true);
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the shown-badge info and the full badge list. A valid response first overwrites
     * show_info in the cached user-center record, if one exists, then optionally announces the
     * change, then refills the grid. A null or empty list leaves the previous grid entries in
     * place. The callback touches adapter, so bindView must have run first.
     */
    private void loadShowInfo(boolean isUpdateUserCenter) {
        if (mViewModel != null) {
            mViewModel.showInfo(new ResultCallback<ShowBadgeInfoVo>() {
                @Override
                public void onSuccess(ShowBadgeInfoVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        NewUserCenterVo.DataBean userCenter = UserInfoModel.getInstance().getUserCenter();
                        if (userCenter != null) {
                            userCenter.setShow_info(data.getData().getShow_info());
                        }
                        // Only the call after a toggle passes true; the initial load from initView
                        // passes false, so no event is posted for it.
                        if (isUpdateUserCenter) {
                            // 50003: shown badges changed
                            EventBus.getDefault().post(new EventMessage<>(50003));
                        }
                        if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                            badgeList.clear();
                            badgeList.addAll(data.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                // Calls showSuccess from the onAfter hook, outside the checks in onSuccess, so an
                // unusable response still switches the page to its content state.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }


    private void bindView() {
        ivBadge1 = findViewById(R.id.iv_badge_1);
        tvBadge1 = findViewById(R.id.tv_badge_1);
        ivBadgeDelete1 = findViewById(R.id.iv_badge_delate_1);

        ivBadge2 = findViewById(R.id.iv_badge_2);
        tvBadge2 = findViewById(R.id.tv_badge_2);
        ivBadgeDelete2 = findViewById(R.id.iv_badge_delate_2);

        ivBadge3 = findViewById(R.id.iv_badge_3);
        tvBadge3 = findViewById(R.id.tv_badge_3);
        ivBadgeDelete3 = findViewById(R.id.iv_badge_delate_3);

        recyclerView = findViewById(R.id.recycler_view);
        // Three columns for the full badge grid.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        adapter = new BadgeAdapter(badgeList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            pop();
        });
        // Each delete icon acts on its own index (0, 1, 2) of the cached show_info list, guarded
        // by a size check. For example, with two shown badges, tapping the third icon does
        // nothing.
        ivBadgeDelete1.setOnClickListener(v -> {
            NewUserCenterVo.DataBean userCenter = UserInfoModel.getInstance().getUserCenter();
            if (userCenter != null) {
                if (userCenter.getShow_info() != null && userCenter.getShow_info().size() >= 1) {
                    toggleBadge(userCenter.getShow_info().get(0).getId(),false);
                }
            }
        });
        ivBadgeDelete2.setOnClickListener(v -> {
            NewUserCenterVo.DataBean userCenter = UserInfoModel.getInstance().getUserCenter();
            if (userCenter != null) {
                if (userCenter.getShow_info() != null && userCenter.getShow_info().size() >= 2) {
                    toggleBadge(userCenter.getShow_info().get(1).getId(),false);
                }
            }
        });
        ivBadgeDelete3.setOnClickListener(v -> {
            NewUserCenterVo.DataBean userCenter = UserInfoModel.getInstance().getUserCenter();
            if (userCenter != null) {
                if (userCenter.getShow_info() != null && userCenter.getShow_info().size() >= 3) {
                    toggleBadge(userCenter.getShow_info().get(2).getId(),false);
                }
            }
        });
    }

    /**
     * Redraws the three slots from the cached user-center record only. A filled slot gets the
     * badge picture, its name in white and a visible delete icon. An empty slot gets the add
     * image, the placeholder label in #94AFDC and a hidden delete icon. Example: with two entries,
     * slots 1 and 2 show them and slot 3 is reset; with five entries, only the first three appear.
     * A null record leaves the slots unchanged.
     */
    public void refreshBadges() {
        NewUserCenterVo.DataBean userCenter = UserInfoModel.getInstance().getUserCenter();
        if (userCenter != null) {
            if (userCenter.getShow_info() != null && userCenter.getShow_info().size() > 0) {
                // Only the single-entry case checks its entry for null. If that entry is null, no
                // branch below matches and the slots keep whatever they showed before.
                if (userCenter.getShow_info().size() == 1 && userCenter.getShow_info().get(0) != null) {
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(0).getPic(), ivBadge1);
                    tvBadge1.setText(userCenter.getShow_info().get(0).getName());

                    ivBadgeDelete1.setVisibility(View.VISIBLE);
                    tvBadge1.setTextColor(Color.parseColor("#FFFFFF"));

                    ivBadge2.setImageResource(R.mipmap.ic_community_user_badge_add);
                    tvBadge2.setText("添加徽章");
                    tvBadge2.setTextColor(Color.parseColor("#94AFDC"));
                    ivBadgeDelete2.setVisibility(View.GONE);

                    ivBadge3.setImageResource(R.mipmap.ic_community_user_badge_add);
                    tvBadge3.setText("添加徽章");
                    tvBadge3.setTextColor(Color.parseColor("#94AFDC"));
                    ivBadgeDelete3.setVisibility(View.GONE);
                } else if (userCenter.getShow_info().size() == 2) {
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(0).getPic(), ivBadge1);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(1).getPic(), ivBadge2);
                    tvBadge1.setText(userCenter.getShow_info().get(0).getName());
                    tvBadge2.setText(userCenter.getShow_info().get(1).getName());

                    tvBadge1.setTextColor(Color.parseColor("#FFFFFF"));
                    tvBadge2.setTextColor(Color.parseColor("#FFFFFF"));

                    ivBadgeDelete1.setVisibility(View.VISIBLE);
                    ivBadgeDelete2.setVisibility(View.VISIBLE);

                    ivBadge3.setImageResource(R.mipmap.ic_community_user_badge_add);
                    tvBadge3.setText("添加徽章");
                    tvBadge3.setTextColor(Color.parseColor("#94AFDC"));
                    ivBadgeDelete3.setVisibility(View.GONE);
                } else if (userCenter.getShow_info().size() >= 3) {
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(0).getPic(), ivBadge1);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(1).getPic(), ivBadge2);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(2).getPic(), ivBadge3);

                    tvBadge1.setText(userCenter.getShow_info().get(0).getName());
                    tvBadge2.setText(userCenter.getShow_info().get(1).getName());
                    tvBadge3.setText(userCenter.getShow_info().get(2).getName());
                    tvBadge1.setTextColor(Color.parseColor("#FFFFFF"));
                    tvBadge2.setTextColor(Color.parseColor("#FFFFFF"));
                    tvBadge3.setTextColor(Color.parseColor("#FFFFFF"));

                    ivBadgeDelete1.setVisibility(View.VISIBLE);
                    ivBadgeDelete2.setVisibility(View.VISIBLE);
                    ivBadgeDelete3.setVisibility(View.VISIBLE);
                }
            } else {
                ivBadge1.setImageResource(R.mipmap.ic_community_user_badge_add);
                ivBadge2.setImageResource(R.mipmap.ic_community_user_badge_add);
                ivBadge3.setImageResource(R.mipmap.ic_community_user_badge_add);
                tvBadge1.setText("添加徽章");
                tvBadge2.setText("添加徽章");
                tvBadge3.setText("添加徽章");
                tvBadge1.setTextColor(Color.parseColor("#94AFDC"));
                tvBadge2.setTextColor(Color.parseColor("#94AFDC"));
                tvBadge3.setTextColor(Color.parseColor("#94AFDC"));
                ivBadgeDelete1.setVisibility(View.GONE);
                ivBadgeDelete2.setVisibility(View.GONE);
                ivBadgeDelete3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isSetImmersiveStatusBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_set_show_badge;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "设置展示徽章页";
    }

    /**
     * Order matters: views and adapter are bound before refreshBadges draws the cached slots, and
     * before the callback of loadShowInfo uses the adapter. The cached state appears at once, then
     * the network load fills the grid.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        bindView();
        refreshBadges();
        loadShowInfo(false);
    }

    /**
     * Reacts only to code 50003, which loadShowInfo posts after updating the cached show_info.
     * Other codes are left to the base class.
     */
    @Override
    public void onEvent(EventMessage eventCenter) {
        super.onEvent(eventCenter);
        if (eventCenter.getCode() == 50003) {
            refreshBadges();
        }
    }


    /**
     * Grid adapter over the fragment's badgeList. It keeps no copy, so clears and additions made
     * by loadShowInfo appear after notifyDataSetChanged.
     */
    private class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {

        private List<BadgeVo> badges;

        public BadgeAdapter(List<BadgeVo> badges) {
            this.badges = badges;
        }

        /**
         * The is_show flag picks the isShow argument passed to toggleBadge: a value of 1 gives
         * false, and any other value gives true. Either way, toggleBadge then reloads the data.
         */
        private void onBadgeClick(BadgeVo item, View v) {
            if (item.getIs_show() != 1) {
                toggleBadge(item.getId(),true);
            } else {
                toggleBadge(item.getId(),false);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull SetShowBadgeFragment.BadgeAdapter.BadgeViewHolder holder, int position) {
            BadgeVo item = badges.get(position);
            ImageLoader2.loadImage(_mActivity, item.getPic(), holder.iconView);
            holder.titleView.setText(item.getName());
            if (item.getIs_show() == 1) {
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(v -> {
                onBadgeClick(item, v);
            });
        }

        @Override
        public void onBindViewHolder(@NonNull SetShowBadgeFragment.BadgeAdapter.BadgeViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (payloads != null && payloads.size() > 0 && "change".equals(payloads.get(0))) {
                if (badges.get(position).getIs_show() == 1) {
                    holder.tagView.setVisibility(View.VISIBLE);
                } else {
                    holder.tagView.setVisibility(View.GONE);
                }
            }
        }

        @NonNull
        @Override
        public SetShowBadgeFragment.BadgeAdapter.BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, as RecyclerView requires. The row
            // layout must contain ll_rootView, iv_icon, tv_title and tv_tag.
            return new SetShowBadgeFragment.BadgeAdapter.BadgeViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_badge_classification_item,
                    parent, false));
        }

        @Override
        public int getItemCount() {
            return badges.size();
        }

        /**
         * Holds the four row views, looked up once for each inflated row.
         */
        class BadgeViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout rootView;

            private ImageView iconView;
            private TextView titleView;
            private TextView tagView;

            public BadgeViewHolder(View view) {
                super(view);
                rootView = view.findViewById(R.id.ll_rootView);
                iconView = view.findViewById(R.id.iv_icon);
                titleView = view.findViewById(R.id.tv_title);
                tagView = view.findViewById(R.id.tv_tag);
            }

        }
    }

}
