/*
 * Shows a user's badge page, with a header of avatar, nickname, worn badge and up to three
 * showcased badges, above a tab strip and pager of badge categories. The header comes from the
 * user-center data cached in UserInfoModel, and the categories come from
 * CommunityViewModel.getMyBadgeInfo. initView reads the uid argument and decides whether the
 * viewer owns the profile, then binds views, fills the header and requests the categories. When
 * categories arrive, setupBadgeTabs builds one tab and one BadgeListFragment page per category and
 * keeps each category's selection flag in step with both. Events with codes 50003 or 50004 refill
 * the header.
 */
package com.quavizo.app.core.view.community.user;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.community.MyBadgeInfoVo;
import com.quavizo.app.core.data.model.community.NewUserCenterVo;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import util.DisplayUtils;

import imageloader.ImageLoader2;

import event.EventMessage;

/**
 * 类介绍：用户徽章页
 */
public class UserBadgeFragment extends BaseFragment<CommunityViewModel> {

    private ShapeableImageView avatarView;
    private TextView usernameView;
    private ConstraintLayout badgeLayout;
    private ImageView badgeIcon;
    private TextView badgeNameView;
    private LinearLayout showBadgesLayout;
    private ImageView badge1IconView;
    private TextView badge1NameView;
    private ImageView badge2IconView;
    private TextView badge2NameView;
    private ImageView badge3IconView;
    private TextView badge3NameView;
    private TextView badgeCountView;
    private TextView setShowView;
    private RecyclerView categoryRecyclerView;
    private ViewPager badgeViewPager;
    /**
     * Read from the "uid" argument in initView, sent to getMyBadgeInfo and checked against the
     * logged-in user.
     */
    private int userId;
    /**
     * True only when checkLoginUser matches userId. It picks add placeholders or hidden views for
     * empty showcase slots, shows the edit icon, lets taps open SetShowBadgeFragment and is passed
     * to every BadgeListFragment. initView overwrites it whenever arguments exist.
     */
    public boolean isOwnProfile = false;

    /**
     * Builds the pill background for the worn badge's name. The corner radius is 90 scaled by the
     * inherited density, so a density of 3.0 gives 270 px. A color that Color.parseColor rejects
     * by throwing falls back to a fixed color, so bad server data never breaks the header.
     */
    private GradientDrawable createLevelBackground(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(90 * density);
        try {
            drawable.setColor(Color.parseColor(color));
        } catch (Exception e) {
            drawable.setColor(Color.parseColor("#4E87D6"));
        }
        return drawable;
    }


