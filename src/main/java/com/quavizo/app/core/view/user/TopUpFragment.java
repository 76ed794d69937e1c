/*
 * Lets the signed-in user buy platform coins: they pick a preset amount from a three-column grid
 * or type one, choose one of two payment channels, and confirm. Confirming (onClick) checks the
 * amount, then goes through payByChannel, which reads a per-user stored state to decide whether
 * the real-name check in payWithRealNameCheck is needed, and then requestPay asks the view model
 * for order details and hands them to the inherited doPay. The field amount is shared by the grid,
 * the text watcher, the focus listener and the button label. initView must set loginStateKey and
 * find the views before any refresh or payment callback touches them.
 */
package com.quavizo.app.core.view.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.CoinChooseAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.BillUrlVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.AbsPayBuyFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.currency.CurrencyMainFragment;
import com.quavizo.app.core.vm.user.TopUpViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import config.PayConfig;
import config.PrefsUtils;

import java.text.DecimalFormat;
import java.util.Arrays;

import callback.ResultCallback;

import utils.ToastUtils;

public class TopUpFragment extends AbsPayBuyFragment<TopUpViewModel> implements View.OnClickListener {

    /**
     * Prefs key built in initView from the current user's id, so each account keeps its own stored
     * auth state.
     */
    private String loginStateKey;

    /**
     * Starts false and is only set by refreshUserInfo from the id-card field, so before the first
     * user refresh a state-3 payment is sent to certification.
     */
    boolean realNameVerified = false;

    private TextView accountNameView;
    private TextView amountView; //平台币余额
    private TextView amountMantissaView; //平台币余额
    private RecyclerView coinRecyclerView; //充值平台币列表
    private EditText amountInput; //输入框
    private Button rechargeButton; //充值按钮
    private View spaceView;
    private ImageView noticeImage; //公告图
    private TextView rechargeBillView; //充值平台币账单
    private TextView gameBillView; //游戏充值账单
    private RelativeLayout alipayLayout; //支付宝
    private ImageView alipayIcon; //图标
    private RelativeLayout wechatLayout; //微信
    private ImageView wechatIcon; //图标

    private CoinChooseAdapter coinAdapter;

    /**
     * Amount text shown on the button and paid on confirm; empty means nothing chosen. Set by the
     * grid, cleared when the input gains focus, and replaced by typed text.
     */
    private String amount;

