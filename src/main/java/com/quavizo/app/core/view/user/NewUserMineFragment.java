/*
 * Builds the account page: a header with avatar, names, phone and real-name status, balance and
 * coupon counters, an ad banner, a rotating text strip and a grid of shortcut entries, each
 * opening another fragment or page. initView binds every view and listener through initViews,
 * which ends by filling the header from UserInfoModel. It then issues the view-model requests for
 * the message dot, the banner, the cloud config and, when logged in, the coupon totals. Most
 * callbacks write straight into the bound views, so they rely on initViews having run first.
 * Pull-to-refresh, onUserReLogin and onResume re-read the shared login state and redraw what
 * depends on it.
 */
package com.quavizo.app.core.view.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.message.RedTipVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.IndexConfigVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.view.activity.WelfareActiviFragment;
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.cloud_vegame.CloudVeGuideFragment;
import com.quavizo.app.core.view.community.integral.CommunityIntegralMallFragment;
import com.quavizo.app.core.view.community.task.DailyTaskFragment;
import com.quavizo.app.core.view.community.user.NewCommunityUserFragment;
import com.quavizo.app.core.view.game.GameDownloadManagerFragment;
import com.quavizo.app.core.view.kefu.FeedBackFragment;
import com.quavizo.app.core.view.message.MessageMainFragment;
import com.quavizo.app.core.view.recycle.XhSettingFragment;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.core.view.user.provincecard.NewProvinceCardFragment1;
import com.quavizo.app.core.view.user.welfare.GameWelfareTabFragment;
import com.quavizo.app.core.view.user.welfare.MyCardListFragment;
import com.quavizo.app.core.view.user.welfare.NewMyCouponsListFragment;
import com.quavizo.app.core.vm.kefu.KefuViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kd.SpHelper;

import callback.ResultCallback;

import config.AppFlags;
import device.DeviceUtils;
import constants.StateEventKeys;
import storage.AppDirUtils;
import transform.BlurTransform;
import transform.RoundedCornersTransform;
import s9.ApkInstaller;
import util.DisplayUtils;
import utils.ToastUtils;

/**
 * Every request below goes through the inherited mViewModel and is skipped when it is null. Most
 * entry points pass through checkLogin and proceed only when it returns true.
 */
public class NewUserMineFragment extends BaseFragment<KefuViewModel> {

    /**
     * Pull-to-refresh wrapper around the page. The scroll listener keeps it enabled only while
     * container sits at its top.
     */
    private SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Scrolling body of the page; the same view id is returned by getContentResId.
     */
    private NestedScrollView container;


    /**
     * Top-bar entry; clicking it opens the integral mall, not a home page.
     */
    private View cl_home;

    //活动广告
    private Banner banner;

    //we chat
    private LinearLayout ll_chat;

    //轮播
    private ViewFlipper viewflipper;


    //顶部
    private ConstraintLayout cl_message;
    /**
     * Unread dot on the message entry. updateMessageTip shows it only when the account is logged
     * in and the server tip total is above zero.
     */
    private ImageView iv_message_tips;

    private ImageView iv_icon;
    private ImageView iv_vip_icon;
    private ImageView iv_me_edit;
    private TextView tv_my_homepage;

    /**
     * Header shown for a logged-in account. updateUserInfoView always makes exactly one of this
     * and ll_layout_no_login visible.
     */
    private LinearLayout ll_layout_login;
    private TextView tv_nickname;
    private TextView tv_username;
    private ImageView iv_copy;
    private TextView tv_real_name_status;
    private TextView tv_bind_phone;


    /**
     * Header shown when UserInfoModel holds no user info; tapping it goes through checkLogin.
     */
    private LinearLayout ll_layout_no_login;

    //金额、平台币 、卡  布局
    private LinearLayout ll_ptb;
    private LinearLayout ll_coupon;
    /**
     * Platform-coin total, drawn as pingtaibi plus ptb_dc with two decimals when logged in, or a
     * plain "0" when logged out.
     */
    private TextView tv_ptb_count;
    /**
     * Cash total from userCombineStat, always two decimals with the fraction drawn at 0.8 size.
     */
    private TextView tv_rmb_count;
    /**
     * Usable coupon count followed by the unit character; reset to the zero text on logout and on
     * a failed stat response.
     */
    private TextView tv_coupon_count;


