/*
 * Shows a community user's profile page: a collapsing header with avatar, name, location, badges
 * and counters, over a pager of game, forum and (on one's own profile only) liked-item lists.
 * initView reads the uid argument, wires views in bindViews, builds the pager in initData, then
 * starts two independent view-model requests. loadUserStats writes location and counters straight
 * into views. loadUserCenter stores its result in the UserInfoModel singleton, and
 * refreshUserInfo, the badge-list click, the avatar preview and the badge dialog all read that
 * stored copy rather than a field of this fragment.
 */
package com.quavizo.app.core.view.community.user;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.community.NewCommunityUserVo;
import com.quavizo.app.core.data.model.community.NewUserCenterVo;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.core.view.user.provincecard.NewProvinceCardFragment1;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import java.util.ArrayList;

import listener.AppBarStateChangeListener;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

import event.EventMessage;

import dialog.BottomDialog;

import imageloader.ImageLoader2;

public class NewCommunityUserFragment
        extends BaseFragment<CommunityViewModel> {
    /**
     * Profile owner's id, read from the "uid" argument; stays 0 if the fragment was created
     * without arguments.
     */
    private int uid;
    /**
     * True only when the logged-in user owns this profile; it decides whether the third "like"
     * page and tab exist and how an empty badge row is shown.
     */
    private boolean isSelfProfile = false;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView backIcon;
    private ShapeableImageView avatarView;
    private LinearLayout badgeLayout;
    private ImageView badgeIcon1;
    private ImageView badgeIcon2;
    private ImageView badgeIcon3;
    private ImageView moreIcon;
    private TextView usernameText;
    private TextView addressText;
    private ConstraintLayout badgeContainer;
    private ImageView badgeImage;
    private TextView badgeText;
    private ImageView vipIcon;
    private ImageView provinceCardIcon;
    private TextView dayText;
    private TextView gameCountText;
    private TextView likeCountText;
    private LinearLayout playTab;
    private TextView playText;
    private View playIndicator;
    private LinearLayout forumTab;
    private TextView forumText;
    private View forumIndicator;
    private LinearLayout likeTab;
    private TextView likeText;
    private View likeIndicator;
    private ViewPager viewPager;

    /**
     * Packs the uid under the "uid" key, which initView reads back, so this factory is the
     * expected way to create the fragment.
     */
    public static NewCommunityUserFragment newInstance(int uid) {
        NewCommunityUserFragment communityUserNewFragment = new NewCommunityUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        communityUserNewFragment.setArguments(bundle);
        return communityUserNewFragment;
    }

    /**
     * Must run after the base class has inflated the layout, since every lookup here uses
     * findViewById; a cast fails if an id points to a view of another type.
     */
    private void bindViews() {
        this.appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.backIcon = (ImageView) findViewById(R.id.iv_back_white);
        this.avatarView = (ShapeableImageView) findViewById(R.id.iv_icon);
        this.badgeLayout = (LinearLayout) findViewById(R.id.ll_badge);
        this.badgeIcon1 = (ImageView) findViewById(R.id.iv_badge_1);
        this.badgeIcon2 = (ImageView) findViewById(R.id.iv_badge_2);
        this.badgeIcon3 = (ImageView) findViewById(R.id.iv_badge_3);
        this.moreIcon = (ImageView) findViewById(R.id.iv_more);
        this.usernameText = (TextView) findViewById(R.id.tv_username);
        this.addressText = (TextView) findViewById(R.id.tv_address);
        this.badgeContainer = (ConstraintLayout) findViewById(R.id.cl_badge);
        this.badgeImage = (ImageView) findViewById(R.id.iv_badge);
        this.badgeText = (TextView) findViewById(R.id.tv_badge);
        this.vipIcon = (ImageView) findViewById(R.id.iv_vip);
        this.provinceCardIcon = (ImageView) findViewById(R.id.iv_province_card);
        this.dayText = (TextView) findViewById(R.id.tv_day);
        this.gameCountText = (TextView) findViewById(R.id.tv_game_count);
        this.likeCountText = (TextView) findViewById(R.id.tv_like_count);
        this.playTab = (LinearLayout) findViewById(R.id.ll_play);
        this.playText = (TextView) findViewById(R.id.tv_play);
        this.playIndicator = findViewById(R.id.view_play);
        this.forumTab = (LinearLayout) findViewById(R.id.ll_forum);
        this.forumText = (TextView) findViewById(R.id.tv_forum);
        this.forumIndicator = findViewById(R.id.view_forum);
        this.likeTab = (LinearLayout) findViewById(R.id.ll_like);
        this.likeText = (TextView) findViewById(R.id.tv_like);
        this.likeIndicator = findViewById(R.id.view_like);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Drives the toolbar from the header's collapse offset: the toolbar fades from transparent
        // to white and is only shown once the fade is complete.
        this.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade the toolbar in over the first half of the collapse range
                float totalScrollRange = (float) (appBarLayout.getTotalScrollRange() / 2);
                // The halved range comes from integer division, so a range of 401 gives 200; a
                // range of 0 or 1 halves to 0, making every offset count as fully collapsed and
                // avoiding a divide by zero.
                float absOffset = (float) Math.abs(verticalOffset);
                // Worked example: range 400, offset -100 gives half 200 and alpha round(100 / 200
                // * 255) = 128; any offset at or past 200 gives 255.
                int alpha = absOffset >= totalScrollRange ? 255 : Math.round((absOffset / totalScrollRange) * 255.0f);
                try {
                    // Integer.toHexString gives one digit for values under 16, so alpha 10 becomes
                    // "A" and is padded to "0A"; without the pad, "#AFFFFFF" would be parsed as a
                    // six-digit RGB colour instead of an ARGB one.
                    String alphaHex = Integer.toHexString(alpha).toUpperCase();
                    if (alphaHex.length() == 1) {
                        alphaHex = "0" + alphaHex;
                    }
                    // Builds an #AARRGGBB string, for example alpha 128 gives "#80FFFFFF", white
                    // at about half opacity.
                    String color = "#" + alphaHex + "FFFFFF";
                    NewCommunityUserFragment.this.toolbar.setBackgroundColor(Color.parseColor(color));
                    // Only a fully opaque toolbar is made visible and switches the immersive
                    // status bar on; at any partial alpha the toolbar stays GONE even though its
                    // colour was already updated.
                    if (alpha == 255) {
                        NewCommunityUserFragment.this.toolbar.setVisibility(View.VISIBLE);
                        NewCommunityUserFragment.this.setImmersiveStatusBar(true);
                    } else {
                        NewCommunityUserFragment.this.toolbar.setVisibility(View.GONE);
                        NewCommunityUserFragment.this.setImmersiveStatusBar(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the offset on to the base listener after the toolbar handling.
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }
        });
        this.badgeLayout.setOnClickListener(view -> onBadgeListClick(view));
        this.badgeContainer.setOnClickListener(view -> onBadgeWearClick(view));
        this.playTab.setOnClickListener(view -> onPlayTabClick(view));
        this.forumTab.setOnClickListener(view -> onForumTabClick(view));
        this.likeTab.setOnClickListener(view -> onLikeTabClick(view));
        this.backIcon.setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.iv_back_black).setOnClickListener(view -> onBackBlackClick(view));
        // Posted so the margin is applied after the back icon is attached and laid out, once its
        // layout params exist.
        this.backIcon.post(() -> applyStatusBarMargin());
        this.avatarView.setOnClickListener(view -> onAvatarClick(view));
        this.vipIcon.setOnClickListener(view -> onVipClick(view));
        this.provinceCardIcon.setOnClickListener(view -> onProvinceCardClick(view));
    }

    /**
     * Makes a pill-shaped fill for the worn-badge label; the radius of 90 times the screen density
     * exceeds half the label height, so the ends come out fully rounded.
     */
    private GradientDrawable createBadgeBackground(String colorString) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(density * 90.0f);
        try {
            gradientDrawable.setColor(Color.parseColor(colorString));
        } catch (Exception unused) {
            // A null or malformed colour string makes parseColor throw, so the label falls back to
            // a fixed blue instead of crashing the refresh.
            gradientDrawable.setColor(Color.parseColor("#4E87D6"));
        }
        return gradientDrawable;
    }

    private void initData() {
        // Page order must match the tab click indices: 0 games, 1 forum, 2 likes.
        final ArrayList pages = new ArrayList();
        pages.add(CommunityUserGameListFragment.newInstance(this.uid));
        pages.add(CommunityUserForumListFragment.newInstance(this.uid));
        if (this.isSelfProfile) {
            pages.add(CommunityUserLikeListFragment.newInstance(this.uid));
        }
        // Hiding the like tab on other users' profiles means index 2 is only reachable when the
        // third page was added.
        this.likeTab.setVisibility(this.isSelfProfile ? View.VISIBLE : View.GONE);
        this.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return (Fragment) pages.get(position);
            }
        });
        // updateTabStyle runs on every scroll callback, where position is the page whose left edge
        // is showing, so the highlight tracks drags as well as tab taps.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                NewCommunityUserFragment.this.updateTabStyle(position);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // An offscreen limit equal to the page count keeps every child page alive, so switching
        // tabs does not recreate the lists or reload them.
        this.viewPager.setOffscreenPageLimit(pages.size());
        // Selecting page 0 here triggers a scroll callback, which gives the play tab its initial
        // highlighted style.
        this.viewPager.setCurrentItem(0);
    }

    private void onBackBlackClick(View view) {
        pop();
    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Opens the badge page only after a user-center result has been stored; before the first load
     * finishes the tap does nothing.
     */
    private void onBadgeListClick(View view) {
        if (com.quavizo.app.model.UserInfoModel.getInstance().getUserCenter() != null) {
            startFragment(UserBadgeFragment.newInstance(this.uid));
        }
    }

    private void onBadgeWearClick(View view) {
        showBadgeWearDialog();
    }

    private void onForumTabClick(View view) {
        this.viewPager.setCurrentItem(1);
    }

    private void onLikeTabClick(View view) {
        this.viewPager.setCurrentItem(2);
    }

    private void onPlayTabClick(View view) {
        this.viewPager.setCurrentItem(0);
    }

    private void onProvinceCardClick(View view) {
        startFragment(new NewProvinceCardFragment1());
    }

    private void onVipClick(View view) {
        startFragment(new NewUserVipFragment1());
    }


    /**
     * Previews the icon held in the stored user center, and only for a logged-in user with a
     * non-empty icon; the one-element image list is opened at index 0.
     */
    private void onAvatarClick(View view) {
        if (com.quavizo.app.model.UserInfoModel.getInstance().isLogined()) {
            NewUserCenterVo.DataBean userCenter = com.quavizo.app.model.UserInfoModel.getInstance().getUserCenter();
            if (userCenter != null && !TextUtils.isEmpty(userCenter.getIcon())) {
                ArrayList<Image> images = new ArrayList<>();
                Image image = new Image();
                image.g(1);
                image.f(userCenter.getIcon());
                image.e(userCenter.getIcon());
                images.add(image);
                PreviewActivity.B(_mActivity, images, true, 0, Boolean.TRUE, true, false);
            }
        }
    }


    @Override
    public Object getStateEventKey() {
        return StateEventKeys.NEW_COMMUNITY_USER;
    }

    /**
     * Using the uid as the tag gives each user's profile its own state-event tag under the shared
     * key.
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(this.uid);
    }

    @Override
    protected String getUmengPageName() {
        return "我的主页";
    }

    /**
     * Requests the full profile; does nothing if the view model is not set. showSuccess is called
     * both on success and in onAfter, so the loading state is cleared whatever the outcome.
     */
    public void loadUserCenter() {
        CommunityViewModel communityViewModel = this.mViewModel;
        if (communityViewModel != null) {
            communityViewModel.getUserCenterInfo(this.uid, new ResultCallback<NewUserCenterVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    NewCommunityUserFragment.this.showSuccess();
                }

                @Override
                public void onSuccess(NewUserCenterVo newUserCenterVo) {
                    NewCommunityUserFragment.this.showSuccess();
                    // A null response is ignored silently; a response that is not OK or has no
                    // data shows its message as a toast and leaves the stored user center
                    // unchanged.
                    if (newUserCenterVo != null) {
                        if (newUserCenterVo.isStateOK() && newUserCenterVo.getData() != null) {
                            // The result is stored in the UserInfoModel singleton before
                            // refreshUserInfo runs, because refreshUserInfo reads only from there.
                            com.quavizo.app.model.UserInfoModel.getInstance().setUserCenter(newUserCenterVo.getData());
                            NewCommunityUserFragment.this.refreshUserInfo();
                            return;
                        }
                        ToastUtils.show(NewCommunityUserFragment.this._mActivity, newUserCenterVo.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Fetches location and counters for the header, independently of loadUserCenter; only an OK
     * response carrying data updates the views, and nothing runs for any other response.
     */
    public void loadUserStats() {
        CommunityViewModel communityViewModel = this.mViewModel;
        if (communityViewModel != null) {
            communityViewModel.getCommunityUserInfo(this.uid, new ResultCallback<NewCommunityUserVo>() {
                @Override
                public void onSuccess(NewCommunityUserVo newCommunityUserVo) {
                    if (newCommunityUserVo.isStateOK() && newCommunityUserVo.getData() != null) {
                        if (!TextUtils.isEmpty(newCommunityUserVo.getData().getCity())) {
                            // Without a city the label reads "IP: -", so the field never shows an
                            // empty value.
                            NewCommunityUserFragment.this.addressText.setText("IP: " + newCommunityUserVo.getData().getCity());
                        } else {
                            NewCommunityUserFragment.this.addressText.setText("IP: -");
                        }
                        if (newCommunityUserVo.getData().getIs_super_user() == 1) {
                            NewCommunityUserFragment.this.vipIcon.setVisibility(View.VISIBLE);
                        } else {
                            NewCommunityUserFragment.this.vipIcon.setVisibility(View.GONE);
                        }
                        if (newCommunityUserVo.getData().getUser_card() == 1) {
                            NewCommunityUserFragment.this.provinceCardIcon.setVisibility(View.VISIBLE);
                        } else {
                            // The province-card icon becomes INVISIBLE and keeps its space, unlike
                            // the VIP icon, which becomes GONE.
                            NewCommunityUserFragment.this.provinceCardIcon.setVisibility(View.INVISIBLE);
                        }
                        // Negative active-day or track counts are shown as "0".
                        if (newCommunityUserVo.getData().getActive_days() >= 0) {
                            NewCommunityUserFragment.this.dayText.setText(String.valueOf(newCommunityUserVo.getData().getActive_days()));
                        } else {
                            NewCommunityUserFragment.this.dayText.setText("0");
                        }
                        if (newCommunityUserVo.getData().getTrack_count() >= 0) {
                            NewCommunityUserFragment.this.gameCountText.setText(String.valueOf(newCommunityUserVo.getData().getTrack_count()));
                        } else {
                            NewCommunityUserFragment.this.gameCountText.setText("0");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // uid and isSelfProfile are set before bindViews and initData, because initData passes uid
        // to each child page and uses isSelfProfile to decide the page count.
        if (getArguments() != null) {
            this.uid = getArguments().getInt("uid");
            this.isSelfProfile = com.quavizo.app.model.UserInfoModel.getInstance().checkLoginUser(this.uid);
        }
        super.initView(bundle);
        bindViews();
        initData();
        // The loading state is cleared straight away, so the layout shows while both requests are
        // still running.
        showSuccess();
        loadUserStats();
        loadUserCenter();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // Both event codes lead to the same re-render from the stored user center; no new request
        // is made.
        if (eventMessage.getCode() == 50003) {
            refreshUserInfo();
        } else if (eventMessage.getCode() == 50004) {
            refreshUserInfo();
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // For this one request/result code pair the profile also closes itself after the child
        // page returns.
        if (requestCode == 34951 && resultCode == 34952) {
            pop();
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }



    /**
     * Renders the header from the stored user center and does nothing while none is stored. It can
     * run more than once (after a load or on an event), so every branch sets visibility explicitly
     * instead of relying on earlier state.
     */
    private void refreshUserInfo() {
        NewUserCenterVo.DataBean userCenter = com.quavizo.app.model.UserInfoModel.getInstance().getUserCenter();
        if (userCenter != null) {
            ImageLoader2.loadAvatar(_mActivity, userCenter.getIcon(), this.avatarView);
            this.usernameText.setText(userCenter.getNickname());
            // Caps the name width at the screen width minus 180 dp, which leaves room for the
            // other header items on the same row.
            this.usernameText.setMaxWidth(DisplayUtils.getScreenWidth(this._mActivity) - DisplayUtils.dip2px(this._mActivity, 180.0f));
            // A negative like count is shown as "0".
            if (userCenter.getZan() >= 0) {
                this.likeCountText.setText(String.valueOf(userCenter.getZan()));
            } else {
                this.likeCountText.setText("0");
            }
            // Without a worn badge the whole badge block is hidden, so showBadgeWearDialog has
            // nothing to open.
            if (userCenter.getWear_info() != null) {
                this.badgeContainer.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(_mActivity, userCenter.getWear_info().getPic(), this.badgeImage);
                this.badgeText.setText(userCenter.getWear_info().getName());
                this.badgeText.setBackground(createBadgeBackground(userCenter.getWear_info().getLevel_color()));
            } else {
                this.badgeContainer.setVisibility(View.GONE);
            }
            // Shown badges fill the three slots from the right: one badge uses slot 3; two badges
            // A and B go to slots 2 and 3 in that order with slot 1 invisible; three or more show
            // only the first three. INVISIBLE keeps each slot's width, so the row does not shift.
            if (userCenter.getShow_info() != null && userCenter.getShow_info().size() > 0) {
                this.badgeLayout.setVisibility(View.VISIBLE);
                // A single null entry matches none of the branches, so the slot visibilities stay
                // as the previous refresh left them.
                if (userCenter.getShow_info().size() == 1 && userCenter.getShow_info().get(0) != null) {
                    this.badgeIcon3.setVisibility(View.VISIBLE);
                    this.badgeIcon2.setVisibility(View.INVISIBLE);
                    this.badgeIcon1.setVisibility(View.INVISIBLE);
                    this.moreIcon.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(0).getPic(), this.badgeIcon3);
                } else if (userCenter.getShow_info().size() == 2) {
                    this.badgeIcon3.setVisibility(View.VISIBLE);
                    this.badgeIcon2.setVisibility(View.VISIBLE);
                    this.badgeIcon1.setVisibility(View.INVISIBLE);
                    this.moreIcon.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(0).getPic(), this.badgeIcon2);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(1).getPic(), this.badgeIcon3);
                } else if (userCenter.getShow_info().size() >= 3) {
                    this.badgeIcon1.setVisibility(View.VISIBLE);
                    this.badgeIcon2.setVisibility(View.VISIBLE);
                    this.badgeIcon3.setVisibility(View.VISIBLE);
                    this.moreIcon.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(0).getPic(), this.badgeIcon1);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(1).getPic(), this.badgeIcon2);
                    ImageLoader2.loadImage(_mActivity, userCenter.getShow_info().get(2).getPic(), this.badgeIcon3);
                }
            } else {
                // With no shown badges, the owner sees an "add" icon in slot 3; for other users
                // the whole row becomes invisible but keeps its space.
                this.badgeLayout.setVisibility(View.VISIBLE);
                this.badgeIcon3.setVisibility(View.INVISIBLE);
                this.badgeIcon2.setVisibility(View.INVISIBLE);
                this.badgeIcon1.setVisibility(View.INVISIBLE);
                if (this.isSelfProfile) {
                    this.moreIcon.setVisibility(View.VISIBLE);
                    this.badgeIcon3.setVisibility(View.VISIBLE);
                    this.badgeIcon3.setImageResource(R.mipmap.ic_community_user_badge_show_add);
                } else {
                    this.moreIcon.setVisibility(View.INVISIBLE);
                    this.badgeLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Pushes the white back icon down by the status-bar height so it sits below the status bar;
     * this requires its parent to be a ConstraintLayout.
     */
    private void applyStatusBarMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.backIcon.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(_mActivity);
        this.backIcon.setLayoutParams(layoutParams);
    }

    /**
     * Opens only when the stored user center has a worn badge. The dialog shows its large picture,
     * name, level prefixed with "LV" (level 3 becomes "LV3"), condition and details, and its close
     * button dismisses it.
     */
    private void showBadgeWearDialog() {
        NewUserCenterVo.DataBean userCenter = com.quavizo.app.model.UserInfoModel.getInstance().getUserCenter();
        if (userCenter != null && userCenter.getWear_info() != null) {
            final BottomDialog bottomDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_badge_wear, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ImageView badgeView = (ImageView) bottomDialog.findViewById(R.id.iv_badge);
            TextView nameView = (TextView) bottomDialog.findViewById(R.id.tv_name);
            TextView levelView = (TextView) bottomDialog.findViewById(R.id.tv_level);
            TextView conditionView = (TextView) bottomDialog.findViewById(R.id.tv_condition);
            TextView tipsView = (TextView) bottomDialog.findViewById(R.id.tv_tips);
            ImageLoader2.loadImage(_mActivity, userCenter.getWear_info().getPic_show(), badgeView);
            nameView.setText(userCenter.getWear_info().getName());
            levelView.setText("LV" + userCenter.getWear_info().getLevel());
            conditionView.setText(userCenter.getWear_info().getDec());
            tipsView.setText(userCenter.getWear_info().getDetails());
            bottomDialog.findViewById(R.id.iv_close).setOnClickListener(view -> dismissDialog(bottomDialog, view));
            bottomDialog.show();
        }
    }

    /**
     * Static and guarded, so a close tap on a dialog that is already dismissed does nothing.
     */
    private static void dismissDialog(BottomDialog bottomDialog, View view) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Returns a view id, unlike getLayoutResId, which returns a layout resource.
     */
    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_user_new;
    }

    /**
     * Position 0, 1 or 2 makes that tab 16sp, bold and dark with its indicator shown, and makes
     * the other two 14sp, normal and grey with their indicators gone; any other position changes
     * nothing.
     */
    private void updateTabStyle(int position) {
        if (position == 0) {
            this.playText.setTextSize(16.0f);
            this.playText.setTextColor(Color.parseColor("#333333"));
            this.playText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.forumText.setTextSize(14.0f);
            this.forumText.setTextColor(Color.parseColor("#666666"));
            this.forumText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.likeText.setTextSize(14.0f);
            this.likeText.setTextColor(Color.parseColor("#666666"));
            this.likeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.playIndicator.setVisibility(View.VISIBLE);
            this.forumIndicator.setVisibility(View.GONE);
            this.likeIndicator.setVisibility(View.GONE);
        } else if (position == 1) {
            this.playText.setTextSize(14.0f);
            this.playText.setTextColor(Color.parseColor("#666666"));
            this.playText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.forumText.setTextSize(16.0f);
            this.forumText.setTextColor(Color.parseColor("#333333"));
            this.forumText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.likeText.setTextSize(14.0f);
            this.likeText.setTextColor(Color.parseColor("#666666"));
            this.likeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.playIndicator.setVisibility(View.GONE);
            this.forumIndicator.setVisibility(View.VISIBLE);
            this.likeIndicator.setVisibility(View.GONE);
        } else if (position == 2) {
            this.playText.setTextSize(14.0f);
            this.playText.setTextColor(Color.parseColor("#666666"));
            this.playText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.forumText.setTextSize(14.0f);
            this.forumText.setTextColor(Color.parseColor("#666666"));
            this.forumText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.likeText.setTextSize(16.0f);
            this.likeText.setTextColor(Color.parseColor("#333333"));
            this.likeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.playIndicator.setVisibility(View.GONE);
            this.forumIndicator.setVisibility(View.GONE);
            this.likeIndicator.setVisibility(View.VISIBLE);
        }
    }
}
