/*
 * Shows a card-plan screen with four parts: the signed-in user's account and card expiry, a daily
 * reward coupon to claim, three plan options with price and benefit text, and an ad banner. A
 * bottom dialog lists games, loads more pages on scroll, and can filter by keyword or switch to a
 * selected list. loadCardInfo stores the server reply in cardInfo and then renders it through
 * refreshUserInfoView and refreshCardPrices; the click handlers later read the same cardInfo
 * together with selectedCardIndex to claim rewards or open the purchase screen. The game dialog is
 * built once, and loadGameList and loadPagedGames share pageNumber and gameListRequestSeq, so only
 * the newest request's reply fills the list and a failed later page can be retried. initView binds
 * the views before any request starts, because every reply writes into them.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.user.provincecard.holder.NewProvinceGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.user.VipMemberViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.SpHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

import dialog.BottomDialog;

import event.EventMessage;

import transform.RoundedCornersTransform;

/**
 * 省钱卡页面
 */
public class NewProvinceCardFragment1 extends BaseFragment<VipMemberViewModel> {

    /**
     * The view fields below are bound by initViews; the reply callbacks write into them, so
     * binding must happen before any load begins.
     */
    private Banner banner;
    private ImageView backButton;
    private TextView ruleText;
    private ShapeableImageView avatarImage;
    private TextView usernameText;
    private TextView historyText;
    private TextView accountText;
    private TextView validityText;
    private LinearLayout couponLayout;
    private TextView couponCountText;
    private TextView couponNameText;
    private TextView couponTimeText;
    private TextView couponTipsText;
    private ImageView couponObtainImage;
    private LinearLayout actionLayout;
    private LinearLayout weekLayout;
    private TextView weekAmountText;
    private TextView weekDayText;
    private LinearLayout monthLayout;
    private TextView monthAmountText;
    private TextView monthDayText;
    private LinearLayout quarterLayout;
    private TextView quarterAmountText;
    private TextView quarterDayText;
    private TextView tipsAmountText1;
    private TextView tipsAmountText2;
    private TextView purchaseText;
    private TextView tipsArrowText;
    private TextView tipsText;
    private TextView weekTipsText;
    /**
     * The pull-to-refresh spinner is stopped from several places: the banner reply, the user
     * refresh reply or failure, and the not-logged-in branch of refreshData.
     */
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Starts true, so the first tap on the arrow hides the tips text and shows the down arrow.
     */
    private boolean tipsExpanded = true;
    /**
     * Index into the card type list: 0, 1 and 2 map to the week, month and quarter tiles and are
     * set by their click handlers; refreshCardPrices and purchaseCard read it.
     */
    private int selectedCardIndex = 0;
    /**
     * Null until the first successful loadCardInfo reply; the click handlers check for null before
     * use, and receiveCardReward relies on onRewardClick having checked.
     */
    private MoneyCardInfoVo.DataBean cardInfo;

    /**
     * Created by showGameSearchDialog the first time the dialog opens; both list loaders write
     * into it and into gameRecyclerView, so they are called only from the dialog's paths.
     */
    private BaseRecyclerAdapter gameAdapter;
    private XRecyclerView gameRecyclerView;
    /**
     * 1-based page for the next game list request; the replies set it to -1 once a short or empty
     * page arrives, and onLoadMore stops at any negative value.
     */
    private int pageNumber = 1;
    /**
     * This counts keyword and selected list requests so that only the reply to the latest one is
     * applied.
     */
    private int gameListRequestSeq = 0;
    /**
     * True while the dialog shows the selected list from loadPagedGames instead of the keyword
     * list from loadGameList; onLoadMore picks the loader by this flag.
     */
    private boolean searchMode = false;
    /**
     * Built once by showGameSearchDialog and reused on later opens, so its list, search text and
     * mode survive closing.
     */
    private BottomDialog popupDialog;
    /**
     * Belongs to the cached dialog; its visibility is set again on each show from the login state.
     */
    private ConstraintLayout searchPanel;