    @Override
    public Object getStateEventKey() {
        return StateEventKeys.USER_MINE;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersiveStatusBar(true);
        showSuccess();
        //view 初始化
        initViews();
        // The requests start only after initViews, because their callbacks write into views it
        // binds; before that the fields are still null.
        getRedTip();
        getAdSwiper();

        // cloudBean is read only on the cloud path of jumpCloud, which that method never reaches
        // when screenWidth is 1, so the config is not requested then.
        if (com.quavizo.app.AppGlobals.screenWidth != 1) {
            getCloudBasicConfig();
        }

        // Logged-out zeros for the counters are already written by updateUserInfoView, so the stat
        // request is needed only for a logged-in account.
        if (UserInfoModel.getInstance().isLogined()) {
            getCouponCountData();
        }
    }

    @Override
    public int getContentResId() {
        // Points the base class at the scroll view as this page's content area.
        return R.id.container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_mine_new;
    }
    @Override
    protected String getUmengPageName(){
        return "我的";
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        container = findViewById(R.id.container);
        cl_home = findViewById(R.id.cl_home);
        //头部
        tv_my_homepage = findViewById(R.id.tv_my_homepage);
        cl_message = findViewById(R.id.cl_message);
        iv_message_tips = findViewById(R.id.iv_message_tips);
        iv_icon = findViewById(R.id.iv_icon);
        iv_vip_icon = findViewById(R.id.iv_vip_icon);
        iv_me_edit = findViewById(R.id.iv_me_edit);

        ll_layout_login = findViewById(R.id.ll_layout_login);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_username = findViewById(R.id.tv_username);
        iv_copy = findViewById(R.id.iv_copy);
        tv_real_name_status = findViewById(R.id.tv_real_name_status);
        tv_bind_phone = findViewById(R.id.tv_bind_phone);

        ll_layout_no_login = findViewById(R.id.ll_layout_no_login);

        //金额、平台币 、卡  布局
        ll_ptb = findViewById(R.id.ll_ptb);
        ll_coupon = findViewById(R.id.ll_coupon);
        tv_ptb_count = findViewById(R.id.tv_ptb_count);
        tv_rmb_count = findViewById(R.id.tv_rmb_count);
        tv_coupon_count = findViewById(R.id.tv_coupon_count);

        //活动
        banner = findViewById(R.id.banner);


        //we chat
        ll_chat = findViewById(R.id.ll_chat);


        //轮播
        viewflipper = findViewById(R.id.viewflipper);
        // Three fixed promo lines; each gets its own inflated child in the flipper, so the
        // flipping order follows this list order.
        List<String> msgList = new ArrayList<>();
        msgList.add("开通100%立即回本");
        msgList.add("每日领取6元卡抵现");
        msgList.add("百倍膨胀立减600");
        for (int i = 0; i < msgList.size(); i++) {
            // With a null root the item's own root layout attributes are dropped; addView then
            // gives the child the flipper's default layout params.
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.viewflipper_item_user_province_card, null, false);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(msgList.get(i));
            viewflipper.addView(view);
        }