    /**
     * Requests the categories for userId and does nothing if there is no view model. A response
     * with an empty or null list still writes the count but leaves the tabs and pager unbuilt.
     */
    private void loadBadgeData() {
        if (null != mViewModel) {
            mViewModel.getMyBadgeInfo(userId, new ResultCallback<MyBadgeInfoVo>() {
                @Override
                public void onSuccess(MyBadgeInfoVo data) {
                    // Any failed state or missing data skips all UI updates.
                    if (null != data && data.isStateOK() && null != data.getData()) {
                        if (null != data.getData().getList() && data.getData().getList().size() > 0) {
                            setupBadgeTabs(data.getData().getList());
                        }
                        badgeCountView.setText(String.valueOf(data.getData().getCount()));
                    }
                }


                // initView has already called showSuccess, so this call sets the same state again
                // once the request's callback finishes.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    /**
     * The "uid" key must match the one initView reads. Without these arguments userId stays 0 and
     * isOwnProfile stays false.
     */
    public static UserBadgeFragment newInstance(int userId) {
        UserBadgeFragment fragment = new UserBadgeFragment();
        Bundle args = new Bundle();
        args.putInt("uid", userId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 设置徽章标签
     */
    private void setupBadgeTabs(List<MyBadgeInfoVo.BadgeClassificationVo> list) {
        // The list must be non-empty, which loadBadgeData checks. Flagging the first category
        // before binding makes the first tab start with its underline.
        list.get(0).setSelecet(true);
        // Declared inside the method so that onBindViewHolder can cast to it. Each tab's width is
        // fixed once, when the holder is built.
        class BadgeCategoryViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout rootLayout;
            private TextView titleView;
            private View selectedLineView;

            public BadgeCategoryViewHolder(@NonNull View view) {
                super(view);
                rootLayout = view.findViewById(R.id.ll_root);
                titleView = view.findViewById(R.id.tv_title);
                selectedLineView = view.findViewById(R.id.view_line);
                // -2 is WRAP_CONTENT for both sides, and the width is then replaced below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                // three tabs share the screen width minus the side margins
                params.width = (DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 30)) / 3;
                // For example, on a 1080 px screen where 30dp is 90 px, each tab is (1080 - 90) /
                // 3 = 330 px. A fourth category then scrolls past the right edge.
                rootLayout.setLayoutParams(params);
            }
        }
        // A raw-typed adapter over the captured list parameter. Selection state lives in the list
        // items, not in the adapter.
        categoryRecyclerView.setAdapter(new RecyclerView.Adapter() {

            // This sets the flags, redraws the tabs and moves the pager. The page-change listener
            // also updates them once setCurrentItem changes the page.
            private void selectCategory(List list, int position, View v) {
                // Exactly one flag ends up true, the one at the tapped position.
                for (int i = 0; i < list.size(); i++) {
                    ((MyBadgeInfoVo.BadgeClassificationVo) list.get(i)).setSelecet(i == position);
                }
                // A full rebind is needed so that the old tab hides its underline and the new tab
                // shows one.
                notifyDataSetChanged();

                badgeViewPager.setCurrentItem(position);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyBadgeInfoVo.BadgeClassificationVo vo = list.get(position);
                BadgeCategoryViewHolder viewHolder = (BadgeCategoryViewHolder) holder;
                viewHolder.titleView.setText(vo.getName());
                // The underline follows only the item's flag. INVISIBLE keeps the line's space, so
                // the tab height does not change.
                if (vo.isSelecet()) {
                    viewHolder.selectedLineView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedLineView.setVisibility(View.INVISIBLE);
                }
                // The listener captures the bound position. Each flag change rebinds all rows, so
                // the positions stay current.
                viewHolder.rootLayout.setOnClickListener(v -> {
                    selectCategory(list, position, v);
                });
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                // Inflating with the parent but without attaching gives the row correct layout
                // params and leaves attaching to RecyclerView.
                return new BadgeCategoryViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_user_badge_classification, viewGroup, false));
            }
        });


        // Pages are created up front in list order, so page index i and tab index i always refer
        // to the same category.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(BadgeListFragment.newInstance(list.get(i), isOwnProfile));
        }

        // Serves the prebuilt fragments by index. The count equals the list size, which keeps the
        // pages aligned with the tabs.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        badgeViewPager.setAdapter(pagerAdapter);


        // Selection follows onPageScrolled, which fires many times while dragging and settling,
        // with position being the page at the left edge. Each call clears all flags, selects that
        // position and redraws the strip.
        badgeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelecet(false);
                }
                list.get(position).setSelecet(true);
                categoryRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, which matches the flag set on the first category above.
        badgeViewPager.setCurrentItem(0);
        UserInfoModel.getInstance().getUserInfo();
    }

    @Override
    protected String getUmengPageName() {
        return "我的徽章页";
    }

