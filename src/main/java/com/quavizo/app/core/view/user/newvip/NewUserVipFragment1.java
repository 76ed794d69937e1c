/*
 * Drives a member-benefits screen: a collapsing header with user and membership info, a rotating
 * strip of recent draw results, a scrollable row of five benefit entries, an ad pager, activity
 * menus, and coupon and game lists, plus dialogs for the daily draw and the birthday reward. Data
 * arrives through UserViewModel callbacks that write shared fields such as memberIndex,
 * lotteryLogs, adList and superBirthdayReward, which later clicks, adapters and dialogs read at
 * that time. lazyLoad and pull-to-refresh both call initData, refreshMemberCard and
 * loadLotteryLog, and only lazyLoad also calls loadAdSwiper. initView must take hasBack from the
 * arguments before initViews uses it. Draws and claims patch fields and views in place, and
 * EventBus codes handled in onEvent trigger reloads.
 */
package com.quavizo.app.core.view.user.newvip;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.data.model.user.newvip.SuperBirthdayRewardVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.core.view.community.integral.IntegralDetailFragment;
import com.quavizo.app.core.view.community.task.DailyTaskFragment;
import com.quavizo.app.core.view.user.newvip.holder.NewVipLotteryItemHolder;
import com.quavizo.app.core.view.user.newvip.holder.NewVipRechergeItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.CustomSwipeRefreshLayout;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

import dialog.BottomDialog;
import event.EventMessage;
import listener.AppBarStateChangeListener;
import transform.BlurTransform;
import transform.RoundedCornersTransform;

public class NewUserVipFragment1 extends BaseFragment<UserViewModel> {
    /**
     * Defaults to true, so the back icons show when no arguments are passed or the key is absent.
     */
    private boolean hasBack = true;

    /**
     * hasBack decides whether the back buttons are shown. It is stored under "hasBack" and read in
     * initView.
     */
    public static NewUserVipFragment1 newInstance(boolean hasBack) {
        NewUserVipFragment1 fragment = new NewUserVipFragment1();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasBack", hasBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CustomSwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView topBgImage;
    private ImageView backImage;
    private ImageView backBlackImage;
    private ImageView userIconImage;
    private TextView userNameText;
    private TextView vipValidityText;
    private TextView openVipText;
    private TextView openVipTagText;

    private ViewFlipper noticeFlipper;

    private HorizontalScrollView welfareScrollView;
    private LinearLayout welfareContainer;
    private LinearLayout welfareProgressLayout;
    private View welfareProgressView;

    private ConstraintLayout advertisingLayout;
    private ViewPager advertisingPager;
    private LinearLayout advertisingProgressLayout;
    private View advertisingProgressView;

    private RecyclerView activityMenuRecycler;
    private View activityLineView;

    private LinearLayout activityPlayLayout;
    private LinearLayout activityTaskLayout;
    private LinearLayout activityIntegralLayout;

    private TextView activityIntegralText;

    private ConstraintLayout rechargeLayout;
    private TextView rechargeMoreText;

    private RecyclerView rechargeRecycler;
    /**
     * Built once in initViews and reused: initData only swaps its list, and the game-coupon claim
     * redraws it after editing that list in place.
     */
    private BaseRecyclerAdapter rechargeAdapter;

    private ConstraintLayout couponLayout;
    private TextView couponMoreText;

    private RecyclerView couponRecycler;

    private RecyclerView activityRecycler;

    /**
     * Last member-index payload stored by initData, null until the first successful response. The
     * ad pager, the menu and list adapters, the rule and demo clicks, the draw dialog and
     * refreshUserInfo all read it when they run, so a newer response changes what they show
     * without re-attaching anything.
     */
    private MemberIndexVo.DataBean memberIndex;
    /**
     * Recent draw records for the draw dialog, capped at five entries. It is set only by a
     * non-empty log response and stays null until one arrives.
     */
    List<LotteryLogVo.DataBean> lotteryLogs;
    /**
     * Banner ads used only inside the birthday and draw dialogs. Only a successful non-empty reply
     * replaces it, so an empty reply keeps the previous list.
     */
    private List<AdSwiperListVo.AdSwiperBean> adList;
    /**
     * Birthday status payload from requestSuperBirthdayStatus. showBirthdayDialog reads its tier
     * list and status, and requestBirthdayReward marks it "is_get" after a successful claim.
     */
    private SuperBirthdayRewardVo.DataBean superBirthdayReward;

    /**
     * Adapter of the most recently built draw dialog, replaced each time showLotteryDialog runs,
     * so drawLottery inserts the new result into that newest dialog only.
     */
    BaseRecyclerAdapter lotteryAdapter;

    /**
     * Confirm button of the newest draw dialog, kept so drawLottery can switch it to the disabled
     * look after a successful draw.
     */
    private TextView lotteryConfirmText;

    /**
     * Claim button and status label of the newest birthday dialog, kept so requestBirthdayReward
     * can set both to the claimed state.
     */
    private TextView birthdayDrawText;
    private TextView birthdayStatusText;

    /**
     * Newest birthday dialog, kept in a field so requestBirthdayReward and onBirthdayDialogClose
     * can dismiss it. The reward-result and draw dialogs use local variables instead.
     */
    private BottomDialog bottomDialog;

    /**
     * Starts as an empty string so the equals checks never see null. It changes only when a dialog
     * is built with a non-null reward, so a dialog built without one keeps the previous status.
     */
    private String birthdayStatus = "";

    /**
     * Binds every view, then wires refresh, app-bar scrolling, the coupon adapter, back-icon
     * visibility and click handlers, and finally builds the static benefit row. It reads hasBack,
     * so initView must set that first.
     */
    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        topBgImage = findViewById(R.id.iv_top_bg);
        backImage = findViewById(R.id.iv_back);
        backBlackImage = findViewById(R.id.iv_back_black);
        userIconImage = findViewById(R.id.iv_icon);
        userNameText = findViewById(R.id.tv_user_name);
        vipValidityText = findViewById(R.id.tv_vip_validity);
        openVipText = findViewById(R.id.tv_open_vip);
        openVipTagText = findViewById(R.id.tv_open_vip_tag);
        noticeFlipper = findViewById(R.id.viewflipper);

        welfareScrollView = findViewById(R.id.scrollView_welfare);
        welfareContainer = findViewById(R.id.ll_container_welfare);
        welfareProgressLayout = findViewById(R.id.ll_progress_welfare);
        welfareProgressView = findViewById(R.id.view_progress_welfare);

        advertisingLayout = findViewById(R.id.cl_advertising);
        advertisingPager = findViewById(R.id.viewpager_advertising);
        advertisingProgressLayout = findViewById(R.id.ll_progress_advertising);
        advertisingProgressView = findViewById(R.id.view_progress_advertising);

        activityMenuRecycler = findViewById(R.id.recyclerView_activi_menu);
        activityLineView = findViewById(R.id.view_activi_line);

        activityPlayLayout = findViewById(R.id.ll_activi_play);
        activityTaskLayout = findViewById(R.id.ll_activi_task);
        activityIntegralLayout = findViewById(R.id.ll_activi_integral);

        activityIntegralText = findViewById(R.id.tv_activi_integral);


        rechargeLayout = findViewById(R.id.cl_recharge);
        rechargeMoreText = findViewById(R.id.tv_recharge_more);

        rechargeRecycler = findViewById(R.id.recyclerView_recharge);

        couponLayout = findViewById(R.id.cl_coupon);
        couponMoreText = findViewById(R.id.tv_coupon_more);

        couponRecycler = findViewById(R.id.recyclerView_coupon);

        activityRecycler = findViewById(R.id.recyclerView_activi);

        // The refresh spinner starts at 0 px and travels to 100 px, and the true flag makes it
        // scale while it appears.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
                // As soon as the bar collapses by even one pixel, the swipe gesture is turned off
                // so a downward drag expands the header instead.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                // 标题栏透明度随折叠进度变化，折叠过半时完全不透明
                float totalScrollRange = appBarLayout.getTotalScrollRange() / 2;
                float currentVerticalOffset = Math.abs(verticalOffset);
                int alpha;
                if (currentVerticalOffset >= totalScrollRange) {
                    alpha = 255;
                } else {
                    // Worked example: a getTotalScrollRange of 401 halves by integer division to
                    // 200, and an offset of -100 gives round(100 / 200 * 255) = round(127.5) =
                    // 128. With a range of 0 or 1 the half is 0, so every offset takes the 255
                    // branch.
                    alpha = Math.round(currentVerticalOffset / totalScrollRange * 255);
                }
                try {
                    // The alpha becomes the first two hex digits of an ARGB string. 128 gives
                    // "80", so the colour is "#80FFFFFF". 10 gives "A", which is padded to
                    // "#0AFFFFFF" so parseColor still receives eight digits.
                    String hex = Integer.toHexString(alpha).toUpperCase();
                    String colorStr = "#" + ((hex.length() == 1) ? ("0" + hex) : hex) + "FFFFFF";
                    toolbar.setBackgroundColor(Color.parseColor(colorStr));
                    // The toolbar becomes visible only at full opacity. Below that it stays gone
                    // even though its background alpha keeps updating, and the status-bar mode
                    // switches at the same point.
                    if (alpha == 255) {
                        toolbar.setVisibility(View.VISIBLE);
                        setImmersiveStatusBar(true);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        setImmersiveStatusBar(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }
        });

        swipeRefreshLayout.setNestedScrollView(findViewById(R.id.nestedScrollView));

        View flStatusBar = findViewById(R.id.fl_status_bar);
        // Posted so it runs after layout, when the status-bar placeholder has a real height. Read
        // synchronously here, that height would still be 0.
        flStatusBar.post(this::adjustTitleBarPadding);

        LinearLayoutManager rechargeLayoutManager = new LinearLayoutManager(_mActivity);
        rechargeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rechargeRecycler.setLayoutManager(rechargeLayoutManager);
        // Registered for MemberIndexVo.CouponListItem rows bound by NewVipRechergeItemHolder, with
        // the fragment attached as a tag. The rows stay empty until initData supplies coupon_list.
        rechargeAdapter = new BaseRecyclerAdapter.Builder<>()
                .register(MemberIndexVo.CouponListItem.class, new NewVipRechergeItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, _mActivity).putTag(R.id.tag_fragment, this);
        rechargeRecycler.setAdapter(rechargeAdapter);


        // Both back icons follow hasBack together. With hasBack false, the header offers no back
        // action at all.
        if (hasBack) {
            backImage.setVisibility(View.VISIBLE);
            backBlackImage.setVisibility(View.VISIBLE);
        } else {
            backImage.setVisibility(View.GONE);
            backBlackImage.setVisibility(View.GONE);
        }

        // The two back icons and the two rule links each have their own handler, but the bodies
        // are the same: back pops this fragment, and rule opens the help URL.
        backImage.setOnClickListener(this::onBackClick);
        backBlackImage.setOnClickListener(this::onBlackBackClick);
        findViewById(R.id.tv_rule).setOnClickListener(this::onRuleClick);
        findViewById(R.id.tv_rule_black).setOnClickListener(this::onRuleBlackClick);

        // Tapping the header area only runs the login check, and its result is ignored.
        findViewById(R.id.cl_login).setOnClickListener(this::onLoginClick);
        openVipText.setOnClickListener(this::onOpenVipClick);
        activityPlayLayout.setOnClickListener(this::onDemoClick);
        activityTaskLayout.setOnClickListener(this::onDailyTaskClick);
        activityIntegralLayout.setOnClickListener(this::onIntegralMallClick);
        activityIntegralText.setOnClickListener(this::onIntegralDetailClick);


        // The benefit row depends on no server data, so it is built once here rather than on every
        // load.
        initWelfareMenu();
    }