        // With scale on, the spinner grows while moving from 20 px above the top to 100 px below
        // it.
        swipe_refresh_layout.setProgressViewOffset(true, -20, 100);
        swipe_refresh_layout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A refresh reloads the user data and coupon totals; banner and message dot are not
        // re-requested.
        swipe_refresh_layout.setOnRefreshListener(() -> refreshUserData());
        container.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Refresh is allowed only at scrollY 0, so a downward drag in a scrolled page
                // scrolls back up instead of starting a reload. At scrollY 1 or more the gesture
                // is disabled.
                if (scrollY == 0) {
                    swipe_refresh_layout.setEnabled(true);
                } else {
                    swipe_refresh_layout.setEnabled(false);
                }
            }
        });


        //home
        cl_home.setOnClickListener(v -> jumpHome());

        // Opening the message list needs login; jumpMessage also hides the dot.
        cl_message.setOnClickListener(v -> jumpMessage());
        //点击昵称 跳转个人信息

        tv_nickname.setOnClickListener(v -> jumpMine());
        // Copies the stored username, not the visible label text, so the masked prefix is not
        // included.
        iv_copy.setOnClickListener(v -> jumpCopyUserName());
        //点击省钱卡  跳转
        findViewById(R.id.ll_province_card).setOnClickListener(v -> jumpProvinceCard());
        //点击平台币   我的  跳转
        ll_ptb.setOnClickListener(v -> jumpRecharge());
        //点击优惠券   跳转
        ll_coupon.setOnClickListener(v -> jumpCoupon());

        //点击活动跳转
        findViewById(R.id.cl_activi).setOnClickListener(v -> jumpActivi());
        //点击客服  跳转
        findViewById(R.id.cl_service).setOnClickListener(v -> jumpService());
        //点击开通VIP 跳转
        findViewById(R.id.cl_vip).setOnClickListener(v -> jumpVip());

        //云挂机
        if (AppFlags.limitedMode || com.quavizo.app.AppGlobals.screenWidth == 1 || (com.quavizo.app.AppGlobals.totalPages != 1 && (com.quavizo.app.AppGlobals.totalPages != 0 || TextUtils.isEmpty(com.quavizo.app.AppGlobals.imageDomain)))) {
            ((TextView) findViewById(R.id.tv_cloud_title)).setText("每日任务");
            ((TextView) findViewById(R.id.tv_cloud_content)).setText("天天领积分");
            // Fallback labels for the cloud entry. This branch is taken when limitedMode is on,
            // screenWidth is 1, or totalPages is neither 1 nor a 0 paired with a non-empty
            // imageDomain. For example totalPages 2 lands here, while totalPages 1 does not.
            // jumpCloud tests the same condition, so label and target stay matched.
            findViewById(R.id.iv_cloud_tag).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_cloud_title)).setText("云挂机");
            ((TextView) findViewById(R.id.tv_cloud_content)).setText("24小时在线");
            // Cloud labels are shown for totalPages 1, and for totalPages 0 with a non-empty
            // imageDomain; the latter only produces a toast when tapped.
            findViewById(R.id.iv_cloud_tag).setVisibility(View.VISIBLE);
        }

        //双开空间
        findViewById(R.id.iv_bipartition_tip).setVisibility(View.GONE);
        // Same rule as the cloud entry, with pageSize and serverAddress in place of totalPages and
        // imageDomain. jumpBipartition repeats it, so the "积分商城" label and its target agree.
        if (AppFlags.limitedMode || com.quavizo.app.AppGlobals.screenWidth == 1 || (com.quavizo.app.AppGlobals.pageSize != 1 && (com.quavizo.app.AppGlobals.pageSize != 0 || TextUtils.isEmpty(com.quavizo.app.AppGlobals.serverAddress)))) {
            ((TextView) findViewById(R.id.tv_bipartition)).setText("积分商城");
        } else {
            ((TextView) findViewById(R.id.tv_bipartition)).setText("双开空间");
        }
        //点击云挂机  跳转
        findViewById(R.id.cl_cloud).setOnClickListener(v -> jumpCloud());
        // The download manager can open without login when AppFlags.downloadWithoutLogin is set.
        findViewById(R.id.cl_download).setOnClickListener(v -> jumpDownload());
        //反馈
        findViewById(R.id.cl_feedback).setOnClickListener(v -> jumpFeekback());
        //游戏福利跳转
        findViewById(R.id.cl_game).setOnClickListener(v -> jumpGameWelfare());
        //跳转礼包
        findViewById(R.id.cl_giftbag).setOnClickListener(v -> jumpGiftbag());
        //跳转设置
        findViewById(R.id.cl_setting).setOnClickListener(v -> jumpSetting());
        //点击用户协议
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> jumpUserAgreement());
        //点击隐私协议
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> jumpPrivacyAgreement());
        //防沉迷跳转
        findViewById(R.id.tv_anti_addiction).setOnClickListener(v -> jumpAntiAddiction());

        //设置 跳转
        findViewById(R.id.iv_setting).setOnClickListener(v -> jumpSet());
        //双开空间跳转
        findViewById(R.id.cl_bipartition).setOnClickListener(v -> jumpBipartition());

        //we chat
        this.ll_chat.setOnClickListener(v -> jumpChat());
        // Runs last so every header, counter and listener field it touches is already bound.
        updateUserInfoView();

    }

    /**
     * 获取消息标记
     */
    private void getRedTip() {
        // For a logged-out account no request is made and the dot keeps its layout default.
        if (mViewModel == null || !UserInfoModel.getInstance().isLogined()) {
            return;
        }
        // The two stored maxima default to 0 when never written and are sent as decimal strings,
        // letting the server count only newer items.
        SpHelper spHelper = new SpHelper("SP_COMMON_NAME");
        int interaction = spHelper.getInt("interaction_max", 0);
        int message = spHelper.getInt("message_max", 0);

        mViewModel.getRedTip(String.valueOf(interaction), String.valueOf(message), new ResultCallback<RedTipVo>() {
            @Override
            public void onSuccess(RedTipVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    // The dot shows when either count is positive, e.g. message_tip 2 and
                    // interaction_tip 0 sum to 2. A failed or empty response leaves the dot
                    // unchanged.
                    int totalTip = data.getData().getMessage_tip() + data.getData().getInteraction_tip();
                    updateMessageTip(totalTip > 0);
                }
            }
        });
    }


    /**
     * 获取顶部广告列表
     */
    private void getAdSwiper() {
        // Shows, sizes and starts the ad banner from the server list. A null response changes
        // nothing, while a non-OK or empty list hides it.
        if (mViewModel != null) {
            mViewModel.getAdSwiperList(new ResultCallback<AdSwiperListVo>() {
                @Override
                public void onSuccess(AdSwiperListVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                                if (layoutParams != null) {
                                    // Height keeps a 710:180 ratio over the width left after a 40
                                    // dp margin. With a 1080 px screen and 40 dp converting to 120
                                    // px, (1080 - 120) * 180 / 710 = 243 by integer division.
                                    layoutParams.height = (DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 40.0f)) * 180 / 710;
                                    banner.setLayoutParams(layoutParams);
                                }

                                //设置轮播动画等属性
                                int dataSize = data.getData().size();

                                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                banner.setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {
                                        // path is one element of the list passed to setImages
                                        // below, so the cast to AdSwiperBean holds.
                                        AdSwiperListVo.AdSwiperBean bean = (AdSwiperListVo.AdSwiperBean) path;
                                        Glide.with(_mActivity)
                                                .load(bean.getPic())
                                                .placeholder(R.mipmap.img_placeholder_v_load)
                                                .error(R.mipmap.img_placeholder_v_load)
                                                .transform(new RoundedCornersTransform(_mActivity, 10))
                                                .into(imageView);
                                    }
                                });
                                banner.setImages(data.getData());
                                banner.setBannerAnimation(Transformer.Default);
                                // Auto-play with a 5000 ms delay only when there are at least two
                                // ads; a single ad stays still.
                                if (dataSize > 1) {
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
                                        // position indexes the same list given to setImages. Its
                                        // page_type and param become the jump target handled by
                                        // JumpHelper.
                                        AdSwiperListVo.AdSwiperBean bean = data.getData().get(position);
                                        if (bean != null && _mActivity != null) {
                                            AppBaseJumpInfoBean appBaseJumpInfoBean = new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam());
                                            JumpHelper jumpHelper = new com.quavizo.app.core.JumpHelper(_mActivity);
                                            jumpHelper.jump(appBaseJumpInfoBean);
                                        }
                                    }
                                });
                                //banner设置方法全部调用完毕时最后调用
                                banner.start();
                            } else {
                                // A successful but empty list hides the banner so no blank space
                                // remains.
                                banner.setVisibility(View.GONE);
                            }
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The banner request also ends any running pull-to-refresh spinner, success or
                    // not.
                    if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
                        swipe_refresh_layout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * 获取操初始化数据
     */
    IndexConfigVo.CloudBean cloudBean;

    /**
     * Stores the cloud block in cloudBean only when the whole response chain is present and OK.
     * Otherwise cloudBean stays as it was, and while still null jumpCloud shows the "coming soon"
     * toast.
     */
    private void getCloudBasicConfig() {
        if (mViewModel != null) {
            mViewModel.indexConfig(new ResultCallback<IndexConfigVo>() {
                @Override
                public void onSuccess(IndexConfigVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null && data.getData().getCloud() != null) {
                        cloudBean = data.getData().getCloud();
                    }
                }
            });
        }
    }

    /**
     * The login check here means a stale true never shows the dot after logout.
     */
    private void updateMessageTip(boolean hasMsg) {
        if (iv_message_tips != null) {
            iv_message_tips.setVisibility(hasMsg && UserInfoModel.getInstance().isLogined() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Fills the coupon and cash counters. A null response leaves them as they are; a non-OK state
     * writes zeros.
     */
    private void getCouponCountData() {
        if (mViewModel != null) {
            mViewModel.userCombineStat(new ResultCallback<MyCouponStatVo>() {
                @Override
                public void onSuccess(MyCouponStatVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            //优惠券
                            tv_coupon_count.setText(data.getData().getUsable() + "张");
                            //人民币
                            DecimalFormat df = new DecimalFormat("0.00");
                            // DecimalFormat "0.00" rounds half-even to two places, e.g. 12.345
                            // becomes "12.34". The last three characters, the separator and two
                            // decimals, get the 0.8 span.
                            SpannableStringBuilder spannableStr = new SpannableStringBuilder(df.format(data.getData().getCash_count()));
                            // The pattern always yields at least "0.00", so length - 3 is never
                            // below 1.
                            spannableStr.setSpan(new RelativeSizeSpan(0.8f), spannableStr.length() - 3, spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_rmb_count.setText(spannableStr);
                        } else {
                            //优惠券
                            tv_coupon_count.setText("0张");
                            //人民币
                            DecimalFormat df = new DecimalFormat("0.00");
                            // Zero is drawn as "0.00" with the same small fraction as a real
                            // value.
                            SpannableStringBuilder spannableStr = new SpannableStringBuilder(df.format(0.00));
                            spannableStr.setSpan(new RelativeSizeSpan(0.8f), spannableStr.length() - 3, spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_rmb_count.setText(spannableStr);
                        }
                    }
                }
            });
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfoView() {
        // Chooses the header state by whether a user info object exists, not by isLogined. Every
        // listener and text that differs between the two states is set in each branch.
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo != null) {
            tv_my_homepage.setVisibility(View.VISIBLE);
            ll_layout_login.setVisibility(View.VISIBLE);
            ll_layout_no_login.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                //有头像
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new BlurTransform(_mActivity, (int) (3.0f * DisplayUtils.getDensity(_mActivity))))
                        .into(iv_icon);
            } else {
                //无头像
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(R.mipmap.ic_user_login_new_sign)
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new BlurTransform(_mActivity, (int) (3.0f * DisplayUtils.getDensity(_mActivity))))
                        .into(iv_icon);
            }
            // Nickname doubles as a link to UserInfoFragment through the listener set in
            // initViews.
            tv_nickname.setText(userInfo.getNickname());
            tv_username.setText("用户名：" + userInfo.getUsername());
            iv_copy.setVisibility(View.VISIBLE);

            // An empty or null mobile counts as unbound, and only then is the label clickable.
            if (TextUtils.isEmpty(userInfo.getMobile())) {
                //未绑定手机
                tv_bind_phone.setText("手机：未绑，点击绑定");
                tv_bind_phone.setOnClickListener(this::onBindPhoneClick);
            } else {
                //绑定了手机
                // 隐藏手机中间数字
                if (userInfo.getMobile().length() > 8) {
                    // Keeps the first 3 and everything from index 8, masking five characters:
                    // "13812345678" becomes "138*****678". Numbers of 8 characters or fewer are
                    // shown in full.
                    String phone = userInfo.getMobile().substring(0, 3) + "*****" + userInfo.getMobile().substring(8);
                    tv_bind_phone.setText("手机：" + phone);
                } else {
                    tv_bind_phone.setText("手机：" + userInfo.getMobile());
                }
                // Clears a bind listener left from an earlier unbound state.
                tv_bind_phone.setOnClickListener(null);
            }

            //是否实名认证
            if (TextUtils.isEmpty(userInfo.getReal_name()) || TextUtils.isEmpty(userInfo.getId_card())) {
                // Real-name counts as done only when both the name and the ID-card number are
                // non-empty; if either is missing the orange prompt is shown and opens
                // UserInfoFragment.
                tv_real_name_status.setText("请尽快实名 >");
                tv_real_name_status.setTextColor(Color.parseColor("#FFFFFF"));
                tv_real_name_status.setBackgroundResource(R.drawable.shape_ffaa44_big_radius);
                tv_real_name_status.setOnClickListener(this::onRealNameClick);
            } else {
                tv_real_name_status.setText("已实名");
                tv_real_name_status.setTextColor(Color.parseColor("#ADADAD"));
                tv_real_name_status.setBackgroundResource(R.drawable.ts_shape_f2f2f2_big_radius);
            }

            //平台币
            DecimalFormat df = new DecimalFormat("0.00");
            // Shown coin total is the sum of both coin fields, e.g. 10 and 2.5 give "12.50", with
            // ".50" at 0.8 size.
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(df.format(userInfo.getPingtaibi() + userInfo.getPtb_dc()));
            spannableStr.setSpan(new RelativeSizeSpan(0.8f), spannableStr.length() - 3, spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_ptb_count.setText(spannableStr);

            //顶部
            //点击我的  跳转
            tv_my_homepage.setOnClickListener(this::onHomepageClick);
            //点击头像 跳转我的主页
            iv_icon.setOnClickListener(this::onCommunityClick);
            //点击换头像  跳转编辑
            iv_me_edit.setOnClickListener(this::onEditClick);
            // Without super_user data the VIP icon keeps whatever image it showed before.
            if (userInfo.getSuper_user() != null) {
                if (userInfo.getSuper_user().isIs_member()) {
                    iv_vip_icon.setImageResource(R.mipmap.ic_vip_open_new);
                } else {
                    iv_vip_icon.setImageResource(R.mipmap.ic_vip_unopen_new);
                }
            }
        } else {

            // Logged-out state: avatar, VIP icon, counters and the login prompts are reset, and
            // the username copy icon is hidden.
            ll_layout_no_login.setVisibility(View.VISIBLE);
            ll_layout_login.setVisibility(View.GONE);
            tv_my_homepage.setVisibility(View.GONE);
            iv_copy.setVisibility(View.GONE);

            // The logged-out avatar is not blurred, unlike both logged-in cases.
            Glide.with(_mActivity)
                    .asBitmap()
                    .load(R.mipmap.ic_user_login_new)
                    .placeholder(R.mipmap.ic_user_login_new)
                    .error(R.mipmap.ic_user_login_new)
                    .into(iv_icon);
            // Login-required entries here go through checkLogin from these two listeners.
            iv_vip_icon.setImageResource(R.mipmap.ic_vip_unopen_new);
            //未登录  点击头像跳转登录
            iv_icon.setOnClickListener(this::onLoginClick);
            //未登录  点击其他一处跳转登录
            ll_layout_no_login.setOnClickListener(this::onNoLoginClick);
            //未登录  平台币  卡 数据初始化
            tv_ptb_count.setText("0");

            //人民币
            DecimalFormat df = new DecimalFormat("0.00");
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(df.format(0.00));
            spannableStr.setSpan(new RelativeSizeSpan(0.8f), spannableStr.length() - 3, spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_rmb_count.setText(spannableStr);

            tv_coupon_count.setText("0张");

        }
    }


    /**
     * 刷新用户信息
     */
    private void refreshUserData() {
        //获取用户信息
        if (UserInfoModel.getInstance().isLogined()) {
            // With a null view model the spinner is not stopped by this method.
            if (mViewModel != null) {
                //刷新用户数据
                mViewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess(BaseVo data) {
                        // The spinner is stopped here and in onFailure; coupon data is fetched
                        // alongside, not after.
                        if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
                            swipe_refresh_layout.setRefreshing(false);
                        }

                        // A no-login reply means the server rejected the session: local state is
                        // logged out, then checkLogin runs as in the click handlers.
                        if (data != null && data.isNoLogin()) {
                            UserInfoModel.getInstance().logout();
                            checkLogin();
                        }

                        // The header is redrawn only if the account is still logged in after the
                        // check above, so a rejected session does not repaint with stale data.
                        if (data != null && UserInfoModel.getInstance().isLogined()) {
                            updateUserInfoView();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
                            swipe_refresh_layout.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onAfter() {
                    }
                });

                //获取优惠券  平台币  金额  数据
                getCouponCountData();

            }
        } else {
            // Nothing to reload when logged out, so the spinner is stopped at once.
            if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // After returning from elsewhere, an install dialog for the second-space package is closed
        // once that package is found installed.
        if (UserInfoModel.getInstance().isLogined()) {
            if (com.quavizo.app.AppGlobals.doubleEnvInfo != null && !TextUtils.isEmpty(com.quavizo.app.AppGlobals.doubleEnvInfo.package_name)) {
                boolean installed = ApkInstaller.isInstalled(_mActivity, com.quavizo.app.AppGlobals.doubleEnvInfo.package_name);
                if (installed) {
                    //已安装
                    if (bipartitonInstallDialog != null && bipartitonInstallDialog.isShowing()) {
                        bipartitonInstallDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Called when the login state changes; the header is redrawn and the coupon count is either
     * reloaded or reset to zero.
     */
    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        updateUserInfoView();
        if (UserInfoModel.getInstance().isLogined()) {
            getCouponCountData();
        } else {
            tv_coupon_count.setText("0张");
        }
    }

    /**
     * 点击 ll_chat  打开邀请页面
     */
    private void jumpChat() {
        // The invite page opens only for a logged-in account.
        if (checkLogin()) {
            BrowserActivity.start(_mActivity, "https://promotion.partner.example/invite/home?rt=1");
        }
    }

    /**
     * 点击消息  跳转消息
     */
    private void jumpMessage() {
        if (checkLogin()) {
            startFragment(new MessageMainFragment());
            // The dot is hidden as soon as the message list opens; the next getRedTip response can
            // show it again.
            updateMessageTip(false);
        }
    }

    /**
     * 点击个人中心  跳转我的
     */
    private void jumpMine() {
        // Opens the profile page without a login check.
        startFragment(new UserInfoFragment());
    }

    /**
     * 点击复制用户名
     */
    private void jumpCopyUserName() {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo != null) {
            // The success toast appears only when the clipboard helper reports true; nothing is
            // shown otherwise.
            boolean copy = DateUtils.copyToClipboard(_mActivity, userInfo.getUsername());

            if (copy) {
                ToastUtils.showSuccess(_mActivity, "复制成功");
            }
        }
    }

    /**
     * 点击省钱卡  跳转
     */
    private void jumpProvinceCard() {
        startFragment(new NewProvinceCardFragment1());
    }

    /**
     * 点击平台币   跳转充值
     */
    private void jumpRecharge() {
        // Coin taps open the top-up page behind the login gate.
        if (checkLogin()) {
            startFragment(TopUpFragment.newInstance());
        }
    }

    /**
     * 点击优惠券   跳转
     */
    private void jumpCoupon() {
        if (checkLogin()) {
            startFragment(new NewMyCouponsListFragment());
        }
    }

    /**
     * 点击活动跳转
     */
    private void jumpActivi() {
        // Opens the activity list with its title text passed in.
        startFragment(WelfareActiviFragment.newInstance("福利活动"));
    }

    /**
     * 点击客服  跳转
     */
    private void jumpService() {
        goKefuCenter();
    }

    /**
     * 点击开通VIP 跳转
     */
    private void jumpVip() {
        startFragment(new NewUserVipFragment1());
    }

    /**
     * 点击云挂机  跳转
     */
    private void jumpCloud() {
        // Same condition as the label set in initViews: on that fallback path the entry opens
        // daily tasks.
        if (AppFlags.limitedMode || com.quavizo.app.AppGlobals.screenWidth == 1 || (com.quavizo.app.AppGlobals.totalPages != 1 && (com.quavizo.app.AppGlobals.totalPages != 0 || TextUtils.isEmpty(com.quavizo.app.AppGlobals.imageDomain)))) {
            startFragment(new DailyTaskFragment());
        } else {
            // totalPages 0 with a non-empty imageDomain shows that text as a toast and stops, so
            // the cloud guide is reached only when totalPages is 1.
            if (com.quavizo.app.AppGlobals.totalPages == 0 && !TextUtils.isEmpty(com.quavizo.app.AppGlobals.imageDomain)) {
                //服务器返回错误信息
                ToastUtils.show(com.quavizo.app.AppGlobals.imageDomain);
                return;
            }
            // A status of 1 opens the guide behind the login gate; any other status shows the
            // server-given title as a toast.
            if (cloudBean != null) {
                //是否开启云挂机服务
                if (cloudBean.getStatus() == 1) {
                    if (checkLogin()) {
                        startFragment(CloudVeGuideFragment.newInstance());
                    }
                } else {
                    ToastUtils.show(cloudBean.getTitle());
                }
            } else {
                // cloudBean is still null when the config request failed, is pending, or was
                // skipped.
                ToastUtils.show("即将上线，敬请期待！");
            }

        }
    }

    /**
     * 点击下载管理器跳转
     */
    private void jumpDownload() {
        // When the flag is set, checkLogin is not called at all because of short-circuit
        // evaluation.
        if (AppFlags.downloadWithoutLogin || checkLogin()) {
            startFragment(new GameDownloadManagerFragment());
        }
    }

    /**
     * 点击反馈跳转
     */
    private void jumpFeekback() {
        if (checkLogin()) {
            startFragment(new FeedBackFragment());
        }
    }

    /**
     * 点击游戏 福利跳转
     */
    private void jumpGameWelfare() {
        if (checkLogin()) {
            // Opens the welfare tabs with index 0 passed to newInstance.
            startFragment(GameWelfareTabFragment.newInstance(0));
        }
    }


    /**
     * 点击礼包跳转
     */
    private void jumpGiftbag() {
        if (checkLogin()) {
            startFragment(MyCardListFragment.newInstance());
        }
    }

    /**
     * 点击设置 跳转
     */
    private void jumpSetting() {
        if (checkLogin()){
            startFragment(new XhSettingFragment());
        }
    }

    /**
     * 用户协议
     */
    private void jumpUserAgreement() {
        goUserAgreement();
    }

    /**
     * 隐私协议
     */
    private void jumpPrivacyAgreement() {
        goPrivacyAgreement();
    }

    /**
     * 点击 home 跳转积分商城
     */
    private void jumpHome() {
        startFragment(new CommunityIntegralMallFragment());
    }


    /**
     * 点击防沉迷跳转
     */
    private void jumpAntiAddiction() {
        // Opens the anti-addiction page with no login check.
        BrowserActivity.start(_mActivity, "https://mobile.gamehub.example/index.php/Index/view/?id=82773", false);
    }

    /**
     * 点击设置 跳转
     */
    private void jumpSet() {
        // The settings icon opens the same profile page as the nickname.
        startFragment(new UserInfoFragment());
    }


    /**
     * 点击双开空间跳转
     */
    private void jumpBipartition() {
        // Same rule as the label in initViews: on the fallback path the entry opens the integral
        // mall.
        if (AppFlags.limitedMode || com.quavizo.app.AppGlobals.screenWidth == 1 || (com.quavizo.app.AppGlobals.pageSize != 1 && (com.quavizo.app.AppGlobals.pageSize != 0 || TextUtils.isEmpty(com.quavizo.app.AppGlobals.serverAddress)))) {
            startFragment(new CommunityIntegralMallFragment());
        } else {
            // pageSize 0 with a non-empty serverAddress shows that text and stops, so the steps
            // below run only when pageSize is 1.
            if (com.quavizo.app.AppGlobals.pageSize == 0 && !TextUtils.isEmpty(com.quavizo.app.AppGlobals.serverAddress)) {
                //服务器返回错误信息
                ToastUtils.show(com.quavizo.app.AppGlobals.serverAddress);
                return;
            }
            if (!checkLogin()) {
                return;
            }
            // Device support and a non-empty package name are both required before anything is
            // checked on disk.
            boolean isSupport = DeviceUtils.isSupported(_mActivity);
            if (!isSupport || com.quavizo.app.AppGlobals.doubleEnvInfo == null || TextUtils.isEmpty(com.quavizo.app.AppGlobals.doubleEnvInfo.package_name)) {
                ToastUtils.show("当前设备不支持此功能！");
                return;
            }

            // Installed state decides between opening the app list and offering the download.
            boolean installed = ApkInstaller.isInstalled(_mActivity, com.quavizo.app.AppGlobals.doubleEnvInfo.package_name);

            // The download directory is created if absent before the file name is built.
            if (installed) {
                //已安装
                File saveFile = new File(AppDirUtils.getInstance().getDownloadDir().getPath());
                if (!saveFile.exists()) {
                    saveFile.mkdirs();
                }
                // File name is a fixed prefix, "v1" and the package name, matching in both
                // branches.
                String saveName = "折上折双开插件_" + "v" + 1 + "_" + com.quavizo.app.AppGlobals.doubleEnvInfo.package_name;
                File file = new File(saveFile, saveName);
                // When the package is already installed and a valid file remains, that file is
                // deleted before the list opens.
                if (file.exists() && isApkFileValid(file.getPath())) {
                    file.delete();
                }
                startFragment(BipartitionListFragment.newInstance());
            } else {
                //未安装
                File saveFile = new File(AppDirUtils.getInstance().getDownloadDir().getPath());
                if (!saveFile.exists()) {
                    saveFile.mkdirs();
                }
                String saveName = "折上折双开插件_" + "v" + 1 + "_" + com.quavizo.app.AppGlobals.doubleEnvInfo.package_name;
                File file = new File(saveFile, saveName);

                // For a missing package only the download dialog is shown; onResume closes it once
                // the install is seen.
                showBipartitonDownloadDialog();
            }
        }
    }

    /**
     * 点击我的主页跳转
     * @param view
     */
    private void onHomepageClick(View view) {
        // Uses the stored uid to open the community profile page.
        if (checkLogin()) {
            startFragment(NewCommunityUserFragment.newInstance(UserInfoModel.getInstance().getUserInfo().getUid()));
        }
    }

    /**
     * 点击编辑跳转
     * @param view
     */
    private void onEditClick(View view) {
        if (checkLogin()) {
            startFragment(new UserInfoFragment());
        }

    }

    /**
     * 点击社区跳转
     * @param view
     */
    private void onCommunityClick(View view) {
        if (checkLogin()) {
            startFragment(NewCommunityUserFragment.newInstance(UserInfoModel.getInstance().getUserInfo().getUid()));
        }
    }

    /**
     * 点击登录跳转
     * @param view
     */
    private void onLoginClick(View view) {
        // Used only while logged out, so the tap simply runs the login gate.
        checkLogin();
    }

    /**
     * 未登录  点击其他一处跳转登录
     * @param view
     */
    private void onNoLoginClick(View view) {
        checkLogin();
    }

    /**
     * 点击绑定手机跳转
     * @param view
     */
    private void onBindPhoneClick(View view) {
        // The bind listener is attached only while no mobile is stored.
        startFragment(BindPhoneFragment.newInstance(false, ""));
    }

    /**
     * 点击实名认证跳转
     * @param view
     */
    private void onRealNameClick(View view) {
        // Real-name prompt leads to the profile page behind the login gate.
        if (checkLogin()) {
            startFragment(new UserInfoFragment());
        }
    }

}
