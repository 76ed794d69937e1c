/*
 * Runs the membership-card purchase screen: a header with the account's avatar and name, a card
 * list fetched through the view model, and two panels. One panel offers purchase with two payment
 * rows; the other, once a card is active, details that card's coupons and shows a monthly coupon
 * claim button. initView assigns the views in initViews, fills the header, then calls
 * loadMemberCard, which picks the visible panel from the reply's status and keeps the reply in
 * memberCardData for the agreement links. Card taps and the payment rows set selectedCardId and
 * pageId, which requestPayInfo sends once the confirm checks pass. Pull-to-refresh and a
 * successful payment both reload the cards.
 */
package com.quavizo.app.core.view.user.newvip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.view.AbsPayBuyFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.core.view.user.newvip.holder.NewCardInfoItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

import dialog.BottomDialog;
import event.EventMessage;
import listener.AppBarStateChangeListener;
import transform.BlurTransform;

/**
 * The overrides below give AbsPayBuyFragment this screen's layout, content view id, a fixed pay
 * type and a page name, and onPaySuccess extends the base payment flow with a card reload.
 */
public class OpenVipFragment extends AbsPayBuyFragment<UserViewModel> {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_vip_open;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    /**
     * Returns null, so this screen supplies no state-event key to the base class.
     */
    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * A constant read through this override; nothing in this class varies it by card or payment
     * row.
     */
    @Override
    protected int getPayType() {
        return 3;
    }

    @Override
    protected String getUmengPageName() {
        return "VIP页面";
    }

    /**
     * Every view reference is assigned in initViews and stays null before it runs.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView topBgImage;
    private ImageView backImage;
    private ImageView backBlackImage;
    private ImageView userIcon;
    private TextView userNameText;
    private TextView vipValidityText;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private LinearLayout unopenLayout;
    private RelativeLayout alipayLayout;
    private ImageView alipayCheckImage;
    private RelativeLayout wechatLayout;
    private ImageView wechatCheckImage;
    private TextView confirmText;
    private LinearLayout openLayout;
    private TextView vipDayText;
    private TextView vipCouponText;
    private TextView monthCouponText;
    private TextView expiryTipsText;
    private TextView weekCouponPriceText;
    private TextView weekCouponCountText;
    private TextView weekCouponTimeText;
    private TextView weekCouponTipsText;
    private TextView weekCouponObtainText;
    private TextView monthCouponPriceText;
    private TextView monthCouponTimeText;
    private TextView monthCouponObtainText;
    private TextView couponGameText;

    /**
     * Id of the card that requestPayInfo names; stays 0 until loadMemberCard preselects the first
     * card of an unopened list or the user taps a card.
     */
    private int selectedCardId;
    /**
     * The active card, found by card_id when the status is 1; it feeds the opened panel's coupon
     * details and is not cleared between loads.
     */
    private MemberCardInfoVo.CardInfoVo selectedCard = null;
    /**
     * Last successful card reply; the next load compares its status against it, and
     * openMemberAgreement reads its URL.
     */
    private MemberCardInfoVo.DataBean memberCardData;

