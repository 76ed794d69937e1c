/*
 * Shows a savings-card screen: it loads card data through the view model, fills the header with
 * the logged-in user's profile and card state, and renders two card types that the user switches
 * between before buying. Each server reply arrives through a ResultCallback and replaces the
 * shared cardInfo field, which the reward, help, buy and card-type code all read, so those actions
 * do nothing until a card load has succeeded. A reusable bottom dialog lists games with paged,
 * searchable loading, where a page counter and a generation number hold back stale and failed
 * replies. Pull-to-refresh, re-login and two sticky event codes each lead back to reloading the
 * card data.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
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

import dialog.BottomDialog;

import event.EventMessage;

import listener.AppBarStateChangeListener;

import transform.BlurTransform;

import util.DisplayUtils;
import utils.ToastUtils;

/**
 * Bound to VipMemberViewModel; mViewModel may be null, so each request helper checks it first and
 * quietly skips the request when it is missing.
 */
public class NewProvinceCardFragment extends BaseFragment<VipMemberViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_province_card_new;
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
        return "省钱卡";
    }

    /**
     * The view fields below are assigned once in findViews during initView, and the update methods
     * use them without null checks.
     */
    private SwipeRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView topBgImage;
    private ImageView backImage;
    private ImageView backBlackImage;
    private TextView ruleText;
    private ShapeableImageView userIcon;
    private TextView usernameText;
    private TextView historyText;
    private TextView accountText;
    private TextView validityText;
    private LinearLayout couponLayout;
    private TextView couponCountText;
    private TextView couponNameText;
    private TextView couponTimeText;
    private TextView couponTipsText;
    private TextView couponObtainButton;
    private LinearLayout actionLayout;
    private LinearLayout monthLayout;
    private TextView monthAmountText;
    private TextView monthDayText;
    private LinearLayout weekLayout;
    private TextView weekAmountText;
    private TextView weekDayText;
    private ConstraintLayout cardTipsLayout;
    private TextView cardTipsAmount1;
    private TextView cardTipsCondition1;
    private TextView cardTipsAmount2;
    private TextView cardTipsCondition2;
    private TextView cardTipsText;
    private TextView purchaseButton;


    /**
     * Index into card_type_list, where 0 is the month slot and 1 is the week slot; read by
     * updateCardTypeViews and buyCard.
     */
    private int selectedIndex = 0;
    /**
     * Created lazily by showGameDialog and null until it first runs, which is why onAfter checks
     * it before finishing the load indicators.
     */
    XRecyclerView gameList;
    /**
     * Created together with gameList; page 1 replaces its items and later pages append to them.
     */
    private BaseRecyclerAdapter gameAdapter;
    /**
     * Built once and then reused, so the search text and the loaded pages survive closing and
     * reopening the dialog.
     */
    private BottomDialog gameDialog;

    /**
     * The last successful card payload, null until the first load succeeds; claimReward edits this
     * local copy in place.
     */
    private MoneyCardInfoVo.DataBean cardInfo;

    /**
     * Next game-list page to request: 1 starts over, -1 marks that the last page was reached so
     * onLoadMore stops asking.
     */
    private int page = 1;
    /**
     * Raised on each page-1 request; replies tagged with an older value are dropped, so a slow
     * reply to an earlier search cannot overwrite a newer one.
     */
    private int gameListGeneration = 0;


    /**
     * This is the pull-to-refresh handler. Card info is reloaded whether or not the user is logged
     * in. When the user is logged in, the spinner is stopped in onSuccess or onFailure.
     */
    private void refreshUserData() {
        // The logged-in branch stops the spinner inside the callback, while the logged-out branch
        // stops it at once because no user request is made.
        if (UserInfoModel.getInstance().isLogined()) {
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess(BaseVo baseVo) {
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        // A reply flagged as not logged in clears the local session, then
                        // checkLogin runs the base class login check.
                        if (baseVo != null && baseVo.isNoLogin()) {
                            UserInfoModel.getInstance().logout();
                            checkLogin();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        } else {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        // Runs in both branches and is not chained after the user refresh, so the two requests can
        // finish in either order.
        loadMoneyCardInfo();
    }

    /**
     * Moves the toolbar content below the status-bar placeholder by using the placeholder's
     * measured height as top padding; it only works after layout, because before measuring the
     * height reads 0.
     */
    private void applyStatusBarPadding() {
        int statusBarHeight = findViewById(R.id.fl_status_bar).getHeight();
        toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Starts non-immersive; the app bar offset listener switches the mode once the toolbar
        // becomes fully opaque.
        setImmersiveStatusBar(false);

        findViews();

        // First card load; its reply fills the header and the card type views.
        loadMoneyCardInfo();
    }

    private void findViews() {

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        topBgImage = findViewById(R.id.iv_top_bg);

        backImage = findViewById(R.id.iv_back);
        backBlackImage = findViewById(R.id.iv_back_black);
        ruleText = findViewById(R.id.tv_rule);
        userIcon = findViewById(R.id.iv_icon);
        usernameText = findViewById(R.id.tv_username);
        historyText = findViewById(R.id.tv_history);
        accountText = findViewById(R.id.tv_account);
        validityText = findViewById(R.id.tv_validity);
        couponLayout = findViewById(R.id.ll_coupon);
        couponCountText = findViewById(R.id.tv_coupon_count);
        couponNameText = findViewById(R.id.tv_coupon_name);
        couponTimeText = findViewById(R.id.tv_coupon_time);
        couponTipsText = findViewById(R.id.tv_coupon_tips);
        couponObtainButton = findViewById(R.id.tv_coupon_obtain);
        actionLayout = findViewById(R.id.ll_action);
        monthLayout = findViewById(R.id.ll_mouth);
        monthAmountText = findViewById(R.id.tv_mouth_amount);
        monthDayText = findViewById(R.id.tv_month_day);
        weekLayout = findViewById(R.id.ll_week);
        weekAmountText = findViewById(R.id.tv_week_amount);
        weekDayText = findViewById(R.id.tv_week_day);
        cardTipsLayout = findViewById(R.id.cl_card_tips);
        cardTipsAmount1 = findViewById(R.id.tv_card_tips_amount_1);
        cardTipsCondition1 = findViewById(R.id.tv_card_tips_condition_1);
        cardTipsAmount2 = findViewById(R.id.tv_card_tips_amount_2);
        cardTipsCondition2 = findViewById(R.id.tv_card_tips_condition_2);
        cardTipsText = findViewById(R.id.tv_card_tips);
        purchaseButton = findViewById(R.id.tv_purchase);


        // Places the refresh spinner between 0 and 100 px from the top, scaling as it appears.
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this::refreshUserData);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0),
                // so a downward drag on a collapsed bar expands it instead of refreshing.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }

                // 根据偏移量与一半滚动范围计算透明度
                float halfScrollRange = appBarLayout.getTotalScrollRange() / 2;
                // The division by 2 is integer division before the widening to float, so a range
                // of 301 gives 150. A range of 0 gives 0, and then offset 0 >= 0 picks alpha 255,
                // so the division below never runs with a zero divisor.
                float offset = Math.abs(verticalOffset);
                int alpha;
                if (offset >= halfScrollRange) {
                    alpha = 255; // 完全不透明
                } else {
                    // Example: range 400 gives half 200, and an offset of -50 gives 50 / 200 * 255
                    // = 63.75, which rounds to 64 and becomes hex "40" and color "#40FFFFFF".
                    alpha = Math.round(offset / halfScrollRange * 255.0f); // 根据偏移量计算透明度
                }
                // 将透明度转换为16进制字符串
                try {
                    String hexString = Integer.toHexString(alpha).toUpperCase();
                    // Values below 16 give a single hex digit, for example 10 gives "A" and then
                    // "0A"; without padding the color would have seven digits, which
                    // Color.parseColor rejects.
                    if (hexString.length() == 1) {
                        hexString = "0" + hexString; // 补零以保持两位数格式
                    }
                    String colorString = String.format("#%sFFFFFF", hexString);

                    toolbar.setBackgroundColor(Color.parseColor(colorString));
                    // The toolbar is hidden at every alpha below 255, so whenever it is visible it
                    // is opaque white, and the status-bar mode switches along with it.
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
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {

            }
        });

        // Posting defers the padding until the placeholder has been laid out and has a real
        // height.
        findViewById(R.id.fl_status_bar).post(() -> {
            applyStatusBarPadding();
        });

        SpannableStringBuilder ssb = new SpannableStringBuilder("1、游戏内点击支付，选择代金券抵扣\n2、找到充值卡，选择使用，即可无门槛抵扣\n3、例如支付328元订单，则仅消耗328元余额，仍剩余272余额。可以继续支付消耗直到余额使用完毕或有效期结束");
        // These fixed character positions are tied to the exact tip text above; editing the text
        // means recounting them.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Measured from the end, so this span always covers the last 22 characters whatever the
        // text length.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - 22,
                ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        cardTipsText.setText(ssb);


        backImage.setOnClickListener(this::onBackClick);

        backBlackImage.setOnClickListener(this::onBlackBackClick);

        // Tapping the header only triggers the login check; its result is ignored.
        findViewById(R.id.shadowlayout).setOnClickListener(v -> checkLogin());

        couponObtainButton.setOnClickListener(this::onRewardClick);

        ruleText.setOnClickListener(this::onHelpClick);

        historyText.setOnClickListener(this::onRecordClick);

        couponTipsText.setOnClickListener(v -> {
            showCouponTipsDialog();
        });

        actionLayout.setOnClickListener(this::onGameListClick);

        // Switching card type only changes selectedIndex and redraws; no request is made.
        monthLayout.setOnClickListener(this::selectMonth);

        weekLayout.setOnClickListener(this::selectWeek);

        purchaseButton.setOnClickListener(this::buyCard);
    }

    private void onBackClick(View view) {
        pop();
    }

    private void onBlackBackClick(View view) {
        pop();
    }

    /**
     * Guards run in order (logged in, card data loaded, card open, reward not yet taken), and the
     * claim request is sent only when all of them pass.
     */
    private void onRewardClick(View v) {
        if (!checkLogin()) {
            return;
        }
        if (cardInfo == null) {
            return;
        }
        // Only the exact string "yes" counts as open; any other value, null included, fails the
        // check because TextUtils.equals accepts null.
        if (!TextUtils.equals("yes", cardInfo.getOpen_money_card())) {
            return;
        }
        if (cardInfo.getHas_get_reward()) {
            return;
        }
        claimReward();
    }

    private void onHelpClick(View view) {
        if (cardInfo == null || TextUtils.isEmpty(cardInfo.getMoney_card_help_url())) {
            return;
        }
        BrowserActivity.start(_mActivity, cardInfo.getMoney_card_help_url(), false, false);
    }

    private void onRecordClick(View view) {
        if (!checkLogin()) {
            return;
        }
        // Opening the history needs a login but not loaded card data.
        startFragment(new ProvinceCardRecordFragment());
    }

    private void onGameListClick(View view) {
        showGameDialog();
    }

    private void selectMonth(View v) {
        selectedIndex = 0;
        updateCardTypeViews();
    }

    private void selectWeek(View v) {
        selectedIndex = 1;
        updateCardTypeViews();
    }

    private void buyCard(View v) {
        if (!checkLogin()) {
            return;
        }
        if (this.cardInfo == null) {
            return;
        }
        // Takes the card type at selectedIndex and passes its id, name and price, with the user's
        // current expiry time, to the purchase screen.
        MoneyCardInfoVo.DataBean.CardTypeInfo cardTypeInfo = this.cardInfo.getCard_type_list().get(selectedIndex);
        startFragment(ProvinceCardBuyFragment.newInstance(cardTypeInfo.getId(), cardTypeInfo.getName(), cardTypeInfo.getPrice(), this.cardInfo.getUser_card_expiry_time()));
    }


    /**
     * 领取奖励
     */
    private void claimReward() {
        // On an OK reply the local copy is updated without a refetch. The button is restyled
        // exactly like the claimed branch of updateCardInfo, and can_get_num drops by one but
        // never below zero (3 becomes 2, 0 stays 0). A non-OK reply shows the server message, and
        // a null reply is ignored.
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCardReward(new ResultCallback<SuperRewardVo>() {
            @Override
            public void onSuccess(SuperRewardVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        ToastUtils.showSuccess("领取成功");
                        cardInfo.setHas_get_reward(true);
                        couponObtainButton.setText("已领");
                        couponObtainButton.setTextColor(Color.parseColor("#FFFFFF"));
                        couponObtainButton.setBackgroundResource(R.drawable.shape_adadad_10_radius);
                        couponObtainButton.setClickable(false);
                        int can_get_num = cardInfo.getCan_get_num();
                        if (can_get_num > 0) {
                            cardInfo.setCan_get_num(can_get_num - 1);
                        }
                        couponCountText.setText(cardInfo.getCan_get_num() + "");
                    } else {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 加载游戏列表
     *
     * @param input 输入框内容
     */
    private void loadGameList(String input) {
        if (mViewModel == null) {
            return;
        }
        // Snapshots the page and the generation for this request, because the fields can change
        // before the callback runs.
        final int requestPage = page;
        // Only page-1 requests (the first open or a new search text) start a new generation, and
        // load-more requests share the current one. Example: at generation 2 the user types, page
        // becomes 1 and the generation 3; a pending page-2 reply tagged 2 is then dropped.
        final int requestGen = page == 1 ? ++gameListGeneration : gameListGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("off99", "1");
        params.put("order", "hot");
        params.put("page", String.valueOf(page));
        // The keyword is sent only when the trimmed search text is non-empty, so empty text lists
        // games without a keyword filter.
        if (!TextUtils.isEmpty(input)) {
            params.put("kw", input);
        }
        mViewModel.getGameList(params, new ResultCallback<GameListVo>() {
            private boolean loaded;

            @Override
            public void onAfter() {
                super.onAfter();
                // When a load-more request got no OK reply, is still current, and page still
                // equals its number, page is stepped back so the next scroll asks for the same
                // page again. Example: page 2, then onLoadMore moves it to 3, the request fails,
                // and page returns to 2. After the last page page is -1, so no rollback happens.
                if (!loaded && requestGen == gameListGeneration && requestPage > 1 && page == requestPage) {
                    page--;
                }
                // Loading indicators are finished for every reply, including stale and failed
                // ones.
                if (gameList != null) {
                    gameList.refreshComplete();
                    gameList.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(GameListVo data) {
                showSuccess();
                // A stale reply still switches the page to its success state but changes no list
                // data.
                if (requestGen != gameListGeneration) {
                    return;
                }
                if (data != null) {
                    if (data.isStateOK()) {
                        loaded = true;
                        if (data.getData() != null) {
                            if (requestPage == 1) {
                                gameAdapter.clear();
                                gameAdapter.setDatas(data.getData());
                            } else {
                                gameAdapter.addItems(data.getData());
                            }
                            // Fewer than 12 items is taken as the last page, which sets page to -1
                            // and shows the no-more footer. For example 12 items means more may
                            // follow, while 7 items stops further loads.
                            if (data.getData().size() < 12) {
                                page = -1;
                                gameList.setNoMore(true);
                            }
                            gameAdapter.notifyDataSetChanged();
                        } else {
                            // With no data, page 1 shows a single EmptyDataVo placeholder, while a
                            // later page only marks the end of the list.
                            if (requestPage == 1) {
                                gameAdapter.clear();
                                gameAdapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                page = -1;
                                gameList.setNoMore(true);
                                gameAdapter.notifyDataSetChanged();
                            }
                            gameAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 加载省钱卡界面信息
     */
    private void loadMoneyCardInfo() {
        if (mViewModel == null) {
            return;
        }
        // On an OK reply with data, the payload is stored first and then the header and card types
        // are redrawn from it. A non-OK reply shows a toast and a null reply is ignored.
        mViewModel.getMoneyCardInfo(new ResultCallback<MoneyCardInfoVo>() {

            @Override
            public void onSuccess(MoneyCardInfoVo data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            cardInfo = data.getData();

                            updateCardInfo();
                            updateCardTypeViews();
                            //检查我的游戏
                            if (data.getData().getMy_gamelist() != null && data.getData().getMy_gamelist().size() > 0) {
                                SpHelper spHelper = new SpHelper(_mActivity, "SP_COMMON_NAME");
                                long showGameListTime = spHelper.getLong("show_game_list_time");
                                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int.
                                if (System.currentTimeMillis() - showGameListTime > 24 * 60 * 60 * 1000) {
                                    spHelper.putLong("show_game_list_time", System.currentTimeMillis());
                                    showMyGamesDialog(data.getData().getMy_gamelist());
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

    /**
     * 更新用户信息
     */
    private void updateCardInfo() {
        // Three header states: logged out; logged in without an open card; logged in with an open
        // card, where the coupon row is also shown.
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                // The avatar is blurred by passing 3 times the screen density to BlurTransform (9
                // on a density-3 screen), with the default icon as both placeholder and error
                // image.
                Glide.with(_mActivity).asBitmap().load(userInfo.getUser_icon()).placeholder(R.mipmap.ic_user_login_new_sign).error(R.mipmap.ic_user_login_new_sign)
                        .transform(new BlurTransform(_mActivity, (int) (3.0f * DisplayUtils.getDensity(_mActivity)))).into(userIcon);
            } else {
                userIcon.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            usernameText.setText(userInfo.getNickname());
            validityText.setVisibility(View.VISIBLE);
            accountText.setText("当前账号：" + userInfo.getUsername());
            if (cardInfo != null && TextUtils.equals("yes", cardInfo.getOpen_money_card())) {
                // The expiry is treated as seconds and multiplied by 1000 for millisecond
                // formatting; 0 or a negative value shows the not-opened text.
                if (cardInfo.getUser_card_expiry_time() > 0) {
                    validityText.setText("有效至：" + DateUtils.formatTime(cardInfo.getUser_card_expiry_time() * 1000, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    validityText.setText("有效至：当前未开通");
                }
                couponLayout.setVisibility(View.VISIBLE);
                couponCountText.setText(cardInfo.getCan_get_num() + "");
                // The styling of the claimed state matches what claimReward applies after a
                // successful claim.
                if (cardInfo.getHas_get_reward()) {
                    //已领取
                    couponObtainButton.setText("已领");
                    couponObtainButton.setTextColor(Color.parseColor("#FFFFFF"));
                    couponObtainButton.setBackgroundResource(R.drawable.shape_adadad_10_radius);
                    couponObtainButton.setClickable(false);
                } else {
                    couponObtainButton.setText("领取");
                    couponObtainButton.setTextColor(Color.parseColor("#593A25"));
                    couponObtainButton.setBackgroundResource(R.drawable.shape_ffd45a_10_radius);
                    couponObtainButton.setClickable(true);
                }
            } else {
                // Card not open: the coupon row is hidden and its count reset, even though the
                // user is logged in.
                validityText.setText("有效至：当前未开通");
                couponLayout.setVisibility(View.GONE);
                couponCountText.setText("0");
            }
        } else {
            userIcon.setImageResource(R.mipmap.ic_user_login_new);
            usernameText.setText("您还未登录");
            accountText.setText("登录解锁更多内容~");
            validityText.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            couponCountText.setText("0");
        }
    }


    /**
     * Needs at least two card types: index 0 fills the month slot and index 1 the week slot, and
     * with fewer types the views are left untouched. The backgrounds follow selectedIndex, and the
     * tip lines and the buy button show the selected type, for example price 30 gives "¥30 确认购买".
     */
    private void updateCardTypeViews() {
        if (cardInfo == null || cardInfo.getCard_type_list() == null || cardInfo.getCard_type_list().size() < 2) {
            return;
        }

        monthAmountText.setText("" + cardInfo.getCard_type_list().get(0).getPrice());
        monthDayText.setText(cardInfo.getCard_type_list().get(0).getName());
        weekAmountText.setText("" + cardInfo.getCard_type_list().get(1).getPrice());
        weekDayText.setText(cardInfo.getCard_type_list().get(1).getName());

        if (selectedIndex == 0) {
            cardTipsLayout.setBackgroundResource(R.mipmap.ic_province_card_month);
            monthLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected);
            weekLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect);
        } else {
            cardTipsLayout.setBackgroundResource(R.mipmap.ic_province_card_week);
            monthLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect);
            weekLayout.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected);
        }

        cardTipsAmount1.setText(cardInfo.getCard_type_list().get(selectedIndex).getGive() + "元");
        cardTipsCondition1.setText("充值卡，" + cardInfo.getCard_type_list().get(selectedIndex).getGive_name());
        cardTipsAmount2.setText(cardInfo.getCard_type_list().get(selectedIndex).getReward() + "元");
        cardTipsCondition2.setText("充值卡，" + cardInfo.getCard_type_list().get(selectedIndex).getReward_name());
        purchaseButton.setText("¥" + cardInfo.getCard_type_list().get(selectedIndex).getPrice() + " 确认购买");
    }


    /**
     * 代金券提示弹窗
     */
    private void showCouponTipsDialog() {
        // A new dialog is built on each tap rather than cached.
        BottomDialog bottomDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_game_recharge_card_tips_1, null), -1, -2, Gravity.CENTER);
        TextView contentText1 = bottomDialog.findViewById(R.id.tv_content_2);
        TextView contentText2 = bottomDialog.findViewById(R.id.tv_content_3);
        TextView confirmText = bottomDialog.findViewById(R.id.tv_confirm);

        SpannableStringBuilder ssb = new SpannableStringBuilder("1、充值卡属于特殊代金券道具，可在游戏充值时消耗余额进行多次抵扣");
        // The bold ranges (2 to 5 here, 2 to 9 below) are fixed positions tied to the exact
        // sentences; they must be recounted if the text changes.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 2, 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText1.setText(ssb);

        SpannableStringBuilder ssb2 = new SpannableStringBuilder("2、通过购买省钱卡领取立返充值卡，每日还能领取600元充值卡");
        ssb2.setSpan(new StyleSpan(Typeface.BOLD), 2, 9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText2.setText(ssb2);

        // The close icon and the confirm button both only dismiss the dialog.
        bottomDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        });
        confirmText.setOnClickListener(v -> {
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.show();
    }

    /**
     * 显示我的游戏
     */
    private void showMyGamesDialog(List<GameInfoVo> gameList) {
        // Built fresh each time with a 4-column grid of GameInfoVo items; tapping an item opens
        // the game detail activity.
        final BottomDialog bottomDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_province_game, null), -1, -2, Gravity.BOTTOM);
        RecyclerView recyclerView = bottomDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder()
                .register(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                .build();
        adapter.putTag(R.id.tag_fragment, _mActivity)
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        adapter.setDatas(gameList);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this::onGameItemClick);

        bottomDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissMyGamesDialog(bottomDialog, v);
        });

        bottomDialog.show();
    }

    private void onGameItemClick(View v, int position, Object object) {
        Intent intent = new Intent(_mActivity, GameDetailInfoActivity.class);
        GameInfoVo gameInfoVo = (GameInfoVo) object;
        // The detail activity receives the game id and the game type as extras named "gameid" and
        // "game_type".
        intent.putExtra("gameid", gameInfoVo.getGameid());
        intent.putExtra("game_type", gameInfoVo.getGame_type());
        startActivity(intent);
    }

    /**
     * Static because it uses only the dialog it is given.
     */
    private static void dismissMyGamesDialog(BottomDialog bottomDialog, View v) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * The first call builds the dialog, the adapter and the listeners, then starts a page-1 load;
     * later calls only show the existing dialog again in its last state. Because it cannot be
     * cancelled by the back key or by an outside tap, only the close icon or an item tap dismisses
     * it.
     */
    private void showGameDialog() {
        if (gameDialog == null) {
            gameDialog = new BottomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_province_game_1, null), -1, -2, Gravity.BOTTOM);
            gameList = gameDialog.findViewById(R.id.recyclerView);
            EditText editText = gameDialog.findViewById(R.id.et_input);

            gameList.setLayoutManager(new GridLayoutManager(_mActivity, 4));

            // EmptyDataVo is registered so the empty-result placeholder item can be shown.
            gameAdapter = new BaseRecyclerAdapter.Builder()
                    .register(GameInfoVo.class, new NewProvinceGameItemHolder(_mActivity))
                    .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                    .build();

            gameAdapter.putTag(R.id.tag_fragment, _mActivity)
                    .putTag(R.id.tag_fragment, this);

            gameList.setAdapter(gameAdapter);

            gameList.setLoadingMoreEnabled(true);
            // Pull refresh is off, which is why onRefresh is left empty.
            gameList.setPullRefreshEnabled(false);
            gameList.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // The page number is advanced before the request, and the current trimmed
                    // search text is reused for the next page. After the last page (-1) nothing
                    // more is requested.
                    if (page < 0) {
                        return;
                    }
                    page++;
                    loadGameList(editText.getText().toString().trim());
                }
            });

            gameAdapter.setOnItemClickListener(this::onGameDialogItemClick);

            gameDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                onCloseGameDialog(v);
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change restarts at page 1 and sends a request; the generation
                    // check then drops replies to earlier keystrokes.
                    page = 1;
                    loadGameList(editText.getText().toString().trim());
                }
            });

            // Initial load with the current, usually empty, search text.
            page = 1;
            loadGameList(editText.getText().toString().trim());
        }

        gameDialog.setCanceledOnTouchOutside(false);
        gameDialog.setCancelable(false);
        gameDialog.show();

    }

    private void onGameDialogItemClick(View v, int position, Object object) {
        //进游戏详情
        GameInfoVo gameInfoVo = (GameInfoVo) object;
        // Opens the game detail screen first, then closes the dialog.
        GameDetailInfoFragment fragment = GameDetailInfoFragment.newInstance(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        startFragment(fragment);
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
    }

    private void onCloseGameDialog(View view) {
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
    }

    /**
     * A sticky main-thread subscription, so EventBus also delivers the last posted event when the
     * subscriber registers. Codes 20081 and 20000 both reload the card data, and other codes are
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == 20081) {
            loadMoneyCardInfo();
        } else if (eventMessage.getCode() == 20000) {
            loadMoneyCardInfo();
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        loadMoneyCardInfo();
    }

}