    /**
     * The mall opens without a login check, whereas the points-detail link below requires one.
     */
    private void onIntegralMallClick(View view) {
        startFragment(new CommunityIntegralMallFragment());
    }

    private void onIntegralDetailClick(View view) {
        if (checkLogin()) {
            startFragment(new IntegralDetailFragment());
        }
    }

    private void onBackClick(View view) {
        pop();
    }

    private void onBlackBackClick(View view) {
        pop();
    }

    private void onRuleClick(View view) {
        // Does nothing until initData has stored a member index with a non-empty help URL.
        if (memberIndex != null && !TextUtils.isEmpty(memberIndex.getUser_help_url())) {
            BrowserActivity.start(_mActivity, memberIndex.getUser_help_url(), false, false);
        }
    }

    private void onRuleBlackClick(View view) {
        if (memberIndex != null && !TextUtils.isEmpty(memberIndex.getUser_help_url())) {
            BrowserActivity.start(_mActivity, memberIndex.getUser_help_url(), false, false);
        }
    }

    private void onLoginClick(View view) {
        checkLogin();
    }

    private void onOpenVipClick(View view) {
        if (checkLogin()) {
            startFragment(new OpenVipFragment());
        }
    }

    private void onDemoClick(View view) {
        // Requires both a login and a non-empty demo URL. initData also hides this entry when the
        // URL is empty.
        if (checkLogin() && !TextUtils.isEmpty(memberIndex.getDemo_url())) {
            BrowserActivity.start(_mActivity, memberIndex.getDemo_url());
        }
    }


    private void onDailyTaskClick(View view) {
        startFragment(DailyTaskFragment.newInstance());
    }

    /**
     * Click target of the first benefit item. After login it opens the draw dialog using whatever
     * adList, lotteryLogs and memberIndex are currently loaded.
     */
    private void onCheckInClick(View view) {
        if (checkLogin()) {
            showLotteryDialog();
        }
    }

    /**
     * Click target of the second benefit item. It opens the membership page rather than claiming
     * anything directly.
     */
    private void onCouponReceiveClick(View view) {
        if (checkLogin()) {
            startFragment(new OpenVipFragment());
        }
    }

    private void onDailyTaskItemClick(View view) {
        startFragment(DailyTaskFragment.newInstance());
    }

    /**
     * Click target of the fourth benefit item. The dialog is not opened here; it opens only from
     * the status response in requestSuperBirthdayStatus.
     */
    private void onBirthdayClick(View view) {
        if (checkLogin()) {
            requestSuperBirthdayStatus();
        }
    }