    /**
     * Must run after the layout is inflated. Alipay is selected at the end, so pageId is 1
     * whenever wechat is hidden by PayConfig.
     */
    private void bindView() {
        this.findViews();
        this.initList();

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAlipay();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWechat();
            }
        });

        if(PayConfig.isWechatPayEnabled()){
            wechatLayout.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
        }else{
            wechatLayout.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
        }
        selectAlipay();
    }

    /**
     * The recharge-bill view already opens CurrencyMainFragment, set in findViews. If the response
     * has a non-empty recharge bill URL, that listener is replaced with one that opens the URL in
     * the browser; the game-bill view only becomes clickable after a successful response.
     */
    private void loadBillUrls() {
        if (mViewModel != null) {
            mViewModel.billUrl(new ResultCallback<BillUrlVo>() {
                @Override
                public void onSuccess(BillUrlVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        if (!TextUtils.isEmpty(data.getData().getRecharge_bill_url())) {
                            rechargeBillView.setOnClickListener(v -> openRechargeBill(data, v));
                        }
                        gameBillView.setOnClickListener(v -> openGameBill(data, v));
                    }
                }

                private void openRechargeBill(BillUrlVo data, View v) {
                    BrowserActivity.start(_mActivity, data.getData().getRecharge_bill_url());
                }

                private void openGameBill(BillUrlVo data, View v) {
                    BrowserActivity.start(_mActivity, data.getData().getGame_bill_url());
                }
            });
        }
    }

    /**
     * After a verified payment request, the stored state becomes 1, so payByChannel skips this
     * check on later payments for the same user.
     */
    private void payWithRealNameCheck(String pid,float money) {
        if (realNameVerified) {
            requestPay(pid,money);
            PrefsUtils.putInt(loginStateKey, 1);
        } else {
            startFragment(CertificationFragment.newInstance());
        }
    }

    /**
     * pageId is the inherited field that onClick sends as the pay channel id: 1 here, 2 for
     * wechat.
     */
    private void selectAlipay() {
        pageId = 1;
        alipayLayout.setBackgroundResource(R.drawable.ts_shape_4e76ff_7_radius_with_line);
        wechatLayout.setBackgroundResource(R.drawable.shape_f2f2f2_7_radius_line);
        alipayIcon.setVisibility(View.VISIBLE);
        wechatIcon.setVisibility(View.GONE);
    }

    private void selectWechat() {
        pageId = 2;
        wechatLayout.setBackgroundResource(R.drawable.ts_shape_4e76ff_7_radius_with_line);
        alipayLayout.setBackgroundResource(R.drawable.shape_f2f2f2_7_radius_line);
        alipayIcon.setVisibility(View.GONE);
        wechatIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Preselects grid position 2 and sets amount to "100" so the button has a value before the
     * user does anything; this assumes that entry of coin_list is the 100 option.
     */
    private void initList() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);

        coinRecyclerView.setLayoutManager(gridLayoutManager);
        String[] coinList = getActivity().getResources().getStringArray(R.array.coin_list);
        coinAdapter = new CoinChooseAdapter(getActivity(), Arrays.asList(coinList));
        coinRecyclerView.setAdapter(coinAdapter);
        coinAdapter.setOnItemClickListener(((view, position, data) -> {
            onCoinSelected(coinList,view,position,data);
        }));
        coinAdapter.setSelectedPosition(2);
        amount = "100";
        updateRechargeButton();
    }


    private void requestPay(String pid,float money) {
        if (mViewModel == null) {
            return;
        }
        // The loading indicator is shown in onBefore and hidden in onAfter. A non-OK state shows
        // the server message, and an OK state with null data does nothing.
        mViewModel.getPayInfo(pid, String.valueOf(money), new ResultCallback<PayInfoVo>() {
            @Override
            public void onSuccess(PayInfoVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            doPay(data.getData(), money);
                        }
                    } else {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                loading();
            }
        });
    }

    /**
     * Any stored state other than 1, 2 or 3 matches no case, so no payment is made.
     */
    private void payByChannel(String pid,float money){
        // states 1 and 2 skip the real-name check, 3 (default) requires it
        int authState = PrefsUtils.getInt(loginStateKey, 3);
        switch (authState) {
            case 1:
            case 2:
                requestPay(pid,money);
                break;
            case 3:
                payWithRealNameCheck(pid,money);
                break;
        }
    }

    private void findViews() {
        accountNameView = (TextView) findViewById(R.id.tv_accout_name);
        amountView = (TextView) findViewById(R.id.tv_amount);
        amountMantissaView = (TextView) findViewById(R.id.tv_amount_mantissa);
        coinRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_coin);
        amountInput = (EditText) findViewById(R.id.et_ptb_count);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        spaceView = findViewById(R.id.view_space);
        noticeImage = (ImageView) findViewById(R.id.iv_notice);
        rechargeBillView = (TextView) findViewById(R.id.tv_recharge_bill);
        gameBillView = (TextView) findViewById(R.id.tv_game_bill);

        alipayLayout = (RelativeLayout) findViewById(R.id.ll_recharge_alipay);
        alipayIcon = (ImageView) findViewById(R.id.iv_recharge_alipay);
        wechatLayout = (RelativeLayout) findViewById(R.id.ll_recharge_wechat);
        wechatIcon = (ImageView) findViewById(R.id.iv_recharge_wechat);

        // Any focus change, including clearFocus from onCoinSelected, runs onAmountFocusChanged.
        amountInput.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v,hasFocus));

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text, trimmed, replaces any grid choice in amount; clearing the field
                // leaves amount empty.
                if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    amount = "";
                } else {
                    amount = amountInput.getText().toString().trim();
                }
                updateRechargeButton();
            }
        });

        rechargeButton.setOnClickListener(this);
        findViewById(R.id.tv_tips).setOnClickListener(v -> onTipsClick(v));
        rechargeBillView.setOnClickListener(v->onCurrencyClick(v));

    }

    /**
     * The field is cleared first because clearing it fires afterTextChanged, which would reset
     * amount to empty; amount is set afterwards so the grid value stays. Entries are split on "@"
     * and the first part is the amount, e.g. "100@x" gives "100".
     */
    private void onCoinSelected(String[] coinList, View view, int position, Object data) {
        amountInput.getText().clear();
        amountInput.clearFocus();
        amount = coinList[position].split("@")[0];
        updateRechargeButton();
    }

    /**
     * Gaining focus clears the grid selection and amount, so a typed value and a grid value never
     * both apply. Losing focus only resets the background.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && coinAdapter != null) {
            amount = "";
            coinAdapter.clearSelection();
            amountInput.setBackgroundResource(R.drawable.shape_f1f7fe_7_radius_with_line_4e76ff);
        } else {
            amountInput.setBackgroundResource(R.drawable.shape_f1f7fe_7_radius);
        }
        updateRechargeButton();
    }

    private void onTipsClick(View view) {
        goKefuCenter();
    }

    private void onCurrencyClick(View view){
        startFragment(new CurrencyMainFragment());
    }


    public static TopUpFragment newInstance(){
        TopUpFragment fragment = new TopUpFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getPayType() {
        return 1;
    }

    /**
     * On success, refreshUserInfo re-reads the cached user, updating the real-name flag, account
     * name and balance.
     */
    private void refreshUserData2() {
        if (mViewModel != null) {
            mViewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    showSuccess();
                    refreshUserInfo();
                }
            });
        }
    }

    /**
     * Two balance fields are added and formatted to two decimals. For 12.5 + 0, "12.50" shows as
     * "12" with ".50" in the smaller view; for 100 + 0, "100.00" contains ".00", so the whole
     * string goes into amountView and the mantissa is hidden.
     */
    private void showBalance(UserInfoVo.DataBean user) {
        DecimalFormat format = new DecimalFormat("0.00");
        String balance = format.format(user.getPingtaibi() + user.getPtb_dc());

        if (balance.contains(".00")) {
            amountMantissaView.setVisibility(View.GONE);
            amountView.setText(balance);
        } else {
            amountMantissaView.setVisibility(View.VISIBLE);
            String[] results = balance.split("\\.");
            if (results.length > 1) {
                amountView.setText(String.valueOf(results[0]));
                amountMantissaView.setText("." + results[1]);
            } else if (results.length == 1) {
                amountMantissaView.setVisibility(View.GONE);
                amountView.setText(String.valueOf(results[0]));
            } else {
                amountMantissaView.setVisibility(View.GONE);
                amountView.setText(balance);
            }
        }
    }

    private void updateRechargeButton() {
        if (TextUtils.isEmpty(amount)) {
            rechargeButton.setText("确认支付");
        } else {
            rechargeButton.setText("确认支付：" + amount);
        }
    }

    /**
     * Clears the typed amount so a later confirm falls back to amount, then refreshes the balance.
     */
    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        if(amountInput != null){
            amountInput.getText().clear();
            amountInput.clearFocus();
        }
        refreshUserData2();
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_top_up;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        loginStateKey = "TOP_UPSP_REAL_NAME_STATE" + UserInfoModel.getInstance().getUID();

        initActionBackBarAndTitle("充值平台币");

        bindView();
        refreshUserData2();
        loadBillUrls();
    }

    @Override
    public void onClick(View v) {

        // A non-empty input overrides amount. For input "5", 5 < 10 shows the minimum-amount
        // warning. Text that does not parse as a float throws; the exception is caught and
        // printed, and no toast is shown.
        if(v.getId() == R.id.btn_recharge){

            String shortAmount = amountInput.getText().toString().trim();
            if(TextUtils.isEmpty(amount) && TextUtils.isEmpty(shortAmount)){
                ToastUtils.showWarning(_mActivity,"请输入充值钱包数量");
                return;
            }
            if (!TextUtils.isEmpty(shortAmount)) {
                amount = shortAmount;
            }
            try{
                float account = Float.parseFloat(amount);
                if(account <= 0){
                    ToastUtils.showWarning(_mActivity,"请输入正确的钱包数量！");
                    return;
                }
                if(account < 10){
                    ToastUtils.showWarning(_mActivity,"钱包数量10个起充！");
                    return;
                }
                // The amount is parsed again here, so the value sent matches the one that passed
                // the checks above.
                if(super.checkLogin()){
                    payByChannel(String.valueOf(pageId),Float.parseFloat(amount));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        refreshUserInfo();
    }

    @Override
    protected String getUmengPageName() {
        return "平台币钱包";
    }


    /**
     * Any non-empty id-card value counts as real-name verified.
     */
    public void refreshUserInfo(){
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        if(user.getId_card() != null && !user.getId_card().isEmpty() ){
            realNameVerified = true;
        }else{
            realNameVerified = false;
        }

        accountNameView.setText("当前账号："+user.getUsername());
        showBalance(user);

    }

}
