/*
 * Shows a purchase screen for a card, lets the user pick one of two payment rows, and checks
 * identity and age before asking the view model for payment data. The card type, name, amount and
 * previous expiry time arrive as fragment arguments, and initView copies them into fields before
 * the views are bound. Once payment data comes back it goes to doPay. When afterPay runs, the card
 * info is fetched again, and the screen posts an event and closes only if the expiry time has
 * moved past the stored value.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.AbsPayBuyFragment;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.core.vm.user.VipMemberViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;

import callback.ResultCallback;

import utils.ToastUtils;

import event.EventMessage;

public class ProvinceCardBuyFragment extends AbsPayBuyFragment<VipMemberViewModel> {
    /**
     * The keys written here must match the keys initView reads back. cardExpiry is the user's
     * expiry time before the purchase and serves as the baseline for checkCardExpiry.
     */
    public static ProvinceCardBuyFragment newInstance(int cardType, String cardName, int amount, long cardExpiry) {
        ProvinceCardBuyFragment fragment = new ProvinceCardBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cardType", cardType);
        bundle.putString("cardName", cardName);
        bundle.putInt("amount", amount);
        bundle.putLong("cardExpiry", cardExpiry);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int cardType;
    private String cardName;
    private int amount;
    private long cardExpiry;

    private TextView tvUsername;
    private TextView tvCard;
    private TextView tvAmount;
    private RelativeLayout rlPayAlipay;
    private ImageView ivPayAlipay;
    private RelativeLayout rlPayWechat;
    private ImageView ivPayWechat;
    private TextView tvConfirm;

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
        return R.layout.fragment_province_card_buy;
    }

    @Override
    protected int getPayType() {
        return 3;
    }

    @Override
    protected void afterPay() {
        super.afterPay();
        checkCardExpiry();
    }

    private void checkCardExpiry() {
        // Nothing happens if the comparison fails or no onFailure is handled, so the screen stays
        // open. For example, a baseline of 1000 with 1000 returned keeps it open, while 2000
        // returned posts event 20081 and pops.
        if (mViewModel != null) {
            ((VipMemberViewModel) mViewModel).getMoneyCardInfo(new ResultCallback<MoneyCardInfoVo>() {
                @Override
                public void onSuccess(MoneyCardInfoVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        // a later expiry time means the card purchase went through
                        if (data.getData().getUser_card_expiry_time() > cardExpiry) {
                            EventBus.getDefault().post(new EventMessage<>(20081));
                            pop();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments the fields keep their defaults: 0 for the numbers and null for the
        // name. The order label would then read "订单：null".
        if (getArguments() != null) {
            cardType = getArguments().getInt("cardType");
            cardName = getArguments().getString("cardName");
            amount = getArguments().getInt("amount");
            cardExpiry = getArguments().getLong("cardExpiry");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("购买省钱卡");
        showSuccess();
        bindView();
    }

    private void bindView() {
        tvUsername = (TextView) findViewById(R.id.tv_username);
        tvCard = (TextView) findViewById(R.id.tv_card);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        rlPayAlipay = (RelativeLayout) findViewById(R.id.rl_pay_alipay);
        ivPayAlipay = (ImageView) findViewById(R.id.iv_pay_alipay);
        rlPayWechat = (RelativeLayout) findViewById(R.id.rl_pay_wechat);
        ivPayWechat = (ImageView) findViewById(R.id.iv_pay_wechat);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        // The username line is filled only when cached user info exists; otherwise it keeps the
        // layout's text.
        if (userInfo != null) {
            tvUsername.setText("用户名：" + userInfo.getUsername());
        }
        tvCard.setText("订单：" + cardName);
        tvAmount.setText(amount + "");

        rlPayAlipay.setOnClickListener(v -> {
            // pageId records the chosen payment row, 1 here and 2 for the other row, and is later
            // sent as the second argument of getMoneyCardPayInfo.
            pageId = 1;
            ivPayAlipay.setImageResource(R.mipmap.ic_buy_selected);
            ivPayWechat.setImageResource(R.mipmap.ic_buy_unselect);
        });
        rlPayWechat.setOnClickListener(v -> {
            pageId = 2;
            ivPayAlipay.setImageResource(R.mipmap.ic_buy_unselect);
            ivPayWechat.setImageResource(R.mipmap.ic_buy_selected);
        });
        // User info is read again on each click so that a certification finished in between is
        // seen. A click with no cached user info does nothing, and only an adult value of exactly
        // "yes" reaches the payment request.
        tvConfirm.setOnClickListener(v -> {
            UserInfoVo.DataBean userInfo1 = UserInfoModel.getInstance().getUserInfo();
            if (userInfo1 != null) {
                if (TextUtils.isEmpty(userInfo1.getId_card()) || TextUtils.isEmpty(userInfo1.getReal_name())) {
                    //未认证，请先进行实名身份认证
                    startFragment(CertificationFragment.newInstance());
                } else {
                    if ("yes".equals(userInfo1.getAdult())) {
                        requestPayInfo();
                    } else {
                        ToastUtils.show("满18岁用户才能购买！");
                    }
                }
            }
        });

        // The simulated click preselects the first row, so pageId is 1 and its icon is marked
        // before any confirm.
        rlPayAlipay.performClick();
    }

    private void requestPayInfo() {
        if (mViewModel != null) {
            ((VipMemberViewModel) mViewModel).getMoneyCardPayInfo(cardType, pageId, new ResultCallback<PayInfoVo>() {
                @Override
                public void onSuccess(PayInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                doPay(data.getData());
                            }
                        } else {
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }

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
            });
        }
    }


    @Override
    protected String getUmengPageName() {
        return "购买省钱卡";
    }
}