    private void onGameBenefitClick(View view) {
        startFragment(NewVipCouponListFragment.newInstance());
    }


    /**
     * Builds the five benefit entries in code and sizes them so four fit across the screen. A
     * small thumb on a 26 dp track shows the horizontal scroll position.
     */
    private void initWelfareMenu() {
        // The order here sets the order of items in the row. createWelfareItem matches these exact
        // strings, so a changed label must be changed in both places.
        List<String> list = new ArrayList<>();
        list.add("抽现金卡");
        list.add("100%回本");
        list.add("加倍积分");
        list.add("生日福利");
        list.add("游戏福利");

        // Width available for the row is the screen minus 60 dp, and each item takes a quarter of
        // it. On a 1080 px screen at density 3, 60 dp is 180 px, so screenWidth is 900 and each
        // item is 225 px wide.
        int screenWidth = DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 60);
        for (String s : list) {
            View itemView = createWelfareItem(s);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth / 4,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            welfareContainer.addView(itemView, lp);
        }

        LinearLayout.LayoutParams welfarePitProgressViewParams = (LinearLayout.LayoutParams) welfareProgressView.getLayoutParams();
        // With four or fewer items everything fits, so the indicator is hidden. Otherwise the
        // thumb is 4/n of the track. For five items with 26 dp = 78 px: 78 / 5 = 15 by integer
        // division, then times 4 = 60 px.
        if (list.size() <= 4) {
            welfarePitProgressViewParams.width = DisplayUtils.dip2px(_mActivity, 26);
            welfareProgressLayout.setVisibility(View.GONE);
        } else {
            welfarePitProgressViewParams.width = (DisplayUtils.dip2px(_mActivity, 26) / list.size()) * 4;
            welfareProgressLayout.setVisibility(View.VISIBLE);
        }

        welfareProgressView.setLayoutParams(welfarePitProgressViewParams);

