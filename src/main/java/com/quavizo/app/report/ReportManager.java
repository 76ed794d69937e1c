/*
 * Fans app events out to a fixed list of report channels held by a lazily created singleton. Each
 * public report or dispatch method walks the list in the order the constructor built it and calls
 * the same method on every channel, which then decides by its own flags whether to act. Purchases
 * are also filtered by the last order id so a repeated order isn't reported twice in a row.
 */
package com.quavizo.app.report;

import android.content.Context;

import com.quavizo.app.App;
import com.quavizo.app.core.pay.PayResultVo;
import com.quavizo.app.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import signing.RequestSigner;

/**
 * 上报管理类
 */
public class ReportManager {
    private static volatile ReportManager instance = null;
    private List<ReportChannel> channels;

    /**
     * Starts empty, so the first purchase with a non-empty order id passes the duplicate check.
     */
    private String lastOrderId = "";

    /**
     * This order is the order in which every dispatch reaches the channels.
     */
    private ReportManager() {
        channels = new ArrayList<>();
        channels.add(FirstReportChannel.getInstance());
        channels.add(SecondReportChannel.getInstance());
        channels.add(ThirdReportChannel.getInstance());
        channels.add(BaiduReportChannel.getInstance());
        channels.add(FourthReportChannel.getInstance());
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化所有上报渠道
     *
     * @param context 上下文
     */
    public void initChannels(Context context) {
        // Each channel gets init before any report; the Baidu channel, for one, drops reports sent
        // before its init.
        if (channels != null && !channels.isEmpty()) {
            for (ReportChannel channel : channels) {
                channel.init(context);
            }
        }
    }

    /**
     * 上报移动登录
     *
     * @param uid      用户id
     * @param username 用户名称
     * @param tguid    玩家平台uid
     */
    public void reportMobileLogin(String uid, String username, String tguid) {
        dispatchLogin("mobile", uid, username, tguid);
    }

    public void dispatchLogin(String client, String uid, String username, String tguid) {
        if (channels != null && !channels.isEmpty()) {
            for (ReportChannel channel : channels) {
                channel.reportLogin(client, uid, username, tguid);
            }
        }
    }

    /**
     * 上报移动注册
     *
     * @param uid      用户id
     * @param username 用户名称
     * @param tguid    玩家平台uid
     */
    public void reportMobileRegister(String uid, String username, String tguid) {
        dispatchRegister("mobile", uid, username, tguid);
    }

    public void dispatchRegister(String client, String uid, String username, String tguid) {
        if (channels != null && !channels.isEmpty()) {
            for (ReportChannel channel : channels) {
                channel.reportRegister(client, uid, username, tguid);
            }
        }
    }

    /**
     * 上报支付
     *
     * @param payWay 支付方式
     * @param vo     支付结果
     */
    public void reportPurchase(String payWay, PayResultVo vo) {
        String uid = String.valueOf(UserInfoModel.getInstance().getUID());
        String gid = RequestSigner.getAppKey();
        // Trace for order A after order B: this check passes, dispatchPurchase checks again and
        // records A, and the line below records A once more; a second A is then skipped, but A, B,
        // A reports A twice, since only the latest id is kept.
        if (!lastOrderId.equals(vo.getOut_trade_no())) {
            dispatchPurchase("app_" + App.getInstance().getPackageName(), payWay, vo, uid, gid);
            lastOrderId = vo.getOut_trade_no();
        }
    }

    public void dispatchPurchase(String client, String payWay, PayResultVo vo, String uid, String gid) {
        if (channels != null && !channels.isEmpty()) {
            if (!lastOrderId.equals(vo.getOut_trade_no())) {
                for (ReportChannel channel : channels) {
                    channel.reportPurchase(client, payWay, vo, uid, gid);
                }
                lastOrderId = vo.getOut_trade_no();
            }
        }
    }

    /**
     * Each channel receives the consent value; what it does with it is up to that channel.
     */
    public void setPrivacyAllowed(boolean isAllowed) {
        if (channels != null && !channels.isEmpty()) {
            for (ReportChannel channel : channels) {
                channel.setPrivacyAllowed(isAllowed);
            }
        }
    }

    public void reportAppStart(Context context) {
        if (channels != null && !channels.isEmpty()) {
            for (ReportChannel channel : channels) {
                channel.reportAppStart(context);
            }
        }
    }
}