    /**
     * Must run before any method that touches the view fields, because it assigns them all;
     * initView calls it first for that reason.
     */
    private void initViews() {
        swipeRefreshLayout  = findViewById(R.id.swipe_refresh_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        topBgImage = findViewById(R.id.iv_top_bg);
        backImage = findViewById(R.id.iv_back);
        backBlackImage = findViewById(R.id.iv_back_black);
        userIcon = findViewById(R.id.iv_icon);
        userNameText = findViewById(R.id.tv_user_name);
        vipValidityText = findViewById(R.id.tv_vip_validity);
        recyclerView = findViewById(R.id.recyclerView);
        unopenLayout = findViewById(R.id.ll_unopen);
        alipayLayout = findViewById(R.id.rl_pay_alipay);
        alipayCheckImage = findViewById(R.id.iv_pay_alipay);
        wechatLayout = findViewById(R.id.rl_pay_wechat);
        wechatCheckImage = findViewById(R.id.iv_pay_wechat);
        confirmText = findViewById(R.id.tv_confirm);
        openLayout = findViewById(R.id.ll_open);
        vipDayText = findViewById(R.id.tv_vip_day);
        vipCouponText = findViewById(R.id.tv_vip_coupon);
        monthCouponText = findViewById(R.id.tv_mouth_coupon);
        expiryTipsText = findViewById(R.id.tv_expiry_tips);
        weekCouponPriceText = findViewById(R.id.tv_week_coupon_price);
        weekCouponCountText = findViewById(R.id.tv_week_coupon_count);
        weekCouponTimeText = findViewById(R.id.tv_week_coupon_time);
        weekCouponTipsText = findViewById(R.id.tv_week_coupon_tips);
        weekCouponObtainText = findViewById(R.id.tv_week_coupon_obtain);
        monthCouponPriceText = findViewById(R.id.tv_mouth_coupon_price);
        monthCouponTimeText = findViewById(R.id.tv_mouth_coupon_time);
        monthCouponObtainText = findViewById(R.id.tv_mouth_coupon_obtain);
        couponGameText = findViewById(R.id.tv_coupon_game);

        // The refresh spinner travels from offset 0 to 100px, with scaling turned on.
        swipeRefreshLayout.setProgressViewOffset(true,0,100);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // refreshData stops the spinner itself, when the user refresh answers or at once for a
        // logged-out user.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout layout, AppBarStateChangeListener.State state) {
            }
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0;
                // once the bar scrolls up, the offset goes negative and refresh is disabled, so
                // pulling down mid-scroll does not start a reload.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                // the toolbar fades in over the first half of the scroll range
                float halfScrollRange = appBarLayout.getTotalScrollRange() / 2;
                // The offset grows negative as the bar collapses, so its magnitude is what gets
                // compared.
                float currentOffset = (float) Math.abs(verticalOffset);
                int alpha;
                // halfScrollRange is filled by integer division before the float widening, so a
                // 401px range gives 200. At offset -100 the alpha is round(100/200 × 255) = 128.
                // When the range is 0 or 1, halfScrollRange is 0 and this branch is always taken,
                // so the division below never sees a zero.
                if (currentOffset >= halfScrollRange) {
                    alpha = 255;
                } else {
                    alpha = Math.round(currentOffset /halfScrollRange* 255);
                }

                try {
                    // Builds an #AARRGGBB string with white RGB: alpha 128 gives hex 80 and
                    // #80FFFFFF, while alpha 5 gives 5, padded to 05. Because alpha stays within 0
                    // to 255, parseColor always receives eight hex digits.
                    String hexString = Integer.toHexString(alpha).toUpperCase();
                    String colorStr = "#" + (hexString.length() == 1 ? "0" + hexString : hexString) + "FFFFFF";
                    toolbar.setBackgroundColor(Color.parseColor(colorStr));
                    // The toolbar appears only once fully opaque, together with the immersive
                    // status bar. Any partial alpha leaves it GONE, so its tinted background is
                    // set but stays unseen until half the scroll range is crossed.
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



                // Hands the offset to the parent listener's own handling as well.
                super.onOffsetChanged(appBarLayout, verticalOffset);


            }
        });


        // Underlines the game-coupon link's whole layout text, which opens the membership
        // agreement.
        SpannableString content = new SpannableString(couponGameText.getText());
        content.setSpan(new UnderlineSpan(), 0, couponGameText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponGameText.setText(content);

        couponGameText.setOnClickListener(this::onCouponGameClick);


        // Makes the header image the status bar height plus 206dp tall; for example, a 72px status
        // bar at density 3 gives about 72 + 618 = 690px.
        ViewGroup.LayoutParams layoutParams = topBgImage.getLayoutParams();
        layoutParams.height =  DisplayUtils.getStatusBarHeight(_mActivity) + DisplayUtils.dip2px(_mActivity, 206f);
        topBgImage.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // CardInfoVo is the only type registered with a holder, so each item this adapter holds is
        // a card. onCardItemClick and showCardTipsDialog rely on that when they cast items.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MemberCardInfoVo.CardInfoVo.class, new NewCardInfoItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment,_mActivity)
                .putTag(R.id.tag_fragment,this);
        recyclerView.setAdapter(adapter);

        backImage.setOnClickListener(this::onBackClick);
        backBlackImage.setOnClickListener(this::onBlackBackClick);

        adapter.setOnItemClickListener(this::onCardItemClick);

        alipayLayout.setOnClickListener(this::onAlipaySelected);
        wechatLayout.setOnClickListener(this::onWechatSelected);

        confirmText.setOnClickListener(this::onConfirmClick);

        monthCouponObtainText.setOnClickListener(this::onMonthCouponClick);

        weekCouponTipsText.setOnClickListener(this::onWeekCouponTipsClick);


        // Runs after the listener is attached, so onAlipaySelected fires, sets pageId to 1 by
        // default and marks that row. Moving this call above the setOnClickListener calls would
        // leave pageId unset.
        alipayLayout.performClick();
    }






    /**
     * Requests payment data for selectedCardId and the chosen pageId, showing the loading state
     * between onBefore and onAfter. An OK reply with data goes to the base class's doPay, and a
     * failed state shows its message. A null reply or null data does nothing.
     */
    private void requestPayInfo() {
        if (mViewModel != null) {
            mViewModel.getMemberCardPayInfo(selectedCardId,pageId, new ResultCallback<PayInfoVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(PayInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                doPay(data.getData());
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
     * Claims the monthly coupon without reloading the cards. On success the button takes the same
     * grey, unclickable claimed look that loadMemberCard gives month_status 2. A failed state
     * shows the server message, and there is no loading indicator.
     */
    private void claimMonthCoupon(){
        if (mViewModel != null) {
            mViewModel.getMouthCoupon(new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showSuccess("领取成功");
                            monthCouponObtainText.setText("已领");
                            monthCouponObtainText.setTextColor(Color.parseColor("#FFFFFF"));
                            monthCouponObtainText.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                            monthCouponObtainText.setClickable(false);
                        } else {
                            ToastUtils.showError(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Logged in: the spinner stops when the refresh returns, a failure shows its message, and a
     * no-login reply logs out locally and runs checkLogin. Logged out: the spinner stops at once
     * and the header shows the guest state. Either way the card info is reloaded without a
     * status-change notice.
     */
    private void refreshData() {
        if (UserInfoModel.getInstance().isLogined()) {
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuccess(BaseVo data) {

                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        if (data != null) {
                            // A no-login reply clears the local login and lets checkLogin react;
                            // other replies need nothing more, because the card reload is issued
                            // separately.
                            if (data.isNoLogin()) {
                                UserInfoModel.getInstance().logout();
                                checkLogin();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        ToastUtils.showError(_mActivity, message);
                    }
                });
            }
        } else {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            updateUserInfo();
        }

        // Called in both branches right after the user refresh is requested, not from its
        // callback. Passing false means no status-change event can be posted.
        loadMemberCard(false);
    }


    private void onCouponGameClick(View view){
        openMemberAgreement();
    }

    private void onBackClick(View view){
        pop();
    }
    private void onBlackBackClick(View view){
        pop();
    }

    /**
     * Single selection: the tapped position is marked and its id stored in selectedCardId, every
     * other card is unmarked, and the whole list is redrawn. Taps on non-card items are ignored.
     */
    private void onCardItemClick(View itemView, int position, Object item) {
        if (item instanceof MemberCardInfoVo.CardInfoVo) {
            List<Object> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    ((MemberCardInfoVo.CardInfoVo) items.get(i)).setSelect(true);
                    selectedCardId = ((MemberCardInfoVo.CardInfoVo) items.get(i)).getId();
                } else {
                    ((MemberCardInfoVo.CardInfoVo) items.get(i)).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * pageId is the inherited field that requestPayInfo sends. This row sets it to 1 and the other
     * row to 2, and each swaps the two check icons.
     */
    private void onAlipaySelected(View view) {
        pageId = 1;
        alipayCheckImage.setImageResource(R.mipmap.ic_buy_selected);
        wechatCheckImage.setImageResource(R.mipmap.ic_buy_unselect);
    }

    private void onWechatSelected(View view) {
        pageId = 2;
        alipayCheckImage.setImageResource(R.mipmap.ic_buy_unselect);
        wechatCheckImage.setImageResource(R.mipmap.ic_buy_selected);
    }

    /**
     * Purchase goes ahead only for a logged-in user with a non-empty ID card and real name whose
     * adult flag is exactly "yes". Missing name or ID opens CertificationFragment, and any other
     * adult value shows a warning. A logged-out user or null user info gets no response at all.
     */
    private void onConfirmClick(View view){

        if (UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            if (userInfo != null) {
                if (TextUtils.isEmpty(userInfo.getId_card()) || TextUtils.isEmpty(userInfo.getReal_name())) {
                    //去完成实名认证
                    startFragment(CertificationFragment.newInstance());
                    return;
                }

                if ("yes".equals(userInfo.getAdult())) {
                    //已成年
                    requestPayInfo();
                } else {
                    ToastUtils.showWarning("满18岁用户才能购买！");
                    return;
                }
            }
        }

    }

    private void onMonthCouponClick(View view){
        claimMonthCoupon();
    }

    private void onWeekCouponTipsClick(View view){
        openMemberAgreement();
    }



    /**
     * The view argument is unused. The dialog is dismissed only when it exists and is showing, so
     * repeated taps do nothing extra.
     */
    private static void dismissDialog(BottomDialog dialog, View view) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    private void onDialogCouponClick(View view){
        openMemberAgreement();
    }

    /**
     * Fetches card info and chooses a panel: status 1 fills the opened panel, and any other status
     * lists every card with the first preselected. An empty or null card list changes no views,
     * and a non-OK reply shows its message. With is_show_notice true, an EventBus message with
     * code 20077 is posted only if an earlier reply exists and its status differs.
     */
    private void loadMemberCard(boolean is_show_notice){
        if (mViewModel != null) {
            mViewModel.memberCardInfo(new ResultCallback<MemberCardInfoVo>() {
                @Override
                public void onSuccess(MemberCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {

                            if (is_show_notice) {
                                if (memberCardData != null) {
                                    if (memberCardData.getStatus() != data.getData().getStatus()) {
                                        EventBus.getDefault().post(new EventMessage<>(20077));
                                    }
                                }
                            }

                            // Stored before the card list is checked, so the agreement URL and the
                            // next status comparison use this reply even when it has no cards.
                            memberCardData = data.getData();



                            if (data.getData().getCard_info() != null && data.getData().getCard_info().size() > 0) {
                                if (data.getData().getStatus() == 1) {
                                    //已开通

                                    for (int i = 0; i < data.getData().getCard_info().size(); i++) {
                                        MemberCardInfoVo.CardInfoVo cardInfoVo = data.getData().getCard_info().get(i);
                                        if (cardInfoVo.getId() == data.getData().getCard_id()) {
                                            cardInfoVo.setOpen(true);
                                            selectedCard = cardInfoVo;
                                            //显示已开通
                                            adapter.clear();
                                            adapter.addItem(cardInfoVo);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    // The opened panel replaces the purchase panel even when no
                                    // card matched card_id. In that case the details below come
                                    // from whatever an earlier load left in selectedCard, or stay
                                    // unfilled if it is null.
                                    openLayout.setVisibility(View.VISIBLE);
                                    unopenLayout.setVisibility(View.GONE);

                                    if (selectedCard != null) {
                                        // The bold span 0 to 6 covers the six-character label, the
                                        // middle dot through the full-width colon; the two lines
                                        // below have labels of the same length and reuse that
                                        // range.
                                        SpannableStringBuilder vipText = new SpannableStringBuilder("\u00b7自动到账："+selectedCard.getDay()+"天会员时长");
                                        vipText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        vipDayText.setText(vipText);

                                        // The total multiplies the rebate amount by its count, so
                                        // amount 5 with num 4 shows a total of 20.
                                        SpannableStringBuilder vipCouponText  = new SpannableStringBuilder("\u00b7一次到账："+selectedCard.getRebate().getAmount()+"元无门槛券x"+selectedCard.getRebate().getNum()+"，总价值"+selectedCard.getRebate().getAmount()* selectedCard.getRebate().getNum()+"元");
                                        vipCouponText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        OpenVipFragment.this.vipCouponText.setText(vipCouponText);

                                        SpannableStringBuilder monthCouponText = new SpannableStringBuilder("\u00b7每月礼券："+selectedCard.getMonth().getAmount()+"元无门槛券x1，总价值"+selectedCard.getMonth().getAmount() * selectedCard.getMonth().getNum()+"元");
                                        monthCouponText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        OpenVipFragment.this.monthCouponText.setText(monthCouponText);


                                        // Spans are placed by length: a 3-character prefix, then
                                        // the expiry, then a 5-character run, then 6 characters
                                        // that also go bold red. With a 10-character expiry the
                                        // first span covers 3 to 13 and the second 18 to 24.
                                        SpannableStringBuilder timeoutText = new SpannableStringBuilder("*截至"+data.getData().getExpiry()+"，每月礼券仅限每月1日领取，过期不补，需及时领取");
                                        timeoutText.setSpan(new StyleSpan(Typeface.BOLD), 3, 3+data.getData().getExpiry().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        timeoutText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, 3+data.getData().getExpiry().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        timeoutText.setSpan(new StyleSpan(Typeface.BOLD), 3+data.getData().getExpiry().length()+5, 3+data.getData().getExpiry().length()+11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        timeoutText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3+data.getData().getExpiry().length()+5, 3+data.getData().getExpiry().length()+11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);




                                        OpenVipFragment.this.expiryTipsText.setText(timeoutText);

                                        // The small coupon cards repeat the rebate and monthly
                                        // figures as bare numbers, plus their validity in days.
                                        weekCouponPriceText.setText(String.valueOf(selectedCard.getRebate().getAmount()));
                                        weekCouponCountText.setText(selectedCard.getRebate().getNum()+"张");
                                        weekCouponTimeText.setText("领取"+selectedCard.getRebate().getExpiry()+"日有效");

                                        monthCouponPriceText.setText(String.valueOf(selectedCard.getMonth().getAmount()));
                                        monthCouponTimeText.setText("领取"+selectedCard.getMonth().getExpiry()+"日有效");

                                    }

                                    // The claim button's look follows month_status: 0 and 2 are
                                    // grey and unclickable with different labels, and 1 is yellow
                                    // and clickable. Any other value leaves the button as the
                                    // previous load or the layout set it.
                                    if (data.getData().getMonth_status() == 0) {
                                        //0未到时间，1可领取，2已领取
                                        monthCouponObtainText.setText("未到时间");
                                        monthCouponObtainText.setTextColor(Color.parseColor("#FFFFFF"));
                                        monthCouponObtainText.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                                        monthCouponObtainText.setClickable(false);
                                    } else if (data.getData().getMonth_status() == 1) {
                                        monthCouponObtainText.setText("领取");
                                        monthCouponObtainText.setTextColor(Color.parseColor("#593A25"));
                                        monthCouponObtainText.setBackgroundResource(R.drawable.shape_ffd45a_5_radius);
                                        monthCouponObtainText.setClickable(true);
                                    } else if (data.getData().getMonth_status() == 2) {
                                        monthCouponObtainText.setText("已领");
                                        monthCouponObtainText.setTextColor(Color.parseColor("#FFFFFF"));
                                        monthCouponObtainText.setBackgroundResource(R.drawable.shape_adadad_5_radius);
                                        monthCouponObtainText.setClickable(false);
                                    }

                                } else {
                                    // Not opened: the first card is preselected and its id stored,
                                    // so confirming without a tap still names a card. The whole
                                    // list goes to the adapter and the purchase panel is shown.
                                    data.getData().getCard_info().get(0).setSelect(true);
                                    selectedCardId = data.getData().getCard_info().get(0).getId();
                                    adapter.setDatas(data.getData().getCard_info());
                                    adapter.notifyDataSetChanged();

                                    openLayout.setVisibility(View.GONE);
                                    unopenLayout.setVisibility(View.VISIBLE);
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
     * A logged-in user with stored info gets their avatar blurred with a radius of three times the
     * screen density (density 2.75 gives (int) 8.25 = 8), plus their username. Otherwise a guest
     * icon and a login prompt are shown. Both branches set the same validity note.
     */
    private void updateUserInfo(){
        if (UserInfoModel.getInstance().isLogined() && UserInfoModel.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();

            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {

                Glide.with(_mActivity).asBitmap().load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign).error(R.mipmap.ic_user_login_new_sign)
                        .transform(new BlurTransform(_mActivity, (int)( DisplayUtils.getDensity(_mActivity)*3f)))
                        .into(userIcon);
            } else {
                userIcon.setImageResource(R.mipmap.ic_user_login_new_sign);
            }

            userNameText.setText("当前账号："+userInfo.getUsername());

            vipValidityText.setText("购买立即生效，生效期无法重复购买");

        } else {
            userIcon.setImageResource(R.mipmap.ic_user_login_new);
            userNameText.setText("当前账号：请先登录");
            vipValidityText.setText("购买立即生效，生效期无法重复购买");
        }
    }


    /**
     * Does nothing until a card reply with a non-empty url has been stored, so the link taps do
     * nothing before the first load succeeds.
     */
    private void openMemberAgreement(){
        if (memberCardData != null && !TextUtils.isEmpty(memberCardData.getUrl())) {
            BrowserActivity.start(_mActivity , memberCardData.getUrl());
        }
    }



    /**
     * After the base class handles the success, the cards reload with the notice flag on, so a
     * status change caused by this purchase posts the event.
     */
    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        loadMemberCard(true);
    }

    /**
     * Builds a bottom sheet with the benefits of the card whose id equals card_id, found among the
     * adapter's current items; the last match wins. If nothing matches, the text views keep their
     * layout text and the sheet still opens. The locals here share names with fields and hide them
     * inside this method.
     */
    public void showCardTipsDialog(int card_id) {

        BottomDialog dialog = new BottomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_open_vip_tips,null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        TextView equityDayText = dialog.findViewById(R.id.tv_equity_day);
        TextView equityCouponText = dialog.findViewById(R.id.tv_equity_coupon);
        TextView equityMouthCouponText = dialog.findViewById(R.id.tv_equity_mouth_coupon);
        TextView expiryTipsText = dialog.findViewById(R.id.tv_equity_expiry_tips);

        TextView weekCouponCountText = dialog.findViewById(R.id.tv_dialog_week_coupon_count);
        TextView weekCouponPriceText = dialog.findViewById(R.id.tv_dialog_week_coupon_price);
        TextView weekCouponTimeText = dialog.findViewById(R.id.tv_dialog_week_coupon_time);
        TextView weekCouponTipsText = dialog.findViewById(R.id.tv_dialog_week_coupon_tips);

        TextView monthCouponPriceText = dialog.findViewById(R.id.tv_dialog_mouth_coupon_price);
        TextView monthCouponTimeText = dialog.findViewById(R.id.tv_dialog_mouth_coupon_time);

        MemberCardInfoVo.CardInfoVo cardInfoVo = null;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MemberCardInfoVo.CardInfoVo item = (MemberCardInfoVo.CardInfoVo) adapter.getItems().get(i);

            if (item.getId() == card_id) {
                cardInfoVo = item;
            }
        }

        if (cardInfoVo != null) {
            SpannableStringBuilder vipText = new SpannableStringBuilder("\u00b7自动到账："+cardInfoVo.getDay()+"天会员时长");
            vipText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            equityDayText.setText(vipText);

            SpannableStringBuilder vipCouponText  = new SpannableStringBuilder("\u00b7一次到账："+cardInfoVo.getRebate().getAmount()+"元无门槛券x"+cardInfoVo.getRebate().getNum()+"，总价值"+cardInfoVo.getRebate().getAmount()* cardInfoVo.getRebate().getNum()+"元");
            vipCouponText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            equityCouponText.setText(vipCouponText);

            SpannableStringBuilder monthCouponText = new SpannableStringBuilder("\u00b7每月礼券："+cardInfoVo.getMonth().getAmount()+"元无门槛券x1，总价值"+cardInfoVo.getMonth().getAmount() * cardInfoVo.getMonth().getNum()+"元");
            monthCouponText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            equityMouthCouponText.setText(monthCouponText);


            // The wording is fixed, so the spans use constant offsets: 3 to 7 covers the four
            // characters after the prefix, and 12 to 18 is the same six-character run that the
            // opened panel locates by adding the expiry length.
            SpannableStringBuilder timeoutText = new SpannableStringBuilder("*截至生效期间，每月礼券仅限每月1日领取，过期不补，需及时领取");
            timeoutText.setSpan(new StyleSpan(Typeface.BOLD), 3, 3+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeoutText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, 3+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            timeoutText.setSpan(new StyleSpan(Typeface.BOLD), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeoutText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            expiryTipsText.setText(timeoutText);

            weekCouponPriceText.setText(String.valueOf(cardInfoVo.getRebate().getAmount()));
            weekCouponCountText.setText(cardInfoVo.getRebate().getNum()+"张");
            weekCouponTimeText.setText("领取"+cardInfoVo.getRebate().getExpiry()+"日有效");

            monthCouponPriceText.setText(String.valueOf(cardInfoVo.getMonth().getAmount()));
            monthCouponTimeText.setText("领取"+cardInfoVo.getMonth().getExpiry()+"日有效");
        }




        // The close icon dismisses the sheet, while the tips link opens the agreement and leaves
        // the sheet showing.
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog(dialog, v));

        weekCouponTipsText.setOnClickListener(this::onDialogCouponClick);

        dialog.show();

    }

    /**
     * Order matters here: the base setup runs first, and the status bar starts non-immersive to
     * match the hidden toolbar at offset 0. initViews must then assign the views before
     * updateUserInfo and loadMemberCard fill them. This first load passes false, so it posts no
     * status event.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        setImmersiveStatusBar(false);

        initViews();
        updateUserInfo();
        loadMemberCard(false);
    }
}