    /**
     * Binds the views and wires each click to a handler method; it runs from initView before
     * loadCardInfo and loadAdBanner, so their replies find bound views.
     */
    private void initViews() {
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        backButton = findViewById(R.id.iv_back);
        ruleText = findViewById(R.id.tv_rule);
        avatarImage = findViewById(R.id.iv_icon);
        usernameText = findViewById(R.id.tv_username);
        historyText = findViewById(R.id.tv_history);
        accountText = findViewById(R.id.tv_account);
        validityText = findViewById(R.id.tv_validity);
        couponLayout = findViewById(R.id.ll_coupon);
        couponCountText = findViewById(R.id.tv_coupon_count);
        couponNameText = findViewById(R.id.tv_coupon_name);
        couponTimeText = findViewById(R.id.tv_coupon_time);
        couponTipsText = findViewById(R.id.tv_coupon_tips);
        couponObtainImage = findViewById(R.id.iv_coupon_obtain);
        actionLayout = findViewById(R.id.ll_action);
        weekLayout = findViewById(R.id.ll_week);
        weekAmountText = findViewById(R.id.tv_week_amount);
        weekDayText = findViewById(R.id.tv_week_day);
        monthLayout = findViewById(R.id.ll_mouth);
        monthAmountText = findViewById(R.id.tv_mouth_amount);
        monthDayText = findViewById(R.id.tv_month_day);
        quarterLayout = findViewById(R.id.ll_quarter);
        quarterAmountText = findViewById(R.id.tv_quarter_amount);
        quarterDayText = findViewById(R.id.tv_quarter_day);
        tipsAmountText1 = findViewById(R.id.tv_card_tips_amount_1);
        tipsAmountText2 = findViewById(R.id.tv_card_tips_amount_2);
        purchaseText = findViewById(R.id.tv_purchase);
        tipsArrowText = findViewById(R.id.tv_tips_arrow);
        tipsText = findViewById(R.id.tv_tips);
        weekTipsText = findViewById(R.id.tv_week_tips);
        banner = findViewById(R.id.banner);

        // Tapping this area runs checkLogin from the base class.
        findViewById(R.id.ll_check).setOnClickListener(this::onLoginCheck);
        // The spinner travels from 0 to 100 px below the top and scales in as it appears.
        swipeRefresh.setProgressViewOffset(true, 0, 100);
        swipeRefresh.setColorSchemeResources(
                R.color.color_3478f6,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // A pull runs refreshData, which reloads user data and card info; the banner is not
        // reloaded.
        swipeRefresh.setOnRefreshListener(this::refreshData);
        backButton.setOnClickListener(this::goBack);
        couponObtainImage.setOnClickListener(this::onRewardClick);
        ruleText.setOnClickListener(this::openHelp);
        historyText.setOnClickListener(this::openRecord);
        couponTipsText.setOnClickListener(this::showRulesDialog);
        actionLayout.setOnClickListener(this::showGameDialog);
        weekLayout.setOnClickListener(this::selectWeekCard);
        monthLayout.setOnClickListener(this::selectMonthCard);
        quarterLayout.setOnClickListener(this::selectQuarterCard);
        purchaseText.setOnClickListener(this::purchaseCard);
        tipsArrowText.setOnClickListener(this::toggleTips);
    }

    /**
     * Fetches the ad items and shows them in the banner, or hides the banner when the reply is not
     * OK or has no items; a null reply leaves the banner as it was.
     */
    private void loadAdBanner() {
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
                                    // Height keeps a 180:710 ratio to the screen width minus 30
                                    // dp, multiplying before dividing to keep int precision: a
                                    // 1080 px screen at density 3 gives (1080 - 90) * 180 / 710 =
                                    // 250 px after integer division.
                                    layoutParams.height = (DisplayUtils.getScreenWidth(_mActivity) - DisplayUtils.dip2px(_mActivity, 30f)) * 180 / 710;
                                    banner.setLayoutParams(layoutParams);
                                }
                                int size = data.getData().size();
                                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                banner.setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {
                                        // Each path is one element of the list passed to
                                        // setImages, so it is cast back to the banner bean and its
                                        // picture loaded with rounded corners and a placeholder.
                                        final AdSwiperListVo.AdSwiperBean bean = (AdSwiperListVo.AdSwiperBean) path;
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
                                // Auto-play with a 5000 ms delay is turned on only for two or more
                                // items; a single item stays still.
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
                                        // The position indexes the same list given to setImages;
                                        // the bean's page type and parameter become a jump target
                                        // handed to JumpHelper.
                                        final AdSwiperListVo.AdSwiperBean bean = data.getData().get(position);
                                        if (bean != null) {
                                            if (_mActivity != null) {
                                                final AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(bean.getPage_type(), bean.getParam());
                                                new com.quavizo.app.core.JumpHelper(_mActivity).jump(jumpInfoBean);
                                            }
                                        }
                                    }
                                });
                                banner.start();
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The banner reply also ends a running pull-to-refresh, if one is showing.
                    if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }
            });
        }
    }

    /**
     * Claims today's card reward and, on success, updates cardInfo and the coupon views locally
     * without fetching card info again; cardInfo must already be set, as onRewardClick ensures.
     */
    private void receiveCardReward() {
        if (mViewModel != null) {
            mViewModel.getCardReward(new ResultCallback<SuperRewardVo>() {
                @Override
                public void onSuccess(SuperRewardVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showSuccess("领取成功");
                            // Marking the reward as taken makes later taps in onRewardClick skip
                            // the request.
                            cardInfo.setHas_get_reward(true);
                            couponObtainImage.setImageResource(R.mipmap.ic_province_card_coupon_received);

                            // The remaining count drops by one but not below zero: 3 becomes 2, 0
                            // stays 0.
                            int canGetNum = cardInfo.getCan_get_num();
                            if (canGetNum > 0) {
                                cardInfo.setCan_get_num(canGetNum - 1);
                            }
                            couponCountText.setText(cardInfo.getCan_get_num() + "");

                        } else {
                            // A non-OK reply shows the server message; a null reply changes
                            // nothing.
                            ToastUtils.showError(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests one page of the keyword game list for pageNumber; callers pass trimmed text, so an
     * all-space input sends no kw parameter.
     */
    private void loadGameList(String keyword) {
        if (mViewModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put("off99", "1");
            params.put("order", "hot");
            params.put("page", String.valueOf(pageNumber));

            if (!TextUtils.isEmpty(keyword)) {
                params.put("kw", keyword);
            }

            // Taking a new sequence number makes every earlier keyword or selected-list request
            // stale; requestPage records which page this request asked for.
            final int requestSeq = ++gameListRequestSeq;
            final int requestPage = pageNumber;
            mViewModel.getGameList(params, new ResultCallback<GameListVo>() {
                private boolean loaded;

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Rolls back a failed load-more so the next scroll asks for the same page
                    // again: at page 3 a failed reply sets pageNumber back to 2 and onLoadMore
                    // raises it to 3 again. Page 1, stale requests and a page number already
                    // changed by a reply are left alone.
                    if (!loaded && requestSeq == gameListRequestSeq && requestPage > 1 && pageNumber == requestPage) {
                        pageNumber--;
                    }
                    if (gameRecyclerView != null) {
                        gameRecyclerView.refreshComplete();
                        gameRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(GameListVo data) {
                    // A reply to an older request is dropped so it cannot overwrite the list of a
                    // newer keyword; onAfter still ends the loading indicators.
                    if (requestSeq != gameListRequestSeq) {
                        return;
                    }
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {
                            loaded = true;
                            if (data.getData() != null) {
                                // Page 1 replaces the list; later pages append to it.
                                if (pageNumber == 1) {
                                    gameAdapter.clear();
                                    gameAdapter.setDatas(data.getData());
                                } else {
                                    gameAdapter.addItems(data.getData());
                                }
                                // Fewer than 12 items is taken as the last page: pageNumber
                                // becomes -1, which stops onLoadMore and keeps onAfter from
                                // rolling back, and the footer shows no more.
                                if (data.getData().size() < 12) {
                                    pageNumber = -1;
                                    gameRecyclerView.setNoMore(true);
                                }

                                gameAdapter.notifyDataSetChanged();
                            } else {
                                // With no data on page 1, a linear layout manager lets the single
                                // empty placeholder span the width instead of filling one of four
                                // grid cells; the reload paths set the grid back.
                                if (pageNumber == 1) {
                                    gameRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
                                    gameAdapter.clear();
                                    gameAdapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    // No data on a later page ends paging the same way a short
                                    // page does.
                                    pageNumber = -1;
                                    gameRecyclerView.setNoMore(true);
                                    gameAdapter.notifyDataSetChanged();
                                }
                                gameAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-OK reply leaves loaded false, so onAfter rolls back a later
                            // page number.
                            ToastUtils.showError(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches card info and assigns it to cardInfo before rendering, because both render methods
     * read that field; when the user has games of their own, it may also pop up that list.
     */
    private void loadCardInfo() {
        if (mViewModel != null) {
            mViewModel.getMoneyCardInfo(new ResultCallback<MoneyCardInfoVo>() {
                @Override
                public void onSuccess(MoneyCardInfoVo data) {
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                cardInfo = data.getData();
                                refreshUserInfoView();
                                refreshCardPrices();

                                if (data.getData().getMy_gamelist() != null && data.getData().getMy_gamelist().size() > 0) {
                                    SpHelper sp_helper = new SpHelper(_mActivity, "SP_COMMON_NAME");
                                    long showGameListTime = sp_helper.getLong("show_game_list_time");
                                    // show the game list at most once a day
                                    if (System.currentTimeMillis() - showGameListTime > 86400000L) {
                                        // The timestamp is stored before the dialog opens, so a
                                        // later reply within 24 hours skips the dialog even if
                                        // this one is closed at once.
                                        sp_helper.putLong("show_game_list_time", System.currentTimeMillis());
                                        showMyGameList(data.getData().getMy_gamelist());
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showError(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders the header from the logged-in user and cardInfo; a logged-out user or a missing user
     * record gets the login prompt, a hidden coupon area and a zero count.
     */
    private void refreshUserInfoView() {
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            final UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            // The blur transform gets 3 times the screen density, truncated to int: density 2.75
            // gives 8.
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new transform.BlurTransform(_mActivity, (int) (DisplayUtils.getDensity(_mActivity) * 3)))
                        .into(avatarImage);
            } else {
                avatarImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            usernameText.setText(userInfo.getNickname());
            validityText.setVisibility(View.VISIBLE);
            accountText.setText("当前账号：" + userInfo.getUsername());

            // Only the value "yes" counts as an open card; any other value, or a null cardInfo,
            // shows the not-opened state.
            if (cardInfo != null && "yes".equals(cardInfo.getOpen_money_card())) {
                // An expiry of zero or less is shown as not opened and hides the coupon area, even
                // when the card is marked open.
                if (cardInfo.getUser_card_expiry_time() > 0) {
                    // Multiplying by 1000L reads the expiry as seconds, passes it on as
                    // milliseconds, and does the math in long so it cannot overflow int.
                    validityText.setText("有效至：" + DateUtils.formatTime(cardInfo.getUser_card_expiry_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                    couponLayout.setVisibility(View.VISIBLE);
                } else {
                    validityText.setText("有效至：当前未开通");
                    couponLayout.setVisibility(View.GONE);
                }

                couponCountText.setText(cardInfo.getCan_get_num() + "");

                // The coupon image shows whether today's reward has been taken.
                if (cardInfo.getHas_get_reward()) {
                    couponObtainImage.setImageResource(R.mipmap.ic_province_card_coupon_received);
                } else {
                    couponObtainImage.setImageResource(R.mipmap.ic_province_card_coupon_unreceive);
                }

            } else {
                validityText.setText("有效至：当前未开通");
                couponLayout.setVisibility(View.GONE);
                couponCountText.setText("0");
            }

        } else {
            avatarImage.setImageResource(R.mipmap.ic_user_login_new);
            usernameText.setText("您还未登录");
            accountText.setText("登录解锁更多内容~");
            validityText.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            couponCountText.setText("0");
        }
    }

    private void onLoginCheck(View view) {
        checkLogin();
    }

    /**
     * A sticky subscription on the main thread, so a message posted before this fragment
     * registered is still delivered; both handled codes reload card info and other codes are
     * ignored.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg.getCode() == 20081) {
            loadCardInfo();
        } else if (msg.getCode() == 20000) { //刷新页面
            loadCardInfo();
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        loadCardInfo();
    }

    /**
     * For a logged-in user it refreshes user data and, if the server reports no login, logs out
     * and prompts for login; card info reloads in every case, without waiting for the user
     * refresh.
     */
    private void refreshData() {
        if (UserInfoModel.getInstance().isLogined()) {
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess(BaseVo data) {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        if (data != null) {
                            // A no-login reply clears the local login state before checkLogin
                            // runs.
                            if (data.isNoLogin()) {
                                UserInfoModel.getInstance().logout();
                                checkLogin();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        } else {
            // No user refresh runs when logged out, so the spinner is stopped here.
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
        loadCardInfo();
    }

    /**
     * Choosing a plan only changes the index and re-renders; no request is made.
     */
    private void selectQuarterCard(View view) {
        selectedCardIndex = 2;
        refreshCardPrices();
    }

    /**
     * After a login check, opens the buy screen for the selected card type with its id, name and
     * price and the current expiry time; taps before card info loads do nothing.
     */
    private void purchaseCard(View view) {
        if (checkLogin()) {
            if (cardInfo != null) {
                MoneyCardInfoVo.DataBean.CardTypeInfo cardTypeInfo = cardInfo.getCard_type_list().get(selectedCardIndex);
                startFragment(ProvinceCardBuyFragment.newInstance(
                        cardTypeInfo.getId(),
                        cardTypeInfo.getName(),
                        cardTypeInfo.getPrice(),
                        cardInfo.getUser_card_expiry_time()
                ));
            }
        }
    }

    /**
     * Flips between showing the tips text with an up arrow and hiding it with a down arrow,
     * keeping tipsExpanded in step with the view.
     */
    private void toggleTips(View view) {
        if (tipsExpanded) {
            tipsExpanded = false;
            tipsText.setVisibility(View.GONE);
            tipsArrowText.setText("展开");
            tipsArrowText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getResources().getDrawable(R.mipmap.ic_province_card_tip_arrow_down), null
            );
        } else {
            tipsExpanded = true;
            tipsText.setVisibility(View.VISIBLE);
            tipsArrowText.setText("收起");
            tipsArrowText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, getResources().getDrawable(R.mipmap.ic_province_card_tip_arrow_up), null
            );
        }
    }

    private void goBack(View view) {
        pop();
    }

    /**
     * Claims the reward only for a logged-in user with an open card who has not yet taken it;
     * other taps do nothing.
     */
    private void onRewardClick(View view) {
        if (checkLogin()) {
            if (cardInfo != null && "yes".equals(cardInfo.getOpen_money_card())) {
                if (!cardInfo.getHas_get_reward()) {
                    receiveCardReward();
                }
            }
        }
    }

    /**
     * Opens the help URL from cardInfo in the in-app browser when one is present; before card info
     * loads the tap is ignored.
     */
    private void openHelp(View view) {
        if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getMoney_card_help_url_v2())) {
            BrowserActivity.start(_mActivity, cardInfo.getMoney_card_help_url_v2(), false, true);
        }
    }

    /**
     * The usage record screen opens only after a successful login check.
     */
    private void openRecord(View view) {
        if (checkLogin()) {
            startFragment(new ProvinceCardRecordFragment());
        }
    }

    private void showRulesDialog(View view) {
        showTipsDialog();
    }

    private void showGameDialog(View view) {
        showGameSearchDialog();
    }

    private void selectWeekCard(View view) {
        selectedCardIndex = 0;
        refreshCardPrices();
    }

    private void selectMonthCard(View view) {
        selectedCardIndex = 1;
        refreshCardPrices();
    }

    /**
     * Renders the three plan tiles, the selected tile's background, the first-purchase tip, both
     * benefit lines and the buy button from cardInfo and selectedCardIndex. With fewer than three
     * card types it does nothing, so the tiles keep their earlier text.
     */
    private void refreshCardPrices() {
        if (cardInfo != null && cardInfo.getCard_type_list() != null && cardInfo.getCard_type_list().size() >= 3) {
            weekAmountText.setText(cardInfo.getCard_type_list().get(0).getPrice() + "");
            weekDayText.setText(cardInfo.getCard_type_list().get(0).getName());
            monthAmountText.setText(cardInfo.getCard_type_list().get(1).getPrice() + "");
            monthDayText.setText(cardInfo.getCard_type_list().get(1).getName());
            quarterAmountText.setText(cardInfo.getCard_type_list().get(2).getPrice() + "");
            quarterDayText.setText(cardInfo.getCard_type_list().get(2).getName());

            // Exactly one tile gets the selected background; an index outside 0 to 2 would leave
            // the backgrounds as they were.
            switch (selectedCardIndex) {
                case 0:
                    weekLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected_new);
                    monthLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect_new);
                    quarterLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect_new);
                    break;
                case 1:
                    weekLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect_new);
                    monthLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected_new);
                    quarterLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect_new);
                    break;
                case 2:
                    weekLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect_new);
                    monthLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect_new);
                    quarterLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected_new);
                    break;
            }

            // The week tile's tip shows only when the first card type has is_first equal to 1.
            if (cardInfo.getCard_type_list().get(0).getIs_first() == 1) {
                weekTipsText.setVisibility(View.VISIBLE);
            } else {
                weekTipsText.setVisibility(View.GONE);
            }

            // The second amount in this line is the give value multiplied by 100.
            SpannableStringBuilder tipsBuilder = new SpannableStringBuilder(
                    "立返" + cardInfo.getCard_type_list().get(selectedCardIndex).getGive() +
                            "元卡，" + cardInfo.getCard_type_list().get(selectedCardIndex).getDay() + "天有效；" +
                            "在指定折扣游戏中可膨胀，例如0.1折游戏膨胀为" +
                            cardInfo.getCard_type_list().get(selectedCardIndex).getGive() * 100 + "元等"
            );

            // The span starts at index 2, just past the two-character prefix, and ends one
            // character after the number: with give 5 it covers indexes 2 to 4, the digit and the
            // unit character after it.
            tipsBuilder.setSpan(new StyleSpan(Typeface.BOLD), 2,
                    String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getGive()).length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 2,
                    String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getGive()).length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // This span is counted from the end: the text ends with give * 100 and two characters,
            // so length minus the number's length minus 2 is where the number starts, and length
            // minus 1 leaves out the last character; with give 5, "500" and its unit are
            // highlighted. String.valueOf and the concatenation above format the same value, so
            // the lengths match.
            tipsBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    tipsBuilder.length() - String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getGive() * 100).length() - 2,
                    tipsBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")),
                    tipsBuilder.length() - String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getGive() * 100).length() - 2,
                    tipsBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tipsAmountText1.setText(tipsBuilder);

            SpannableStringBuilder tipsBuilder2 = new SpannableStringBuilder(
                    "每日领" + cardInfo.getCard_type_list().get(selectedCardIndex).getReward() +
                            "元卡，24小时有效；" +
                            "在指定折扣游戏中可膨胀，例如0.1折游戏膨胀为" +
                            cardInfo.getCard_type_list().get(selectedCardIndex).getReward() * 100 + "元等"
            );

            // Same layout as the first line with a three-character prefix: spans start at 3 and
            // end at the reward's length plus 4, so a reward of 2 covers indexes 3 to 5.
            tipsBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 3,
                    String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getReward()).length() + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3,
                    String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getReward()).length() + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tipsBuilder2.setSpan(new StyleSpan(Typeface.BOLD),
                    tipsBuilder2.length() - String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getReward() * 100).length() - 2,
                    tipsBuilder2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")),
                    tipsBuilder2.length() - String.valueOf(cardInfo.getCard_type_list().get(selectedCardIndex).getReward() * 100).length() - 2,
                    tipsBuilder2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tipsAmountText2.setText(tipsBuilder2);

            // The buy button repeats the selected plan's price.
            purchaseText.setText("¥" + cardInfo.getCard_type_list().get(selectedCardIndex).getPrice() + " 立即购买");
        }
    }

    /**
     * Builds a new centered dialog on each call; both the close icon and the confirm button
     * dismiss it.
     */
    private void showTipsDialog() {
        final BottomDialog dialog = new BottomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_game_recharge_card_tips_1, null),
                -1, -2, Gravity.CENTER);

        TextView tips1Text = dialog.findViewById(R.id.tv_content_2);
        TextView confirmText = dialog.findViewById(R.id.tv_confirm);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissPopup(dialog, v));
        confirmText.setOnClickListener(v -> dismissTipsDialog(dialog, v));
        dialog.show();
    }

    /**
     * These static helpers take the dialog as an argument; the isShowing check skips a dialog that
     * is already closed.
     */
    private static void dismissPopup(BottomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissTipsDialog(BottomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the given games in a new four-column bottom dialog; tapping one opens its detail
     * activity while the dialog stays open.
     */
    private void showMyGameList(List<GameInfoVo> list) {
        final BottomDialog dialog = new BottomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_province_game, null),
                -1, -2, Gravity.BOTTOM);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, _mActivity)
                .putTag(R.id.tag_fragment, this);

        recyclerView.setAdapter(adapter);
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((view, position, data) -> openGameDetail(view, position, data));

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissGameDialog(dialog, v));
        dialog.show();

    }

    /**
     * data is the tapped GameInfoVo; its id and type go into the intent extras "gameid" and
     * "game_type".
     */
    private void openGameDetail(View view, int position, Object data) {
        Intent intent = new Intent(_mActivity, GameDetailInfoActivity.class);
        intent.putExtra("gameid", ((GameInfoVo) data).getGameid());
        intent.putExtra("game_type", ((GameInfoVo) data).getGame_type());
        startActivity(intent);
    }

    private static void dismissGameDialog(BottomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * On the first call it builds the dialog, its adapter and listeners, and loads page 1 of the
     * keyword list; later calls only show it again. The dialog cannot be cancelled by back or an
     * outside touch, so it closes through the close icon or by picking a game.
     */
    private void showGameSearchDialog() {
        if (popupDialog == null) {
            popupDialog = new BottomDialog(_mActivity,
                    LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_province_game_1, null),
                    -1, -2, Gravity.BOTTOM);
            gameRecyclerView = popupDialog.findViewById(R.id.recyclerView);
            EditText searchInput = popupDialog.findViewById(R.id.et_input);
            searchPanel = popupDialog.findViewById(R.id.cl_select);

            ImageView selectIcon = popupDialog.findViewById(R.id.iv_select);
            TextView selectText = popupDialog.findViewById(R.id.tv_select);
            TextView selectCancelText = popupDialog.findViewById(R.id.tv_select_cancel);
            // The select text switches between the selected list and the keyword list; the cancel
            // text can only return to the keyword list.
            selectText.setOnClickListener(v -> toggleSearchMode(selectIcon, selectText, selectCancelText, searchInput, v));
            selectCancelText.setOnClickListener(v -> cancelSearchMode(selectIcon, selectText, selectCancelText, searchInput, v));

            gameRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
            gameAdapter = new BaseRecyclerAdapter.Builder<>()
                    .register(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                    .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                    .build()
                    .putTag(R.id.tag_fragment, _mActivity)
                    .putTag(R.id.tag_fragment, NewProvinceCardFragment1.this);

            gameRecyclerView.setAdapter(gameAdapter);
            // Pull refresh is off; reaching the end of the list triggers onLoadMore.
            gameRecyclerView.setLoadingMoreEnabled(true);
            gameRecyclerView.setPullRefreshEnabled(false);
            gameRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // pageNumber advances before the request. The next page comes from whichever
                    // source is active: the selected list in search mode, or the keyword list
                    // otherwise. After the last page (-1) nothing more is requested.
                    if (pageNumber < 0) {
                        return;
                    }
                    pageNumber++;
                    if (searchMode) {
                        loadPagedGames();
                    } else {
                        loadGameList(searchInput.getText().toString().trim());
                    }
                }
            });
            gameAdapter.setOnItemClickListener((view, position, data) -> onGameSelected(view, position, data));
            popupDialog.findViewById(R.id.iv_close).setOnClickListener(v -> closeGameDialog(v));
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit leaves select mode and restores its controls before searching, so
                    // the typed keyword applies to the keyword list.
                    if (searchMode) {
                        searchMode = false;
                        selectIcon.setVisibility(View.GONE);
                        selectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        selectCancelText.setVisibility(View.GONE);
                    }
                    // The grid is restored in case an empty page switched to a linear layout; each
                    // keystroke starts a new page-1 request, and the sequence check keeps only the
                    // newest reply.
                    gameRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
                    pageNumber = 1;
                    loadGameList(searchInput.getText().toString().trim());
                }
            });

            // The first open loads page 1 with whatever the input holds.
            pageNumber = 1;
            loadGameList(searchInput.getText().toString().trim());
        }

        // Login state can change between opens, so the select panel's visibility is recomputed
        // each time.
        if (UserInfoModel.getInstance().isLogined()) {
            searchPanel.setVisibility(View.VISIBLE);
        } else {
            searchPanel.setVisibility(View.GONE);
        }

        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setCancelable(false);
        popupDialog.show();
    }

    /**
     * Both branches restore the grid and reset pageNumber to 1 so the reply replaces the list
     * instead of appending; leaving select mode reloads the keyword list with the current input,
     * and entering it loads the selected list.
     */
    private void toggleSearchMode(ImageView icon, TextView text, TextView cancel, EditText input, View v) {
        if (searchMode) {
            searchMode = false;
            icon.setVisibility(View.GONE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            cancel.setVisibility(View.GONE);

            gameRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
            pageNumber = 1;
            loadGameList(input.getText().toString().trim());
        } else {
            searchMode = true;
            icon.setVisibility(View.VISIBLE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            cancel.setVisibility(View.VISIBLE);

            gameRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
            pageNumber = 1;
            loadPagedGames();
        }
    }

    /**
     * Same as leaving select mode in toggleSearchMode; when not in select mode it does nothing.
     */
    private void cancelSearchMode(ImageView icon, TextView text, TextView cancel, EditText input, View v) {
        if (searchMode) {
            searchMode = false;
            icon.setVisibility(View.GONE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            cancel.setVisibility(View.GONE);

            gameRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
            pageNumber = 1;
            loadGameList(input.getText().toString().trim());
        }
    }

    /**
     * Opens the detail fragment for the tapped game, then hides the cached dialog so reopening it
     * shows the same list.
     */
    private void onGameSelected(View view, int position, Object data) {
        GameInfoVo gameData = (GameInfoVo) data;
        startFragment(GameDetailInfoFragment.newInstance(gameData.getGameid(), gameData.getGame_type()));

        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    private void closeGameDialog(View v) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Requests a page of the selected game list, sharing pageNumber, the sequence counter and the
     * onAfter rollback with loadGameList. Any current reply that reaches onSuccess either fills
     * the list or ends paging, so the rollback applies only when no success callback ran.
     */
    private void loadPagedGames() {
        if (mViewModel != null) {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));

            final int requestSeq = ++gameListRequestSeq;
            final int requestPage = pageNumber;
            mViewModel.getSelectedGameList(params, new ResultCallback<GameListVo>() {
                private boolean loaded;

                @Override
                public void onAfter() {
                    super.onAfter();
                    if (!loaded && requestSeq == gameListRequestSeq && requestPage > 1 && pageNumber == requestPage) {
                        pageNumber--;
                    }
                    if (gameRecyclerView != null) {
                        gameRecyclerView.refreshComplete();
                        gameRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(GameListVo data) {
                    if (requestSeq != gameListRequestSeq) {
                        return;
                    }
                    // A non-OK or null reply is handled like an empty one and shows no error
                    // message.
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        loaded = true;
                        if (pageNumber == 1) {
                            gameAdapter.clear();
                            gameAdapter.setDatas(data.getData());
                        } else {
                            gameAdapter.addItems(data.getData());
                        }
                        if (data.getData().size() < 12) {
                            pageNumber = -1;
                            gameRecyclerView.setNoMore(true);
                        }

                        gameAdapter.notifyDataSetChanged();
                    } else {
                        // Page 1 shows the empty placeholder in a linear layout; a later page ends
                        // paging.
                        if (pageNumber == 1) {
                            gameRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
                            gameAdapter.clear();
                            gameAdapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        } else {
                            pageNumber = -1;
                            gameRecyclerView.setNoMore(true);
                            gameAdapter.notifyDataSetChanged();
                        }
                        gameAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_province_card_new1;
    }

    /**
     * Views are bound first, then card info and banner requests start; their replies may arrive in
     * either order.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);

        setImmersiveStatusBar(false);
        initViews();
        loadCardInfo();
        loadAdBanner();
    }

    @Override
    protected String getUmengPageName() {
        return "省钱卡";
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
