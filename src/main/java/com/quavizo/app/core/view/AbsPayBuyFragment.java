package com.quavizo.app.core.view;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.pay.PayResultVo;
import com.quavizo.app.core.vm.AdAuthService;
import com.quavizo.app.report.AllDataReportAgency;
import com.quavizo.app.report.ReportManager;
import com.quavizo.app.report.TouTiaoSdkAgency;

import pay.PayStandIn;

/**
 * Base of the screens that buy something: the pay channel the user picked ({@link #pageId}), {@link #doPay} to
 * pay an order the server made through that channel, {@link #afterPay()} after each pay answer and
 * {@link #onPaySuccess()} once it is paid.
 */
public abstract class AbsPayBuyFragment<T extends AbsViewModel> extends BaseFragment<T> {

    /** The pay channel: 1 Alipay, 2 WeChat. */
    protected int pageId = 1;

    /** What this screen buys (1 platform coins, 3 a card), given with each order; its outcome comes back with it. */
    protected abstract int getPayType();

    /** Called after each pay answer of this screen, paid or not. */
    protected void afterPay() {
    }

    /** Called once an order of this screen is paid. */
    protected void onPaySuccess() {
    }

    /** Reports a paid order to the attribution reports, with its pay channel as the way it was paid. */
    private void reportPurchase(PayResultVo result) {
        String payWay = String.valueOf(pageId);
        ReportManager.getInstance().reportPurchase(payWay, result);
        AllDataReportAgency.getInstance().reportPayment(payWay, result);
        TouTiaoSdkAgency.getInstance().reportPurchase(payWay, result);
    }

    /** Pays {@code data} for the amount it states. */
    public void doPay(PayInfoVo.DataBean data) {
        doPay(data, data.getAmount());
    }

    /** Pays {@code data} for {@code money} yuan through the channel in {@link #pageId}. */
    public void doPay(PayInfoVo.DataBean data, float money) {
        PayStandIn.pay(_mActivity, pageId, getPayType(), data.getOut_trade_no(), money, (payType, paid) -> {
            if (paid) {
                reportPurchase(new PayResultVo(data.getOut_trade_no(), String.valueOf(money)));
            }
            if (payType != getPayType() || !isAdded()) {
                return;
            }
            if (paid) {
                // the channel the paid order came through, for the ad attribution
                new AdAuthService().getPayTgid(data.getOut_trade_no(), null);
                onPaySuccess();
            }
            afterPay();
        });
    }
}