        // View.setOnScrollChangeListener needs API 23, so on older devices the thumb stays at the
        // left end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            welfareScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The thumb offset is scrollX as a fraction of the total item width, scaled to the
                // 26 dp track. With 225 px items, surplus is 1125, and scrollX 225 gives 225 /
                // 1125 * 78 = 15.6, truncated to 15 px. The same LayoutParams object is changed
                // and reapplied on each scroll.
                int surplus = (screenWidth / 4) * list.size();
                int leftMargin = (int) ((float) scrollX / (float) surplus * DisplayUtils.dip2px(_mActivity, 26));
                welfarePitProgressViewParams.leftMargin = leftMargin;
                welfareProgressView.setLayoutParams(welfarePitProgressViewParams);
            });
        }
    }

    /**
     * Inflates one benefit cell with no parent, so the LayoutParams passed to addView in
     * initWelfareMenu decide its size. The label selects the icon, the optional tag and the click
     * handler. A label outside the five known ones gets the first icon and no click action.
     */
    private View createWelfareItem(String name) {
        View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_welfare_item, null);
        ImageView iconImage = itemView.findViewById(R.id.iv_icon);
        TextView tagText = itemView.findViewById(R.id.tv_tag);
        TextView nameText = itemView.findViewById(R.id.tv_name);

        nameText.setText(name);
        switch (name) {
            case "抽现金卡":
                iconImage.setImageResource(R.mipmap.ic_vip_welfare_item_1);
                tagText.setVisibility(View.VISIBLE);
                tagText.setText("每日");
                tagText.setBackgroundResource(R.mipmap.ic_vip_welfare_item_tag_bg_1);
                itemView.setOnClickListener(this::onCheckInClick);
                break;
            case "100%回本":
                iconImage.setImageResource(R.mipmap.ic_vip_welfare_item_2);
                tagText.setVisibility(View.VISIBLE);
                tagText.setText("领券");
                tagText.setBackgroundResource(R.mipmap.ic_vip_welfare_item_tag_bg_2);
                itemView.setOnClickListener(this::onCouponReceiveClick);
                break;
            case "加倍积分":
                iconImage.setImageResource(R.mipmap.ic_vip_welfare_item_3);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(this::onDailyTaskItemClick);
                break;
            case "生日福利":
                iconImage.setImageResource(R.mipmap.ic_vip_welfare_item_4);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(this::onBirthdayClick);
                break;
            case "游戏福利":
                iconImage.setImageResource(R.mipmap.ic_vip_welfare_item_5);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(this::onGameBenefitClick);
                break;
            default:
                iconImage.setImageResource(R.mipmap.ic_vip_welfare_item_1);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                break;
        }

        return itemView;
    }

    /**
     * Fetches the ads shown only in the two dialogs. A failed or empty reply leaves adList
     * unchanged, and nothing on the page is redrawn, so a dialog opened before this returns has no
     * banner.
     */
    private void loadAdSwiper() {
        if (mViewModel != null) {
            mViewModel.getAdSwiperList(new ResultCallback<AdSwiperListVo>() {
                @Override
                public void onSuccess(AdSwiperListVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null && data.getData() != null
                            && data.getData().size() > 0) {
                        adList = data.getData();
                    }
                }
            });
        }
    }

    /**
     * Fills the rotating notice strip with recent draw results and keeps up to five of them for
     * the draw dialog. A failed state or an empty list hides the strip, and a null response
     * changes nothing.
     */
    private void loadLotteryLog() {
        if (mViewModel != null) {
            mViewModel.getLotteryLog(new ResultCallback<LotteryLogVo>() {
                @Override
                public void onSuccess(LotteryLogVo data) {
                    if (data == null)
                        return;
                    if (data.isStateOK() && data.getData() != null && data.getData().size() > 0) {
                        lotteryLogs = data.getData();

                        // The five-entry cap applies only to lotteryLogs. The loop below walks the
                        // full response list, so the strip can hold more entries than the dialog
                        // shows.
                        if (lotteryLogs.size() > 5) {
                            lotteryLogs = lotteryLogs.subList(0, 5);
                        }

                        noticeFlipper.setVisibility(View.VISIBLE);
                        // Old entries are cleared first so that repeated loads, from refresh or
                        // from event 20078, do not stack up.
                        noticeFlipper.removeAllViews();
                        for (int i = 0; i < data.getData().size(); i++) {
                            LotteryLogVo.DataBean dataBean = data.getData().get(i);
                            View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.viewflipper_vip_item, null, false);
                            TextView nickNameText = itemView.findViewById(R.id.tv_nickname);
                            TextView contentText = itemView.findViewById(R.id.tv_content);
                            nickNameText.setText(dataBean.getUser_nickname());
                            // When the title is longer than three characters, its last three are
                            // greyed. For example, a 10-character title gets the span over indices
                            // 7 to 9. An empty title leaves the content text as inflated.
                            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                                SpannableStringBuilder spannable = new SpannableStringBuilder(dataBean.getTitle());
                                if (spannable.length() > 3) {
                                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannable.length() - 3,
                                            spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                contentText.setText(spannable);
                            }
                            noticeFlipper.addView(itemView);
                        }

                    } else {
                        noticeFlipper.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Pull-to-refresh handler. For a logged-in user the spinner stops when the user-data call
     * returns; a failure also shows its message. A response flagged as not logged in logs the user
     * out and opens login via checkLogin. For a guest the spinner stops at once and the header
     * shows the guest state. In both cases the member index, the card and the lottery log are
     * reloaded.
     */
    private void refreshData() {
        if (UserInfoModel.getInstance().isLogined()) {
            //已登录则刷新用户数据，若返回未登录则退出登录并跳转登录
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess(BaseVo baseVo) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (baseVo != null && baseVo.isNoLogin()) {
                            UserInfoModel.getInstance().logout();
                            checkLogin();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        ToastUtils.showError(_mActivity, msg);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        } else {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            refreshUserInfo();
        }
        // These calls run for guests and logged-in users alike and do not wait for the user-data
        // call, so their responses can arrive in any order.
        initData();

        refreshMemberCard();
        loadLotteryLog();
    }

    /**
     * Extends the header under the status bar. The toolbar gets top padding equal to the
     * placeholder's height, and the background image grows by that same height on top of its
     * measured height.
     */
    private void adjustTitleBarPadding() {
        View flStatusBar = findViewById(R.id.fl_status_bar);
        int statusBarHeight = flStatusBar.getHeight();

        toolbar.setPadding(0, statusBarHeight, 0, 0);

        ViewGroup.LayoutParams layoutParams = topBgImage.getLayoutParams();
        layoutParams.height = topBgImage.getMeasuredHeight() + statusBarHeight;
        topBgImage.setLayoutParams(layoutParams);

    }

    /**
     * Sets the membership button to the name of the active card, found by matching card_id against
     * the ids in card_info; if several ids match, the last one wins. A failed or empty response, a
     * status other than 1, or no matching id restores the default button and tag texts.
     */
    private void refreshMemberCard() {
        if (mViewModel != null) {
            mViewModel.memberCardInfo(new ResultCallback<MemberCardInfoVo>() {
                @Override
                public void onSuccess(MemberCardInfoVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null &&
                            data.getData().getCard_info() != null && data.getData().getCard_info().size() > 0 &&
                            data.getData().getStatus() == 1) {

                        int selectIndex = -1;
                        for (int i = 0; i < data.getData().getCard_info().size(); i++) {
                            if (data.getData().getCard_info().get(i).getId() == data.getData().getCard_id()) {
                                selectIndex = i;
                            }
                        }
                        if (selectIndex != -1) {
                            openVipText.setText(data.getData().getCard_info().get(selectIndex).getName() + " >");
                            openVipTagText.setText("生效中");
                        } else {
                            openVipText.setText("开通会员 >");
                            openVipTagText.setText("9.9元起");
                        }
                    } else {
                        openVipText.setText("开通会员 >");
                        openVipTagText.setText("9.9元起");
                    }
                }
            });
        }
    }

    private void initData() {
        if (mViewModel != null) {
            mViewModel.getMemberIndex(new ResultCallback<MemberIndexVo>() {
                @Override
                public void onSuccess(MemberIndexVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {
                            memberIndex = data.getData();
                            refreshUserInfo();

                            if (memberIndex.getAd_info() != null && memberIndex.getAd_info().size() > 0) {
                                advertisingLayout.setVisibility(View.VISIBLE);

                                ViewGroup.LayoutParams layoutParams = advertisingPager.getLayoutParams();

                                // The pager is the screen less 66 dp wide, and its height keeps a
                                // 710:320 image ratio plus 50 dp for the text. At 1080 px and
                                // density 3: 882 * 320 / 710 = 397, plus 150 gives 547 px.
                                int height = (DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 66)) * 320 / 710 + DisplayUtils.dip2px(_mActivity, 50);
                                layoutParams.width = DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 66);
                                layoutParams.height = height;
                                advertisingPager.setLayoutParams(layoutParams);

                                // A new adapter is attached on every successful load, so the pager
                                // rebuilds its pages from the new memberIndex instead of being
                                // notified.
                                advertisingPager.setAdapter(new AdPagerAdapter());
                                // Keeping every page alive means instantiateItem runs once per ad
                                // rather than again on later swipes.
                                advertisingPager.setOffscreenPageLimit(memberIndex.getAd_info().size());

                                advertisingPager.setCurrentItem(0);

                                LinearLayout.LayoutParams progressViewLayoutParams = (LinearLayout.LayoutParams) advertisingProgressView.getLayoutParams();
                                // The thumb is the 26 dp track split by the ad count. With 78 px
                                // and 3 ads, it is 26 px per page.
                                progressViewLayoutParams.width = DisplayUtils.dip2px(_mActivity, 26) / memberIndex.getAd_info().size();
                                advertisingProgressView.setLayoutParams(progressViewLayoutParams);

                                advertisingPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        super.onPageSelected(position);
                                        // Moves the thumb to position times track / count. With
                                        // three ads, page 2 gets dip2px(26 / 3 * 2 = 17.33 dp),
                                        // about 52 px at density 3. The float division keeps the
                                        // fractional dp until conversion.
                                        progressViewLayoutParams.leftMargin = DisplayUtils.dip2px(_mActivity, 26.0F / memberIndex.getAd_info().size() * position);
                                        advertisingProgressView.setLayoutParams(progressViewLayoutParams);
                                    }
                                });

                                // A single ad needs no position indicator.
                                if (memberIndex.getAd_info().size() > 1) {
                                    advertisingProgressLayout.setVisibility(View.VISIBLE);
                                } else {
                                    advertisingProgressLayout.setVisibility(View.GONE);
                                }
                            } else {
                                advertisingLayout.setVisibility(View.GONE);
                            }


                            // Activity menu: a four-column grid over hd_info. Each tap goes
                            // through appJumpAction with the entry's page_type and param.
                            if (memberIndex.getHd_info() != null && memberIndex.getHd_info().size() > 0) {
                                activityMenuRecycler.setVisibility(View.VISIBLE);
                                activityLineView.setVisibility(View.VISIBLE);

                                activityMenuRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
                                activityMenuRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new MenuHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_activi_menu_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        MenuHolder h = (MenuHolder) holder;

                                        // Reads memberIndex at bind time, so rows always reflect
                                        // the latest stored payload.
                                        MemberIndexVo.AdInfo adInfo = memberIndex.getHd_info().get(position);

                                        Glide.with(_mActivity).asBitmap().load(adInfo.getPic()).placeholder(R.mipmap.ic_placeholder).into(h.iconImage);

                                        h.nameText.setText(adInfo.getTitle());

                                        h.itemView.setOnClickListener(v -> {
                                            appJumpAction(new AppBaseJumpInfoBean(adInfo.getPage_type(), adInfo.getParam()));
                                        });
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberIndex.getHd_info().size();
                                    }

                                    class MenuHolder extends RecyclerView.ViewHolder {
                                        private ImageView iconImage;
                                        private TextView nameText;

                                        public MenuHolder(@NonNull View itemView) {
                                            super(itemView);
                                            iconImage = itemView.findViewById(R.id.iv_icon);
                                            nameText = itemView.findViewById(R.id.tv_name);
                                        }
                                    }
                                });
                            } else {
                                activityMenuRecycler.setVisibility(View.GONE);
                                activityLineView.setVisibility(View.GONE);
                            }

                            // The demo entry appears only when a demo URL is present. onDemoClick
                            // still checks the URL itself.
                            if (!TextUtils.isEmpty(memberIndex.getDemo_url())) {
                                activityPlayLayout.setVisibility(View.VISIBLE);
                            } else {
                                activityPlayLayout.setVisibility(View.GONE);
                            }


                            // Coupon section: the "more" link is shown only when coupon_more is
                            // non-empty. Its click handler is set either way, but a GONE view
                            // cannot be tapped.
                            if (memberIndex.getCoupon_list() != null && memberIndex.getCoupon_list().size() > 0) {
                                rechargeLayout.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(memberIndex.getCoupon_more())) {
                                    rechargeMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    rechargeMoreText.setVisibility(View.GONE);
                                }
                                rechargeMoreText.setOnClickListener(v -> {
                                    BrowserActivity.start(_mActivity, memberIndex.getCoupon_more());
                                });

                                // The shared adapter receives this list object, which is the same
                                // object the game-coupon claim later edits in place.
                                rechargeAdapter.setDatas(memberIndex.getCoupon_list());
                                rechargeAdapter.notifyDataSetChanged();
                            } else {
                                rechargeLayout.setVisibility(View.GONE);
                            }


                            // Game benefit row: horizontal cards built from benefit_list. Tapping
                            // a card opens that game's detail with its id and game type.
                            if (memberIndex.getBenefit_list() != null && memberIndex.getBenefit_list().size() > 0) {
                                couponLayout.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(memberIndex.getBenefit_more())) {
                                    couponMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    couponMoreText.setVisibility(View.GONE);
                                }
                                couponMoreText.setOnClickListener(v -> {
                                    BrowserActivity.start(_mActivity, memberIndex.getBenefit_more());
                                });

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                couponRecycler.setLayoutManager(linearLayoutManager);

                                couponRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new BenefitHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_benefit_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        BenefitHolder h = (BenefitHolder) holder;

                                        GameInfoVo gameInfoVo = memberIndex.getBenefit_list().get(position);
                                        Glide.with(_mActivity).asBitmap().load(gameInfoVo.getGameicon()).placeholder(R.mipmap.ic_placeholder).into(h.iconImage);
                                        h.nameText.setText(gameInfoVo.getGamename());

                                        h.itemView.setOnClickListener(v -> {
                                            goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                                        });
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberIndex.getBenefit_list().size();
                                    }

                                    class BenefitHolder extends RecyclerView.ViewHolder {
                                        private ImageView iconImage;
                                        private TextView nameText;


                                        public BenefitHolder(@NonNull View itemView) {
                                            super(itemView);
                                            iconImage = itemView.findViewById(R.id.iv_icon);
                                            nameText = itemView.findViewById(R.id.tv_name);
                                        }
                                    }
                                });
                            } else {
                                couponLayout.setVisibility(View.GONE);
                            }

                            // Full activity list from hd_more, one card per entry. The images are
                            // sized like the ad pager's.
                            if (memberIndex.getHd_more() != null && memberIndex.getHd_more().size() > 0) {
                                activityRecycler.setVisibility(View.VISIBLE);

                                activityRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));

                                activityRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new ActiviHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_activi_list_item, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        ActiviHolder h = (ActiviHolder) holder;
                                        MemberIndexVo.AdInfo adInfo = memberIndex.getHd_more().get(position);

                                        // 仅第一项显示活动标题
                                        if (position != 0) {
                                            h.titleBgImage.setVisibility(View.GONE);
                                            h.activiTitleText.setVisibility(View.GONE);
                                        } else {
                                            h.titleBgImage.setVisibility(View.VISIBLE);
                                            h.activiTitleText.setVisibility(View.VISIBLE);
                                        }

                                        // Image width is the screen less 66 dp, and height keeps
                                        // the 710:320 ratio. An 882 px width gives 882 * 320 / 710
                                        // = 397 px.
                                        ViewGroup.LayoutParams layoutParams = h.contentImage.getLayoutParams();
                                        int width = DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 66);
                                        layoutParams.width = width;
                                        layoutParams.height = width * 320 / 710;
                                        h.contentImage.setLayoutParams(layoutParams);

                                        Glide.with(_mActivity).load(adInfo.getPic()).transform(new RoundedCornersTransform(_mActivity, 10)).into(h.contentImage);

                                        // The tag's visibility depends on the title, but the tag's
                                        // text is the sub_title.
                                        if (TextUtils.isEmpty(adInfo.getTitle())) {
                                            h.tagText.setVisibility(View.GONE);
                                        } else {
                                            h.tagText.setVisibility(View.VISIBLE);
                                            h.tagText.setText(adInfo.getSub_title());
                                        }
                                        h.titleText.setText(adInfo.getTitle());
                                        // Time text covers four cases: both times give "start 至
                                        // end", only a start gives "start 起", only an end gives
                                        // "end 截止", and neither gives "长期活动".
                                        if (!TextUtils.isEmpty(adInfo.getShow_start_time()) && !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            h.timeText.setText(adInfo.getShow_start_time() + " 至 " + adInfo.getShow_end_time());
                                        } else if (!TextUtils.isEmpty(adInfo.getShow_start_time()) && TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            h.timeText.setText(adInfo.getShow_start_time() + " 起");
                                        } else if (TextUtils.isEmpty(adInfo.getShow_start_time()) && !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            h.timeText.setText(adInfo.getShow_end_time() + " 截止");
                                        } else {
                                            h.timeText.setText("长期活动");
                                        }

                                        h.itemView.setOnClickListener(v -> {
                                            appJumpAction(new AppBaseJumpInfoBean(adInfo.getPage_type(), adInfo.getParam()));
                                        });
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberIndex.getHd_more().size();
                                    }

                                    class ActiviHolder extends RecyclerView.ViewHolder {
                                        private ImageView titleBgImage;
                                        private TextView activiTitleText;
                                        private ImageView contentImage;
                                        private TextView tagText;
                                        private TextView titleText;
                                        private TextView timeText;

                                        public ActiviHolder(@NonNull View itemView) {
                                            super(itemView);
                                            titleBgImage = itemView.findViewById(R.id.iv_activi_title_bg);
                                            activiTitleText = itemView.findViewById(R.id.tv_activi_title);
                                            contentImage = itemView.findViewById(R.id.iv_image);
                                            tagText = itemView.findViewById(R.id.tv_tag);
                                            titleText = itemView.findViewById(R.id.tv_title);
                                            timeText = itemView.findViewById(R.id.tv_time);
                                        }
                                    }
                                });


                            } else {
                                activityRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            // A failed state shows the server message and keeps the previous
                            // memberIndex and sections. A null response does neither.
                            ToastUtils.showError(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    // showSuccess is called from onAfter rather than inside onSuccess, so it does
                    // not depend on the response being usable.
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(int id, int gameId, int gameType) {
        // The phone-binding check runs only after the login check passes, because &&
        // short-circuits.
        if (checkLogin() && checkUserBindPhoneTips1()) {
            if (mViewModel != null) {
                mViewModel.receiveCoupon(String.valueOf(id), new ResultCallback<BaseVo>() {

                    @Override
                    public void onSuccess(BaseVo data) {
                        if (data != null) {
                            if (data.isStateOK()) {
                                ToastUtils.showSuccess(_mActivity, "领取成功");
                                // Marks every local coupon with this id as status 10 and redraws
                                // the row without a reload. This list is the one handed to
                                // rechargeAdapter in initData. Afterwards the game detail opens
                                // with the extra true flag.
                                List<MemberIndexVo.CouponListItem> couponList = memberIndex.getCoupon_list();
                                for (int i = 0; i < couponList.size(); i++) {
                                    if (couponList.get(i).getId() == id) {
                                        couponList.get(i).setStatus(10);
                                    }
                                }
                                rechargeAdapter.notifyDataSetChanged();
                                goGameDetail(gameId, gameType, true);
                            } else {
                                ToastUtils.showError(_mActivity, data.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Claims the members' coupon {@code couponId} (the 巅峰 VIP coupon rows, which name no game): on success the
     * page shows so and reloads its data; a failed response only shows the server message.
     */
    public void receiveCoupon(int couponId) {
        if (checkLogin() && checkUserBindPhoneTips1()) {
            if (mViewModel != null) {
                mViewModel.receiveCoupon(String.valueOf(couponId), new ResultCallback<BaseVo>() {

                    @Override
                    public void onSuccess(BaseVo data) {
                        if (data != null) {
                            if (data.isStateOK()) {
                                ToastUtils.showSuccess(_mActivity, "领取成功");
                                // Unlike the game-coupon overload, this reloads the whole member
                                // index instead of patching one row, so every section is rebuilt.
                                initData();
                            } else {
                                ToastUtils.showError(_mActivity, data.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 请求超级生日
     */
    public void requestSuperBirthdayStatus() {
        if (mViewModel != null) {
            mViewModel.getSuperBirthdayRewardStatus(new ResultCallback<SuperBirthdayRewardVo>() {
                @Override
                public void onSuccess(SuperBirthdayRewardVo data) {
                    if (data != null && data.isStateOK()) {
                        // The reward is stored before the dialog is built because
                        // showBirthdayDialog reads the field, not a parameter. A null payload
                        // still opens the dialog, with an empty tier list and the previous status.
                        superBirthdayReward = data.getData();

                        showBirthdayDialog();
                    } else if (data != null) {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Builds a new birthday dialog on each call: an optional ad banner, the reward tier list, and
     * a claim button whose look follows the stored status. The dialog and its two text views are
     * kept in fields for requestBirthdayReward.
     */
    private void showBirthdayDialog() {
        bottomDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_vip_birthday_new, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        Banner banner = bottomDialog.findViewById(R.id.banner);
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            if (lp != null) {
                // Banner height keeps a 710:180 ratio of the screen less 80 dp. At 1080 px and
                // density 3: 840 * 180 / 710 = 212 px.
                lp.height = (DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 80)) * 180 / 710;
                banner.setLayoutParams(lp);
            }
            int size = adList.size();

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    AdSwiperListVo.AdSwiperBean data = (AdSwiperListVo.AdSwiperBean) o;
                    Glide.with(_mActivity).load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load).transform(new RoundedCornersTransform(_mActivity, 10)).into(imageView);
                }
            });

            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);

            // Only more than one image auto-plays, changing every 5000 ms. A single image stays
            // still.
            if (size > 1) {
                banner.setDelayTime(5000);
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A click looks up the ad by position in adList and jumps with its page_type
                    // and param through a new JumpHelper.
                    AdSwiperListVo.AdSwiperBean data = adList.get(position);
                    if (data != null && _mActivity != null) {
                        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(data.getPage_type(), data.getParam());
                        JumpHelper jumpHelper = new JumpHelper(_mActivity);
                        jumpHelper.jump(jumpInfoBean);
                    }
                }
            });

            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = bottomDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CouponHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_birthday_coupon_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CouponHolder h = (CouponHolder) holder;

                // Each tier row shows its title and its day requirement after the "会员天数＞" prefix.
                // getItemCount returns 0 when no reward is loaded, so binding never runs without
                // one.
                h.titleText.setText(superBirthdayReward.getInfo().get(position).getTitle());
                h.dayText.setText("会员天数＞" + superBirthdayReward.getInfo().get(position).getDay());
            }

            @Override
            public int getItemCount() {
                return superBirthdayReward == null ? 0 : superBirthdayReward.getInfo().size();
            }


            class CouponHolder extends RecyclerView.ViewHolder {
                private TextView titleText;
                private TextView dayText;

                public CouponHolder(@NonNull View itemView) {
                    super(itemView);
                    titleText = itemView.findViewById(R.id.tv_title);
                    dayText = itemView.findViewById(R.id.tv_day);
                }
            }
        });

        birthdayDrawText = bottomDialog.findViewById(R.id.tv_draw);
        birthdayStatusText = bottomDialog.findViewById(R.id.tv_status);

        if (superBirthdayReward != null) {
            birthdayStatus = superBirthdayReward.getStatus();
        }

        // Only "is_get" disables the button. Every other status, including the initial empty
        // string, leaves it enabled, and onBirthdayDrawClick decides what a tap does.
        if (birthdayStatus.equals("is_get")) {
            birthdayDrawText.setText("已领取");
            birthdayDrawText.setTextColor(Color.parseColor("#ADADAD"));
            birthdayDrawText.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
            birthdayDrawText.setEnabled(false);
            birthdayStatusText.setText("已领取");
        } else {
            birthdayDrawText.setText("领取生日福利");
            birthdayDrawText.setTextColor(Color.parseColor("#FFFFFF"));
            birthdayDrawText.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
            birthdayDrawText.setEnabled(true);
            birthdayStatusText.setText("未领取");
        }

        birthdayDrawText.setOnClickListener(this::onBirthdayDrawClick);

        bottomDialog.findViewById(R.id.iv_close).setOnClickListener(this::onBirthdayDialogClose);

        bottomDialog.show();
    }

    /**
     * Maps the status to an action: "now" and "repair" claim the reward; "no_yet", "no_cert" and
     * "no_super_user" only show a hint; any other value does nothing.
     */
    private void onBirthdayDrawClick(View view) {
        if (birthdayStatus.equals("no_yet")) {
            ToastUtils.show("请在生日月份领取哦");
        } else if (birthdayStatus.equals("now")) {
            requestBirthdayReward();
        } else if (birthdayStatus.equals("repair")) {
            requestBirthdayReward();
        } else if (birthdayStatus.equals("no_cert")) {
            ToastUtils.show("请先实名哦~");
        } else if (birthdayStatus.equals("no_super_user")) {
            ToastUtils.show("请先开通会员");
        }
    }

    /**
     * 生日会员礼包
     */
    public void requestBirthdayReward() {
        if (mViewModel != null) {
            mViewModel.getBirthdayReward(new ResultCallback<BirthdayRewardVo>() {
                @Override
                public void onSuccess(BirthdayRewardVo data) {
                    if (data != null && data.isStateOK()) {
                        // Patches the open dialog and the stored reward to the claimed state only
                        // when all three are set, so a later dialog built from this reward opens
                        // disabled.
                        if (superBirthdayReward != null && birthdayDrawText != null && birthdayStatusText != null) {
                            birthdayDrawText.setText("已领取");
                            birthdayDrawText.setTextColor(Color.parseColor("#ADADAD"));
                            birthdayDrawText.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
                            birthdayDrawText.setEnabled(false);
                            birthdayStatusText.setText("已领取");
                            superBirthdayReward.setStatus("is_get");
                        }

                        // The birthday dialog closes before the result dialog opens, so the two
                        // never show together.
                        if (bottomDialog != null && bottomDialog.isShowing()) {
                            bottomDialog.dismiss();
                        }

                        showBirthdayRewardDialog(data);
                    } else {
                        // Any failed response shows this fixed birthday-month hint rather than the
                        // server's message. A null response takes this branch too.
                        ToastUtils.showError(_mActivity, "请在生日月份领取哦");
                    }
                }
            });
        }
    }

    private void onBirthdayDialogClose(View view) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Static helper that closes the dialog passed in, so the lambda in showBirthdayRewardDialog
     * closes its own local dialog rather than the field.
     */
    private static void dismissBirthdayRewardDialog(BottomDialog bottomDialog, View view) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Shows the claimed amount and title from the response in a separate dialog held only in a
     * local variable. Its confirm button closes it.
     */
    private void showBirthdayRewardDialog(BirthdayRewardVo data) {
        BottomDialog bottomDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_vip_birthday_new_1, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        TextView priceText = bottomDialog.findViewById(R.id.tv_price);
        TextView titleText = bottomDialog.findViewById(R.id.tv_title);

        priceText.setText(String.valueOf(data.getData().getAmount()));
        titleText.setText(String.valueOf(data.getData().getTitle()));

        bottomDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissBirthdayRewardDialog(bottomDialog, v);
        });

        bottomDialog.show();
    }

    /**
     * Builds a fresh draw dialog on each call, with the same banner setup as the birthday dialog,
     * a confirm button and the recent-draw list. The button and the adapter go into fields so
     * drawLottery can update this dialog.
     */
    private void showLotteryDialog() {
        BottomDialog bottomDialog = new BottomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_vip_lottery, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        Banner banner = bottomDialog.findViewById(R.id.banner);
        if (adList != null && adList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            if (lp != null) {
                lp.height = (DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 80)) * 180 / 710;
                banner.setLayoutParams(lp);
            }
            int size = adList.size();

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    AdSwiperListVo.AdSwiperBean data = (AdSwiperListVo.AdSwiperBean) o;
                    Glide.with(_mActivity).load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load).transform(new RoundedCornersTransform(_mActivity, 10)).into(imageView);
                }
            });

            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);

            if (size > 1) {
                banner.setDelayTime(5000);
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    AdSwiperListVo.AdSwiperBean data = adList.get(position);
                    if (data != null && _mActivity != null) {
                        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(data.getPage_type(), data.getParam());
                        JumpHelper jumpHelper = new JumpHelper(_mActivity);
                        jumpHelper.jump(jumpInfoBean);
                    }
                }
            });

            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        lotteryConfirmText = bottomDialog.findViewById(R.id.tv_confirm);

        // Button states: a member (status not 0 and expiry above 0) with day_status 1 can draw. A
        // member with any other day_status sees the disabled "明天再来". A non-member gets an enabled
        // button, and its tap shows the join-membership hint.
        if (memberIndex != null && memberIndex.getStatus() != 0 && memberIndex.getExpiry_time() > 0) {
            if (memberIndex.getDay_status() == 1) {
                lotteryConfirmText.setText("立即抽取");
                lotteryConfirmText.setTextColor(Color.parseColor("#FFFFFF"));
                lotteryConfirmText.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
                lotteryConfirmText.setEnabled(true);
            } else {
                lotteryConfirmText.setText("明天再来");
                lotteryConfirmText.setTextColor(Color.parseColor("#ADADAD"));
                lotteryConfirmText.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
                lotteryConfirmText.setEnabled(false);
            }
        } else {
            lotteryConfirmText.setText("立即抽取");
            lotteryConfirmText.setTextColor(Color.parseColor("#FFFFFF"));
            lotteryConfirmText.setBackgroundResource(R.drawable.ts_shape_4e76ff_10_radius);
            lotteryConfirmText.setEnabled(true);
        }
        lotteryConfirmText.setOnClickListener(this::onLotteryDrawClick);

        RecyclerView lotteryRecyclerview = bottomDialog.findViewById(R.id.recyclerView);
        lotteryRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Each dialog gets a new adapter that replaces the field, so drawLottery only ever updates
        // the newest dialog's list.
        lotteryAdapter = new BaseRecyclerAdapter.Builder<>()
                .register(LotteryLogVo.DataBean.class, new NewVipLotteryItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, _mActivity)
                .putTag(R.id.tag_fragment, this);
        lotteryRecyclerview.setAdapter(lotteryAdapter);

        // The five-entry cap is applied again here; a list that is already five or shorter passes
        // through unchanged. With no log loaded, the list stays empty.
        if (lotteryLogs != null) {
            if (lotteryLogs.size() > 5) {
                lotteryLogs = lotteryLogs.subList(0, 5);
            }
            lotteryAdapter.setDatas(lotteryLogs);
            lotteryAdapter.notifyDataSetChanged();
        }

        bottomDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissLotteryDialog(bottomDialog, v);
        });

        bottomDialog.show();
    }

    private void onLotteryDrawClick(View view) {
        if (checkLogin()) {
            // Uses the same membership test as showLotteryDialog, so a non-member never reaches
            // the draw request.
            if (memberIndex != null && memberIndex.getStatus() != 0 && memberIndex.getExpiry_time() > 0) {
                drawLottery();
            } else {
                ToastUtils.show("请先开通会员");
            }
        }
    }

    private static void dismissLotteryDialog(BottomDialog bottomDialog, View view) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Requests a draw. On success it builds a local record from the current user and the prize
     * title, puts it at the top of the dialog list, marks today as drawn, disables the button,
     * adds the record to the notice strip and posts event 20078. A failed state shows the server
     * message.
     */
    private void drawLottery() {
        if (mViewModel != null) {
            mViewModel.memberLottery(new ResultCallback<LotteryVo>() {
                @Override
                public void onSuccess(LotteryVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            LotteryLogVo.DataBean dataBean = new LotteryLogVo.DataBean();
                            // Reached only after checkLogin passes in onLotteryDrawClick. The uid
                            // and nickname come from the user cached in UserInfoModel.
                            dataBean.setUid(UserInfoModel.getInstance().getUserInfo().getUid());
                            dataBean.setUser_nickname(UserInfoModel.getInstance().getUserInfo().getNickname());
                            dataBean.setTitle(data.getData().getTitle());

                            if (lotteryAdapter != null) {
                                lotteryAdapter.insertItem(0, dataBean);
                                // insertItem adds at index 0, so with five rows already shown the
                                // list reaches six and is cut back to the newest five.
                                if (lotteryAdapter.getItems().size() > 5) {
                                    lotteryAdapter.setDatas(lotteryAdapter.getItems().subList(0, 5));
                                    lotteryAdapter.notifyDataSetChanged();
                                }
                            }

                            if (memberIndex != null) {
                                // Clearing day_status lets the next draw dialog open in the
                                // disabled state without a reload.
                                memberIndex.setDay_status(0);
                            }

                            if (lotteryConfirmText != null) {
                                lotteryConfirmText.setText("明天再来");
                                lotteryConfirmText.setTextColor(Color.parseColor("#ADADAD"));
                                lotteryConfirmText.setBackgroundResource(R.drawable.shape_f2f2f2_10_radius);
                                lotteryConfirmText.setEnabled(false);
                            }

                            // The strip may be hidden from an earlier empty log, so it is shown
                            // before the first entry is added.
                            if (noticeFlipper.getVisibility() == View.GONE) {
                                noticeFlipper.setVisibility(View.VISIBLE);
                            }

                            View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.viewflipper_vip_item, null, false);
                            TextView nickNameText = itemView.findViewById(R.id.tv_nickname);
                            TextView contentText = itemView.findViewById(R.id.tv_content);
                            nickNameText.setText(dataBean.getUser_nickname());
                            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                                SpannableStringBuilder spannable = new SpannableStringBuilder(dataBean.getTitle());
                                // Here the last four characters are greyed when the title is
                                // longer than four. loadLotteryLog uses three.
                                if (spannable.length() > 4) {
                                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannable.length() - 4,
                                            spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                contentText.setText(spannable);
                            }
                            // Index 0 puts the new result first in the flipper's child order.
                            noticeFlipper.addView(itemView, 0);


                            // Code 20078 is the code onEvent handles by clearing day_status and
                            // reloading the lottery log.
                            EventBus.getDefault().post(new EventMessage<>(20078));
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Pager over memberIndex's ad_info. Each page is its own inflated view, which is returned as
     * the key object so isViewFromObject can compare by identity and destroyItem can remove it. It
     * reads memberIndex when called, so it is attached only after initData has set memberIndex.
     */
    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return memberIndex.getAd_info().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final MemberIndexVo.AdInfo data = memberIndex.getAd_info().get(position);
            View itemView = View.inflate(_mActivity, R.layout.item_vip_advertising, null);
            ImageView imageView = itemView.findViewById(R.id.iv_image);
            TextView tagText = itemView.findViewById(R.id.tv_tag);
            TextView titleText = itemView.findViewById(R.id.tv_title);
            TextView timeText = itemView.findViewById(R.id.tv_time);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int width = DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 66);
            layoutParams.width = width;
            layoutParams.height = width * 320 / 710;
            imageView.setLayoutParams(layoutParams);

            // Pages load getPic_new, while the activity menu and list load getPic.
            Glide.with(_mActivity).load(data.getPic_new())
                    .transform(new RoundedCornersTransform(_mActivity, 10)).into(imageView);

            // As in the activity list, the tag's visibility depends on the title but its text is
            // the sub_title.
            if (TextUtils.isEmpty(data.getTitle())) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(data.getSub_title());
            }

            titleText.setText(data.getTitle());
            if (!TextUtils.isEmpty(data.getShow_start_time()) && !TextUtils.isEmpty(data.getShow_end_time())) {
                timeText.setText(data.getShow_start_time() + " 至 " + data.getShow_end_time());
            } else if (!TextUtils.isEmpty(data.getShow_start_time()) && TextUtils.isEmpty(data.getShow_end_time())) {
                timeText.setText(data.getShow_start_time() + " 起");
            } else if (TextUtils.isEmpty(data.getShow_start_time()) && !TextUtils.isEmpty(data.getShow_end_time())) {
                timeText.setText(data.getShow_end_time() + " 截止");
            } else {
                timeText.setText("长期活动");
            }

            // Each page jumps with its own entry's page_type and param, captured when the page is
            // created.
            itemView.setOnClickListener(v -> {
                appJumpAction(new AppBaseJumpInfoBean(data.getPage_type(), data.getParam()));
            });

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_vip_new_1;
    }

    /**
     * Order matters: the arguments are read first, then the views are set up, because initViews
     * sets back-icon visibility from hasBack.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            hasBack = getArguments().getBoolean("hasBack", true);
        }
        // Starts with the non-immersive status bar; the app-bar listener switches it once the
        // header collapses past half its range.
        setImmersiveStatusBar(false);
        initViews();
    }

    /**
     * Initial data load. It runs the same calls as pull-to-refresh, except that the ad list is
     * fetched only here and the user-data refresh happens only on pull.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
        refreshMemberCard();
        loadLotteryLog();
        loadAdSwiper();
    }

    /**
     * Sticky subscription, so a sticky EventMessage posted earlier is also delivered at
     * registration. Code 20077 is tested on its own; 20078 and 20000 form one if-else chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEvent(EventMessage event) {
        if (event.getCode() == 20077) {
            initData();
            refreshMemberCard();
        }
        if (event.getCode() == 20078) {
            // Clears today's draw flag so a later dialog shows the drawn state, then reloads the
            // log from the server.
            if (memberIndex != null && memberIndex.getDay_status() == 1) {
                memberIndex.setDay_status(0);
            }
            loadLotteryLog();
        } else if (event.getCode() == 20000) {
            initData();
            // For a guest, the card request is skipped and the button goes back to its default
            // texts.
            if (UserInfoModel.getInstance().isLogined()) {
                refreshMemberCard();
            } else {
                openVipText.setText("开通会员 >");
                openVipTagText.setText("9.9元起");
            }
        }
    }

    @Override
    protected String getUmengPageName() {
        return "VIP页面";
    }

    /**
     * Fills the header from the user cached in UserInfoModel and from memberIndex. It runs after
     * each member-index load and, for guests, on refresh. Guests get fixed placeholder texts and a
     * zero points balance.
     */
    private void refreshUserInfo() {
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                // The avatar is blurred with a radius of three times the screen density, so 9 at
                // density 3. A missing icon URL uses the local image instead.
                Glide.with(_mActivity).asBitmap().load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new BlurTransform(_mActivity, (int) (DisplayUtils.getDensity(_mActivity) * 3)))
                        .into(userIconImage);
            } else {
                userIconImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            userNameText.setText(userInfo.getNickname());
            if (memberIndex != null && memberIndex.getStatus() != 0 && memberIndex.getExpiry_time() > 0) {
                // expiry_time is multiplied by 1000 before it is formatted as yyyy-MM-dd. With no
                // memberIndex, status 0, or an expiry of 0 or less, the not-opened text shows
                // instead.
                vipValidityText.setText("会员有效至：" + DateUtils.formatTime(memberIndex.getExpiry_time() * 1000, "yyyy-MM-dd"));
            } else {
                vipValidityText.setText("会员有效期：暂未开通");
            }
            // The points balance comes from the cached user, so it changes only when that cache is
            // refreshed, for example by the pull-to-refresh user-data call.
            activityIntegralText.setText("积分余额：" + userInfo.getIntegral());
        } else {
            userIconImage.setImageResource(R.mipmap.ic_user_login_new);
            userNameText.setText("您还未登录");
            vipValidityText.setText("登录解锁更多内容~");
            activityIntegralText.setText("积分余额：0");
        }
    }
}