    @Override
    protected boolean isSetImmersiveStatusBar() {
        return false;
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // Arguments must be read first because bindView chooses the edit icon from isOwnProfile
        // only once.
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
            isOwnProfile = UserInfoModel.getInstance().checkLoginUser(userId);
        }
        super.initView(state);
        showSuccess();
        // Views must be bound before refreshUserBadges writes to them. loadBadgeData runs last
        // because its callback also uses the bound views.
        bindView();
        refreshUserBadges();
        loadBadgeData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_badge;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void onEvent(EventMessage messageVo) {
        super.onEvent(messageVo);
        // Both codes cause the same header refresh. Other codes are handled only by the base
        // class.
        if (messageVo.getCode() == 50003) {
            refreshUserBadges();
        } else if (messageVo.getCode() == 50004) {
            refreshUserBadges();
        }
    }

    /**
     * Fills the header from UserInfoModel's cached user-center data rather than from userId. If
     * that data is null, nothing on screen changes.
     */
    private void refreshUserBadges() {
        NewUserCenterVo.DataBean vo = UserInfoModel.getInstance().getUserCenter();
        if (null != vo) {
            ImageLoader2.loadAvatar(_mActivity, vo.getIcon(), avatarView);
            usernameView.setText(vo.getNickname());
            // Without a worn badge the whole worn-badge block is removed from the layout.
            if (vo.getWear_info() != null) {
                badgeLayout.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(_mActivity, vo.getWear_info().getPic(), badgeIcon);
                badgeNameView.setText(vo.getWear_info().getName());
                badgeNameView.setBackground(createLevelBackground(vo.getWear_info().getLevel_color()));
            } else {
                badgeLayout.setVisibility(View.GONE);
            }

            // These views are made visible on every refresh because the empty-showcase branch for
            // other users hides them.
            showBadgesLayout.setVisibility(View.VISIBLE);
            setShowView.setVisibility(View.VISIBLE);

            // Slots are filled in order, and the rest depend on ownership. For example, with two
            // showcased badges the owner sees a third "add" slot, while other viewers see that
            // slot left blank. With more than three, only the first three appear.
            if (vo.getShow_info() != null && vo.getShow_info().size() > 0) {
                if (vo.getShow_info().size() == 1 && vo.getShow_info().get(0) != null) {
                    ImageLoader2.loadImage(_mActivity, vo.getShow_info().get(0).getPic(), badge1IconView);
                    badge1NameView.setText(vo.getShow_info().get(0).getName());
                    // Real badge names are white, and "add" placeholders use #94AFDC so they stand
                    // apart.
                    badge1NameView.setTextColor(Color.parseColor("#FFFFFF"));
                    if (isOwnProfile) {
                        badge2IconView.setImageResource(R.mipmap.ic_community_user_badge_add);
                        badge2NameView.setText("添加徽章");
                        badge2NameView.setTextColor(Color.parseColor("#94AFDC"));
                        badge3IconView.setImageResource(R.mipmap.ic_community_user_badge_add);
                        badge3NameView.setText("添加徽章");
                        badge3NameView.setTextColor(Color.parseColor("#94AFDC"));
                    } else {
                        // Unfilled slots on another user's profile are made INVISIBLE rather than
                        // GONE, so the filled slots keep their positions.
                        badge2IconView.setVisibility(View.INVISIBLE);
                        badge2NameView.setVisibility(View.INVISIBLE);
                        badge3IconView.setVisibility(View.INVISIBLE);
                        badge3NameView.setVisibility(View.INVISIBLE);
                    }
                } else if (vo.getShow_info().size() == 2) {
                    ImageLoader2.loadImage(_mActivity, vo.getShow_info().get(0).getPic(), badge1IconView);
                    ImageLoader2.loadImage(_mActivity, vo.getShow_info().get(1).getPic(), badge2IconView);
                    badge1NameView.setText(vo.getShow_info().get(0).getName());
                    badge2NameView.setText(vo.getShow_info().get(1).getName());
                    badge1NameView.setTextColor(Color.parseColor("#FFFFFF"));
                    badge2NameView.setTextColor(Color.parseColor("#FFFFFF"));
                    if (isOwnProfile) {
                        badge3IconView.setImageResource(R.mipmap.ic_community_user_badge_add);
                        badge3NameView.setText("添加徽章");
                        badge3NameView.setTextColor(Color.parseColor("#94AFDC"));
                    } else {
                        badge3IconView.setVisibility(View.INVISIBLE);
                        badge3NameView.setVisibility(View.INVISIBLE);
                    }
                } else if (vo.getShow_info().size() >= 3) {
                    ImageLoader2.loadImage(_mActivity, vo.getShow_info().get(0).getPic(), badge1IconView);
                    ImageLoader2.loadImage(_mActivity, vo.getShow_info().get(1).getPic(), badge2IconView);
                    ImageLoader2.loadImage(_mActivity, vo.getShow_info().get(2).getPic(), badge3IconView);
                    badge1NameView.setText(vo.getShow_info().get(0).getName());
                    badge2NameView.setText(vo.getShow_info().get(1).getName());
                    badge3NameView.setText(vo.getShow_info().get(2).getName());
                    badge1NameView.setTextColor(Color.parseColor("#FFFFFF"));
                    badge2NameView.setTextColor(Color.parseColor("#FFFFFF"));
                    badge3NameView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                // With nothing showcased, the owner sees three "add" placeholders. Other viewers
                // lose the showcase row and its label entirely.
                if (isOwnProfile) {
                    badge1IconView.setImageResource(R.mipmap.ic_community_user_badge_add);
                    badge2IconView.setImageResource(R.mipmap.ic_community_user_badge_add);
                    badge3IconView.setImageResource(R.mipmap.ic_community_user_badge_add);
                    badge1NameView.setText("添加徽章");
                    badge2NameView.setText("添加徽章");
                    badge3NameView.setText("添加徽章");
                    badge1NameView.setTextColor(Color.parseColor("#94AFDC"));
                    badge2NameView.setTextColor(Color.parseColor("#94AFDC"));
                    badge3NameView.setTextColor(Color.parseColor("#94AFDC"));
                } else {
                    showBadgesLayout.setVisibility(View.GONE);
                    setShowView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Must run after the layout is inflated and before any method writes to these fields.
     */
    private void bindView() {
        avatarView = findViewById(R.id.iv_icon);
        usernameView = findViewById(R.id.tv_username);
        badgeLayout = findViewById(R.id.cl_badge);
        badgeIcon = findViewById(R.id.iv_badge);
        badgeNameView = findViewById(R.id.tv_badge);
        showBadgesLayout = findViewById(R.id.ll_show_badge);
        badge1IconView = findViewById(R.id.iv_badge_1);
        badge1NameView = findViewById(R.id.tv_badge_1);
        badge2IconView = findViewById(R.id.iv_badge_2);
        badge2NameView = findViewById(R.id.tv_badge_2);
        badge3IconView = findViewById(R.id.iv_badge_3);
        badge3NameView = findViewById(R.id.tv_badge_3);
        badgeCountView = findViewById(R.id.tv_badge_count);
        setShowView = findViewById(R.id.tv_set_show);
        categoryRecyclerView = findViewById(R.id.recycler_view);
        badgeViewPager = findViewById(R.id.viewpager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        // Categories scroll sideways as a single row of tabs.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(layoutManager);
        // The icon is set only here, so a later change to isOwnProfile does not change it.
        if (isOwnProfile) {
            setShowView.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_user_badge_title_edit), null, null, null);
        } else {
            setShowView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            pop();
        });
        // The label and the showcase row both open SetShowBadgeFragment, but only for the owner.
        // For other viewers the taps do nothing.
        setShowView.setOnClickListener(view -> {
            if (isOwnProfile) {
                startFragment(SetShowBadgeFragment.newInstance());
            }
        });
        showBadgesLayout.setOnClickListener(view -> {
            if (isOwnProfile) {
                startFragment(SetShowBadgeFragment.newInstance());
            }
        });
    }
}
