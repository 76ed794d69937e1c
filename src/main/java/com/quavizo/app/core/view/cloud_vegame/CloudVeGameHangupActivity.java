/*
 * Hosts one cloud-streamed game session run by VeGameEngine and, once play starts, registers it
 * with the app server as a hang-up session and asks the cloud pod for session mode 1. onCreate
 * reads the launch extras, builds the loading screen, the floating button and the menu, prepares
 * the engine unless a shared flag says it is ready, then asks the view model for a token whose
 * keys go into a GamePlayConfig handed to VeGameEngine.start. The engine then reports back through
 * this activity's listener methods: queue updates, onServiceInit for the clarity, pod-control,
 * text-input and message-channel services, onPlaySuccess, errors and pod exit. Two Timer tasks
 * drive the loading bar, 0 to 80 while connecting and 80 to 100 after play succeeds, and they
 * share the progress and timer fields with the callbacks that cancel them. finish is overridden to
 * stop the engine, so any exit that ends in finish also ends the stream.
 */
package com.quavizo.app.core.view.cloud_vegame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.volcengine.androidcloud.common.log.AcLog;
import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;
import com.volcengine.cloudcore.common.mode.QueueInfo;
import com.volcengine.cloudgame.GamePlayConfig;
import com.volcengine.cloudgame.VeGameEngine;
import com.volcengine.cloudphone.apiservice.GamePodControlService;
import com.volcengine.cloudphone.apiservice.IMessageChannel;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.StreamProfileChangeCallBack;
import com.volcengine.cloudphone.apiservice.StreamProfileManager;
import com.volcengine.cloudphone.apiservice.outinterface.ICloudCoreManagerStatusListener;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserCloudPayActivity;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.core.vm.cloud.CloudViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import popup.PopupDialog;
import util.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.litepal.LitePal;

import callback.ResultCallback;

import utils.ToastUtils;

import dialog.BottomDialog;

import event.EventMessage;

/**
 * Serves as the engine's stream listener and game player listener, and as the click handler of the
 * VeGameFloatManager floating button, which opens or closes the in-game menu.
 */
public class CloudVeGameHangupActivity extends BaseActivity<CloudViewModel> implements IStreamListener, IGamePlayerListener, VeGameFloatManager.OnClick {
    /**
     * Log tag for every log line here; it differs from the class name, so search the logs for this
     * value.
     */
    private final String TAG = "VeGameEngineActivity";

    /**
     * Server-side game id, sent as gameid to startHangup and built into the debug object key;
     * gameId is the separate id passed to the engine builder.
     */
    protected String ts_gameId;
    protected String gameId;
    protected String gameName;
    /**
     * Empty means a new session that queues with queuePriority and registers a hang-up after play
     * succeeds; a non-empty value is sent as the reservation and skips that registration.
     */
    protected String reservedId = "";
    protected String icon;
    protected String otherName;
    protected String gid;
    /**
     * Last orientation reported by onConfigurationChanged; nothing else here writes it.
     */
    int myOrientation = 1;
    TextView tv_bar;
    ProgressBar progress_bar;
    /**
     * Percent shown by the loading bar, changed on Timer threads and drawn through runOnUiThread;
     * the first timer stops at 80 and the second at 100.
     */
    int progress = 0;
    /**
     * Loading overlay; the last tick of the second timer hides it and every failure path makes it
     * visible again with an error text.
     */
    ConstraintLayout ll_content_layout;
    /**
     * 切换清晰度
     */
    private StreamProfileManager mClarityService;
    /**
     * 离线挂机
     */
    private GamePodControlService mGamePodControlService;
    /**
     * 多端文本同步
     */
    private LocalInputManager mLocalInputManager;

    //容器
    private FrameLayout mContainer;

    /**
     * 游戏配置
     */
    private GamePlayConfig mGamePlayConfig;
    private GamePlayConfig.Builder mBuilder;

    /**
     * Queue banner, made visible by onQueueUpdate and hidden by onQueueSuccessAndStart.
     */
    LinearLayoutCompat lin_line_up;

    TextView tv_lineup;
    private IMessageChannel mMessageChannel;
    /**
     * Main in-game menu wrapping contentView; rebuilt on every configuration change and set to
     * null in onDestroy, after which onMyClick and showMenu return early.
     */
    PopupDialog popWindowDicker;
    /**
     * 菜单
     */
    View contentView;
    /**
     * 网络状态
     */
    private TextView network_state;
    /**
     * 清晰度
     */
    private TextView tv_hd;
    /**
     * Falls back to 99 when the launch intent has no queuePriority extra; only used when
     * reservedId is empty.
     */
    protected int queuePriority;
    /**
     * Holds whichever loading timer is current; the tasks call cancel on this field when they run,
     * so they cancel the timer stored here at that moment.
     */
    Timer timer;

    /**
     * Starts an unreserved session: reservedId is written as an empty string, so the activity
     * queues with queuePriority instead of passing a reservation.
     */
    public static void newInstance(Activity activity, String gid, String ts_gameId, String gameId, String icon, String gameName, String otherName, int queuePriority) {
        Intent intent = new Intent(activity, CloudVeGameHangupActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ts_gameId", ts_gameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", icon);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("reservedId", "");
        intent.putExtra("queuePriority", queuePriority);
        activity.startActivity(intent);
    }

    /**
     * Same launch as the other overload but with a reservation; an empty reservedId behaves
     * exactly like the other overload. Both overloads write every extra that onCreate reads, so
     * reservedId is never null for these launches.
     */
    public static void newInstance(Activity activity, String gid, String ts_gameId, String gameId, String icon, String gameName, String otherName, String reservedId, int queuePriority) {
        Intent intent = new Intent(activity, CloudVeGameHangupActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ts_gameId", ts_gameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", icon);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("reservedId", reservedId);
        intent.putExtra("queuePriority", queuePriority);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_vegame;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are copied into fields before super.onCreate runs, so they are set before the
        // base class setup and before bindView uses gameName, otherName and icon.
        gid = getIntent().getStringExtra("gid");
        ts_gameId = getIntent().getStringExtra("ts_gameId");
        gameId = getIntent().getStringExtra("gameId");
        icon = getIntent().getStringExtra("icon");
        gameName = getIntent().getStringExtra("gameName");
        otherName = getIntent().getStringExtra("otherName");
        reservedId = getIntent().getStringExtra("reservedId");
        queuePriority = getIntent().getIntExtra("queuePriority", 99);
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        showSuccess();
        // Hides the status and navigation bars; the sticky immersive flag lets a swipe reveal them
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // bindView creates the views and the first loading timer that the token callback and
        // engine callbacks touch, and initVeGameEngine runs before initData leads to
        // VeGameEngine.start.
        bindView();
        initVeGameEngine();
        initData();


    }

    /**
     * 初始化SDK
     */
    private void initVeGameEngine() {

        // The flag lives in AppGlobals and outlives this activity, so after a prepare has reported
        // status 2, later sessions skip prepare, listener registration and the debug switch.
        if (AppGlobals.veGameEnginePrepared) {
            return;
        }

        VeGameEngine gameEngine = VeGameEngine.getInstance();

        gameEngine.prepare(getApplication());

        gameEngine.addCloudCoreManagerListener(new ICloudCoreManagerStatusListener() {
            @Override
            public void onPrepared() {
                // Only engine status 2 marks the engine prepared; any other status clears the flag
                // so the next launch prepares again.
                if (gameEngine.getStatus() == 2) {
                    AppGlobals.veGameEnginePrepared = true;
                } else {
                    AppGlobals.veGameEnginePrepared = false;
                }

                AcLog.d("VeGameEngine", "onPrepared :" + gameEngine.getStatus());
            }

            @Override
            public void onInitialed() {
            }
        });
        VeGameEngine.setDebug(true);
    }

    private void bindView() {
        mContainer = findViewById(R.id.container);
        lin_line_up = findViewById(R.id.lin_line_up);
        tv_lineup = findViewById(R.id.tv_lineup);
        ll_content_layout = findViewById(R.id.ll_content_layout);
        progress_bar = findViewById(R.id.progress_bar);
        tv_bar = findViewById(R.id.tv_bar);
        // First loading timer: every 100 ms it adds 2 percent while below 80, so 80 is reached
        // after 40 ticks, about 4 s; the next tick shows 80 and cancels. The bar then waits at 80
        // until onPlaySuccess or an error.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progress < 80) {
                    progress += 2;
                    runOnUiThread(() -> {
                        tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                        progress_bar.setProgress(progress);
                    });
                } else {
                    runOnUiThread(() -> {
                        tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                        progress_bar.setProgress(progress);
                    });
                    // Cancelling from inside the task stops later runs; the runOnUiThread just
                    // posted still draws the final 80.
                    timer.cancel();
                }
            }
        }, 0, 100);
        ShapeableImageView roundedImageViewCenter = findViewById(R.id.icon);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_other = findViewById(R.id.tv_other);
        tv_name.setText(gameName);
        tv_other.setText(otherName);
        Glide.with(this)
                .load(icon)
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .into(roundedImageViewCenter);
        // Creates and shows the floating button with a 0ms label that onDetectDelay later updates;
        // clicks come back to onMyClick. onConfigurationChanged repeats these calls.
        VeGameFloatManager.getInstance(this).createFloat();
        VeGameFloatManager.getInstance(this).setImgResource(R.mipmap.ic_fragment_cloud_vegame_2);
        VeGameFloatManager.getInstance(this).setText("0ms");
        VeGameFloatManager.getInstance(this).showFloat();
        VeGameFloatManager.getInstance(this).setMyClickListener(this);

        // The menu is inflated with no parent and kept in contentView so callbacks can update
        // network_state and tv_hd while the menu is hidden.
        contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_cloud_vegame_menu, null);
        network_state = contentView.findViewById(R.id.network_state);
        tv_hd = contentView.findViewById(R.id.tv_hd);
        contentView.findViewById(R.id.kefu).setOnClickListener(v -> {
            FragmentHolderActivity.startFragmentInActivity(this, new NewKefuCenterFragment(), true);
        });
        //清晰度
        tv_hd.setOnClickListener(v -> {
            View hdview = LayoutInflater.from(this)
                    .inflate(R.layout.pop_cloud_vegame_hdmenu, null);
            // A new clarity dialog is built on each tap. The four choices request stream profile
            // ids 2, 6, 14 and 16; tv_hd and hd_type only change later, when the clarity listener
            // reports the switch finished.
            PopupDialog dialog = new PopupDialog.Builder(this)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .setView(hdview)
                    .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .create();
            // Until onServiceInit has set mClarityService, a choice leaves the stream unchanged
            // but still closes the dialog.
            hdview.findViewById(R.id.tv_hd1).setOnClickListener(v1 -> {
                //流畅
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(2);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            hdview.findViewById(R.id.tv_hd2).setOnClickListener(v1 -> {
                //标清
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(6);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            hdview.findViewById(R.id.tv_hd3).setOnClickListener(v1 -> {
                //高清
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(14);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            hdview.findViewById(R.id.tv_hd4).setOnClickListener(v1 -> {
                //超清
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(16);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            dialog.showAtLocation(hdview, Gravity.CENTER, 0, 0);
        });
        // Built once here; onMyClick toggles it and showMenu places it beside the floating button.
        popWindowDicker = new PopupDialog.Builder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(contentView)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
        //退出游戏
        contentView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            // Stops only while the engine reports playing; the overridden finish calls stop again
            // regardless.
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        });
    }

    /**
     * Shown for the back key: confirm dismisses the dialog, stops a playing engine and finishes;
     * cancel only dismisses.
     */
    private void confirmExitGame() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_hold_exit, null);
        BottomDialog mDialog = new BottomDialog(this, view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        });
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        // Any exception from show is swallowed, so the dialog simply does not appear and the back
        // press does nothing else.
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches engine credentials for gid; success continues into initGamePlayConfig and
     * VeGameEngine.start, failure cancels the first loading timer and shows the overlay with an
     * error text.
     */
    private void initData() {
        mViewModel.getVeToken(gid, new ResultCallback<VeTokenVo>() {
            @Override
            public void onBefore() {
                showSuccess();
            }

            @Override
            public void onSuccess(VeTokenVo veTokenVo) {
                initGamePlayConfig(veTokenVo);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFailure(String msg) {
                if (timer != null) {
                    timer.cancel();
                }
                ll_content_layout.setVisibility(View.VISIBLE);
                tv_bar.setText("加载失败,请退出后重试或联系客服");
            }
        });
    }


    /**
     * Turns the token reply into a GamePlayConfig and starts the engine with this activity as
     * player listener. When data or its result is missing it only shows an error toast and
     * returns, so the bar stays where the first timer stopped.
     */
    private void initGamePlayConfig(VeTokenVo veTokenVo) {
        if (veTokenVo.getData() == null || veTokenVo.getData().getResult() == null) {
            ToastUtils.showError("数据异常,稍后重试");
            return;
        }
        String ak = veTokenVo.getData().getResult().getAk();
        String sk = veTokenVo.getData().getResult().getSk();
        String token = veTokenVo.getData().getResult().getToken();
        String userId = veTokenVo.getData().getUid();
        // A logged-out user gets roundId "roundId_" and an empty get_extra; a logged-in user with
        // uid 123 gets "roundId_123" and a get_extra of the form 123_<user token>_ds.
        String roundId = "roundId_";
        String get_extra = "";
        Map<String, String> extra = new HashMap<>();
        if (UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            roundId = roundId + userInfo.getUid();
            get_extra = userInfo.getUid() + "_" + userInfo.getToken() + "_ds";
        }

        // Storage settings for the debug_info extra; this map is nested in debug_info as an
        // object, and Gson turns the whole debug_info map into one JSON string.
        Map<String, String> config = new HashMap<>();
        config.put("ak", ak);
        config.put("sk", sk);
        config.put("bucket", "batu_game");
        config.put("endpoint", "tos-cn-beijing.volces.com");
        config.put("region", "cn-beijing");
        config.put("ak", ak);
        map2Json(config);
        Map<String, Object> debug_info = new HashMap<>();
        debug_info.put("config", config);
        debug_info.put("schema", "btd_tos");
        // The object key is built from ts_gameId, so each server game id points to its own archive
        // name.
        debug_info.put("key", "test/batu_game_" + ts_gameId + ".zip");
        Gson gson = new Gson();
        String debug_json = gson.toJson(debug_info);
        extra.put("debug_info", debug_json);
        Log.d(TAG, "roundId: " + roundId);
        Log.d(TAG, "userId: " + userId);
        Log.d(TAG, "gameId: " + gameId);
        Log.d(TAG, "reservedId: " + reservedId);
        extra.put("get_extra", get_extra);
        extra.put("enable_browser", "true");

        // Starts on profile 14, the same value hd_type starts with, so the menu label matches
        // before any switch is reported.
        mBuilder = new GamePlayConfig.Builder();
        mBuilder.userId(userId).ak(ak).sk(sk).token(token)
                .container(mContainer) //渲染游戏的view容器
                .extra(extra)
                .roundId(roundId)
                .gameId(gameId)//游戏的gameId
                .videoStreamProfileId(14)//视频流配置
                .streamListener(this);//回调监听
        // reservedId and queuePriority are exclusive: a non-empty reservedId is sent and the queue
        // priority is left out, otherwise only the queue priority is sent. reservedId must be
        // non-null here.
        if (!reservedId.isEmpty()) {
            mBuilder.reservedId(reservedId);
        } else {
            mBuilder.queuePriority(queuePriority);
        }
        mGamePlayConfig = mBuilder.build();
        // Engine results come back through streamListener(this) and through the second argument,
        // both this activity.
        VeGameEngine.getInstance().start(mGamePlayConfig, this);


    }


    @Override
    public void finish() {
        // Stops the engine whether or not it is playing, so any exit that ends in finish also ends
        // the stream even when the caller did not stop it.
        VeGameEngine.getInstance().stop();
        super.finish();
    }


    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        AcLog.d(TAG, "[onConfigurationChanged] newConfig: " + newConfig.orientation);
        // Records the new orientation and forwards it to the engine before the base call.
        myOrientation = newConfig.orientation;
        //监听横竖屏
        VeGameEngine.getInstance().rotate(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        // The float and the whole menu are rebuilt here with the same setup as bindView, and
        // popWindowDicker is replaced; any change to the menu has to be made in both places.
        VeGameFloatManager.getInstance(this).createFloat();
        VeGameFloatManager.getInstance(this).setImgResource(R.mipmap.ic_fragment_cloud_vegame_2);
        VeGameFloatManager.getInstance(this).setText("0ms");
        VeGameFloatManager.getInstance(this).showFloat();
        VeGameFloatManager.getInstance(this).setMyClickListener(this);
        contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_cloud_vegame_menu, null);
        network_state = contentView.findViewById(R.id.network_state);
        tv_hd = contentView.findViewById(R.id.tv_hd);
        contentView.findViewById(R.id.kefu).setOnClickListener(v -> {
            FragmentHolderActivity.startFragmentInActivity(this, new NewKefuCenterFragment(), true);
        });
        tv_hd.setOnClickListener(v -> {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.pop_cloud_vegame_hdmenu, null);
            PopupDialog dialog = new PopupDialog.Builder(this)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .setView(view)
                    .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .create();
            view.findViewById(R.id.tv_hd1).setOnClickListener(v1 -> {
                //流畅
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(2);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_hd2).setOnClickListener(v1 -> {
                //标清
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(6);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_hd3).setOnClickListener(v1 -> {
                //高清
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(14);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_hd4).setOnClickListener(v1 -> {
                //超清
                if (mClarityService != null)
                    mClarityService.switchVideoStreamProfileId(16);
                if (dialog.getPopupWindow().isShowing()) {
                    dialog.dismiss();
                }
            });
            dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        popWindowDicker = new PopupDialog.Builder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(contentView)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
        contentView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        });
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }


    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        UserInfoModel.getInstance().isLogined();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        //收到该事件时结束游戏并退出
        if (eventMessage.getCode() == 30005) {
            // Event code 30005 ends the session from outside this screen: a playing engine is
            // stopped and the activity finishes.
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        }
    }

    /**
     * Called by the engine once its services exist; each getter may return null and each service
     * is wired only when present, so clarity switching, pod control and remote input do nothing
     * until this runs.
     */
    @Override
    public void onServiceInit() {
        AcLog.d(TAG, "[onServiceInit]");
        /* 消息通道初始化 */
        mMessageChannel = VeGameEngine.getInstance().getMessageChannel();
        // Each distinct payload opens BrowserCloudPayActivity once: it is compared with every
        // stored CloudPayMessage and saved after opening. Example: "A" arrives, is not stored,
        // opens the page and is saved; a later "A", even in a later session, matches and is
        // dropped.
        if (mMessageChannel != null) {
            mMessageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    String msg = message.getPayload();
                    AcLog.d(TAG, "[onReceiveMessage] message: " + message);
                    AcLog.d(TAG, "[onReceiveMessage] message: " + msg);
                    // Empty payloads return before any database read.
                    if (msg.isEmpty()) {
                        return;
                    }
                    // Loads every stored message for each incoming payload; the table grows by one
                    // row per distinct payload.
                    List<CloudPayMessage> messages = LitePal.findAll(CloudPayMessage.class);
                    if (messages == null || messages.isEmpty()) {
                        BrowserCloudPayActivity.newInstance(CloudVeGameHangupActivity.this, msg, true, true);
                        new CloudPayMessage(msg).save();
                    } else {
                        boolean isNotEquals = true;
                        for (CloudPayMessage storedMessage : messages) {
                            if (msg.equals(storedMessage.getMessage())) {
                                isNotEquals = false;
                                break;
                            }
                        }
                        if (isNotEquals) {
                            BrowserCloudPayActivity.newInstance(CloudVeGameHangupActivity.this, msg, true, true);
                            new CloudPayMessage(msg).save();
                        }
                    }

                }

                @Override
                public void onReceiveBinaryMessage(IMessageChannel.IChannelBinaryMessage message) {
                }

                @Override
                public void onSentResult(boolean success, String messageId) {
                    AcLog.d(TAG, "[onSentResult] success: " + success + ", messageId: " + messageId);
                }

                @Override
                public void onRemoteOnline(String userId) {
                    AcLog.d(TAG, "[onRemoteOnline] channelUid: " + userId);
                }

                @Override
                public void onRemoteOffline(String userId) {
                    AcLog.d(TAG, "[onRemoteOffline] channelUid: " + userId);
                }

                @Override
                public void ready() {
                    AcLog.d(TAG, "[ready]");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    AcLog.d(TAG, "[onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
                }

            });
        }
        /* 切换清晰度服务初始化 */
        mClarityService = VeGameEngine.getInstance().getClarityService();
        if (mClarityService != null) {
            mClarityService.setStreamProfileChangeListener(new StreamProfileChangeCallBack() {
                @Override
                public void onVideoStreamProfileChange(boolean isFinish, int videoStreamProfileId, int hd_type) {
                    // On a finished switch the reported hd_type, not videoStreamProfileId, is
                    // stored for showMenu; 2, 14 and 16 have their own labels and any other value,
                    // including 6, gets the default label.
                    if (isFinish) {
                        CloudVeGameHangupActivity.this.hd_type = hd_type;
                        if (tv_hd != null) {
                            switch (hd_type) {
                                case 2:
                                    tv_hd.setText("流畅");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至流畅");
                                    break;
                                case 14:
                                    tv_hd.setText("高清");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至高清");
                                    break;
                                case 16:
                                    tv_hd.setText("超清");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至超清");
                                    break;
                                default:
                                    tv_hd.setText("标清");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至标清");
                                    break;
                            }
                        }
                    } else {
                        // An unfinished switch and onError both show the same failure toast and
                        // leave hd_type and the label unchanged.
                        ToastUtils.showError(CloudVeGameHangupActivity.this, "清晰度切换失败");
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    ToastUtils.showError(CloudVeGameHangupActivity.this, "清晰度切换失败");
                }
            });
        }

        //云端离线挂机服务初始化
        mGamePodControlService = VeGameEngine.getInstance().getGamePodControlService();
        // Receives the result of setSessionMode: mode 1 shows the enter toast and any other mode
        // the leave toast, whatever isSuccess is; isSuccess is only logged.
        if (mGamePodControlService != null) {
            mGamePodControlService.setListener(new GamePodControlService.SessionModeListener() {
                @Override
                public void onResult(int mode, boolean isSuccess) {
                    if (mode == 1) {
                        //"切换到挂机模式"
                        ToastUtils.show("进入挂机模式");
                    } else {
                        ToastUtils.show("退出挂机模式");
                    }
                    AcLog.d(TAG, "[onResult] mode: " + mode + ", result: " + isSuccess);
                }
            });
        }

        /* 多端文本同步服务初始化 */
        mLocalInputManager = VeGameEngine.getInstance().getLocalInputManager();
        // These callbacks only log; the manager is used by onMyClick, which turns the remote
        // keyboard off before the menu toggles.
        if (mLocalInputManager != null) {
            mLocalInputManager.setRemoteInputCallBack(new LocalInputManager.RemoteInputCallBack() {
                @Override
                public void onPrepare(String hint, int length) {
                    AcLog.d(TAG, "[onPrepare] hintText: " + hint + ", inputType: " + length);
                }

                @Override
                public void onTextChange(String value) {
                    AcLog.d(TAG, "[onTextChange] text: " + value);
                }

                @Override
                public void onTextInputEnableStateChanged(boolean isKeyBoardEnable) {
                    AcLog.d(TAG, "[onTextInputEnableStateChanged] enable: " + isKeyBoardEnable);
                }

                @Override
                public void onRemoteKeyBoardEnabled(boolean isKeyBoardEnable) {
                    AcLog.d(TAG, "[keyBoardEnable] enable: " + isKeyBoardEnable);
                }

                @Override
                public void onCommandHide() {
                    AcLog.d(TAG, "[onCommandHide]");
                }

                @Override
                public void onCommandShow() {
                    AcLog.d(TAG, "[onCommandShow]");
                }


            });
        }
    }

    @Override
    public void onStreamStarted() {
        AcLog.d(TAG, "[onStreamStarted]");
    }

    @Override
    public void onStreamResumed() {
        AcLog.d(TAG, "[onStreamResumed]");
    }

    @Override
    public void onStreamPaused() {
        AcLog.d(TAG, "[onStreamPaused]");
    }

    @Override
    public void onWarning(int warningCode, String message) {
        AcLog.d(TAG, "[onWarning] warningCode: " + warningCode + ", warningMessage: " + message);
    }

    @Override
    public void onStreamStats(StreamStats streamStats) {
        AcLog.d(TAG, "[onStreamStats] streamStats: " + streamStats);
    }

    @Override
    public void onNetworkQuality(int networkQuality) {
        AcLog.d(TAG, "[onNetworkQuality] quality: " + networkQuality);
    }

    /**
     * Cancels the current loading timer and shows the overlay with the error code appended to the
     * failure text. Codes 10012 to 10016 inclusive also ask the server to end the hang-up for gid,
     * and a warning toast appears only when that reply is OK.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        AcLog.e(TAG, "IGamePlayerListener [onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
        if (timer != null) {
            timer.cancel();
        }
        ll_content_layout.setVisibility(View.VISIBLE);
        tv_bar.setText("加载失败,请退出后重试或联系客服 错误代码:" + errorCode);
        if (10012 <= errorCode && errorCode <= 10016 && mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("gid", gid);
            mViewModel.exitHangup(map, new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo baseVo) {
                    if (baseVo != null && baseVo.isStateOK()) {
                        ToastUtils.showWarning("云端设备挂机已掉线,请重新开启挂机");
                    }
                }
            });
        }
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        AcLog.d(TAG, "[onFirstAudioFrame] audioStreamId: " + userId);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId) {
        AcLog.d(TAG, "[onFirstRemoteVideoFrame] videoStreamId: " + userId);
    }


    @Override
    public void onLocalStreamStats(LocalStreamStats localStreamStats) {
        AcLog.d(TAG, "[onLocalStreamStats] localStreamStats: " + localStreamStats);
    }

    /**
     * Hides the queue banner once the queue is done.
     */
    @Override
    public void onQueueSuccessAndStart(int remainTime) {
        lin_line_up.setVisibility(View.GONE);
        AcLog.d(TAG, "[onQueueSuccessAndStart] remainTime: " + remainTime);
    }

    @Override
    public void onQueueUpdate(List<QueueInfo> list) {
        lin_line_up.setVisibility(View.VISIBLE);
        // Expects at least one entry and shows only the first entry's userPosition; the banner is
        // made visible on every update.
        QueueInfo queueInfo = list.get(0);
        tv_lineup.setText("前面还有" + queueInfo.userPosition + "位玩家");
        AcLog.d(TAG, "[onQueueUpdate] list: " + list);
    }

    @Override
    public void onRotation(int rotation) {
        AcLog.d(TAG, "[onRotation] rotation: " + rotation);
        setRotation(rotation);
    }

    /**
     * Cancels the connect timer. Without a reservation at launch, the server is asked to start a
     * hang-up and only an "ok" state goes on to session mode 1 and the final progress; with a
     * reservation both follow at once.
     */
    @Override
    public void onPlaySuccess(String gameId, int streamProfileId, Map<String, String> extra, String playGameId, String reservedId) {
        VeGameFloatManager.getInstance(this).setImgResource(R.mipmap.ic_fragment_cloud_vegame_2);
        // streamProfileId seeds hd_type so the menu label matches the profile the stream started
        // with.
        hd_type = streamProfileId;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // this.reservedId is the launch value; the plain reservedId in the map is the callback
        // parameter from the engine, and that is what the server receives as reserved_id.
        if (this.reservedId.isEmpty()) {
            Map<String, String> map = new TreeMap<>();
            map.put("gid", gid);
            map.put("gameid", ts_gameId);
            map.put("reserved_id", reservedId);
            Log.d(TAG, "reservedIdStart: " + reservedId);

            mViewModel.startHangup(map, new ResultCallback<BaseVo>() {

                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess(BaseVo baseVo) {
                    // A null reply or any state other than "ok" cancels the timer, stops the
                    // engine and shows the server message in the overlay, leaving the activity
                    // open for the user to exit.
                    if (baseVo == null || !"ok".equals(baseVo.getState())) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        tv_bar.setText("开启挂机失败,请退出后重试! " + "msg:" + (baseVo == null ? null : baseVo.getMsg()));
                        ll_content_layout.setVisibility(View.VISIBLE);
                        VeGameEngine.getInstance().stop();

                        return;
                    }
                    // Second loading phase: progress is set to 80 and rises 1 percent every 50 ms,
                    // so 100 appears after 20 ticks, about 1 s; the next tick hides the overlay
                    // and cancels.
                    timer = new Timer();
                    progress = 80;
                    tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                    progress_bar.setProgress(progress);
                    // Session mode 1 is requested only after the server accepted the hang-up; the
                    // outcome arrives in the pod control listener.
                    if (mGamePodControlService != null) {
                        mGamePodControlService.setSessionMode(1);
                    }
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (progress < 100) {
                                progress++;
                                runOnUiThread(() -> {
                                    tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                                    progress_bar.setProgress(progress);
                                });
                            } else {
                                runOnUiThread(() -> {
                                    tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                                    progress_bar.setProgress(progress);
                                    ll_content_layout.setVisibility(View.GONE);
                                });
                                timer.cancel();
                            }
                        }
                    }, 0, 50);

                }

                @Override
                public void onAfter() {

                }

                // A failed request shows an error in the overlay; the engine is left running and
                // the loading timer is not touched here.
                @Override
                public void onFailure(String msg) {
                    tv_bar.setText("开启挂机失败,请退出后重试!");
                    ll_content_layout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // With a reservation there is no server call; the same 80 to 100 finish and the
            // session mode request run straight away.
            timer = new Timer();
            progress = 80;
            tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
            progress_bar.setProgress(progress);
            if (mGamePodControlService != null) {
                mGamePodControlService.setSessionMode(1);
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (progress < 100) {
                        progress++;
                        runOnUiThread(() -> {
                            tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                            progress_bar.setProgress(progress);
                        });
                    } else {
                        runOnUiThread(() -> {
                            tv_bar.setText("游戏加载中..." + "(" + progress + "%)");
                            progress_bar.setProgress(progress);
                            ll_content_layout.setVisibility(View.GONE);
                        });
                        timer.cancel();
                    }
                }
            }, 0, 50);
        }
        AcLog.d(TAG, "[onPlaySuccess] roundId " + gameId + " clarityId " + streamProfileId + "extra:" + extra + "gameId : " + playGameId + " reservedId" + reservedId);
    }

    /**
     * Every pod exit, whatever the reason code, opens the exit dialog.
     */
    @Override
    public void onPodExit(int reasonCode, String reasonMessage) {
        AcLog.d(TAG, "[onPodExit] reasonCode: " + reasonCode + ", reasonMessage: " + reasonMessage);
        timeOver();
    }

    /**
     * The dialog has only a confirm action, which stops a playing engine, dismisses and finishes;
     * if show throws, nothing is displayed.
     */
    private void timeOver() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_cloud_ve_hangup_out, null);
        BottomDialog mDialog = new BottomDialog(this, view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            finish();
        });
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStreamConnectionStateChanged(int state) {
        AcLog.d(TAG, "[onStreamConnectionStateChanged] connectionState: " + state);
    }

    /**
     * Maps the cloud rotation to a sensor-based orientation: 0 and 180 to portrait, 90 and 270 to
     * landscape; any other value leaves the requested orientation unchanged.
     */
    protected void setRotation(int rotation) {
        switch (rotation) {
            case 0:
            case 180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case 90:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case 270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }

    /**
     * Resumes the engine each time the activity returns to the front and keeps the screen on until
     * onPause clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        VeGameEngine.getInstance().resume();
        //两端加入了消息通道才会调用该接口
        if (mMessageChannel != null) {
            // Registers the same once-per-payload listener as onServiceInit again; mMessageChannel
            // stays null until onServiceInit has run, so this block is skipped before that.
            mMessageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    String msg = message.getPayload();
                    AcLog.d(TAG, "[onReceiveMessage] message: " + message);
                    AcLog.d(TAG, "[onReceiveMessage] message: " + msg);
                    if (msg.isEmpty()) {
                        return;
                    }
                    List<CloudPayMessage> messages = LitePal.findAll(CloudPayMessage.class);
                    if (messages == null || messages.isEmpty()) {
                        BrowserCloudPayActivity.newInstance(CloudVeGameHangupActivity.this, msg, true, true);
                        new CloudPayMessage(msg).save();
                    } else {
                        boolean isNotEquals = true;
                        for (CloudPayMessage storedMessage : messages) {
                            if (msg.equals(storedMessage.getMessage())) {
                                isNotEquals = false;
                                break;
                            }
                        }
                        if (isNotEquals) {
                            BrowserCloudPayActivity.newInstance(CloudVeGameHangupActivity.this, msg, true, true);
                            new CloudPayMessage(msg).save();
                        }
                    }
                }

                @Override
                public void onReceiveBinaryMessage(IMessageChannel.IChannelBinaryMessage message) {

                }

                @Override
                public void onSentResult(boolean success, String messageId) {
                    AcLog.d(TAG, "[onSentResult] success: " + success + ", messageId: " + messageId);
                }

                @Override
                public void onRemoteOnline(String userId) {
                    AcLog.d(TAG, "[onRemoteOnline] channelUid: " + userId);
                }

                @Override
                public void onRemoteOffline(String userId) {
                    AcLog.d(TAG, "[onRemoteOffline] channelUid: " + userId);
                }

                @Override
                public void ready() {
                    AcLog.d(TAG, "[ready]");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    AcLog.d(TAG, "[onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
                }
            });
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the menu reference cleared, late float clicks return early in onMyClick and
        // showMenu.
        popWindowDicker = null;
        // Removes the floating button created in bindView and onConfigurationChanged.
        VeGameFloatManager.getInstance(this).destroyFloat(this);
    }

    /**
     * Clarity id behind the menu label; 14 matches the starting profile. Written by onPlaySuccess
     * and the clarity listener, read by showMenu.
     */
    int hd_type = 14;

    /**
     * Latency goes to both the menu's network label and the floating button, so a delay of 42
     * shows as "42ms" in both.
     */
    @Override
    public void onDetectDelay(long detectDelay) {
        AcLog.d(TAG, "[onDetectDelay] detectDelay: " + detectDelay);
        if (network_state != null)
            network_state.setText(detectDelay + "ms");
        VeGameFloatManager.getInstance(this).setText(detectDelay + "ms");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the exit confirmation, so this activity never closes on
        // back directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Toggles the menu from the floating button; if the remote keyboard is enabled it is turned
     * off first, before either dismissing or showing.
     */
    @Override
    public void onMyClick(View view) {
        if (popWindowDicker == null) {
            return;
        }
        if (mLocalInputManager != null && mLocalInputManager.getKeyboardEnable()) {
            mLocalInputManager.setKeyBoardEnable(false);
        }
        if (popWindowDicker.getPopupWindow().isShowing()) {
            popWindowDicker.dismiss();
        } else {
            showMenu(view);
        }
    }

    /**
     * Fallback menu width in pixels until contentView has been laid out; once its width is
     * non-zero, showMenu stores the measured value here.
     */
    int popWidth = 645;

    /**
     * Refreshes the clarity label from hd_type, then shows the menu at the anchor's screen y,
     * beside the anchor according to the float's state; errors while showing are ignored.
     */
    private void showMenu(View anchorView) {
        if (popWindowDicker == null) {
            return;
        }
        if (tv_hd != null) {
            switch (hd_type) {
                case 2:
                    tv_hd.setText("流畅");
                    break;
                case 14:
                    tv_hd.setText("高清");
                    break;
                case 16:
                    tv_hd.setText("超清");
                    break;
                default:
                    tv_hd.setText("标清");
                    break;
            }
        }
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        Log.d(TAG, "showMenu: " + contentView.getWidth());
        if (contentView.getWidth() != 0) popWidth = contentView.getWidth();
        int y = location[1];
        try {
            // State 0 shows nothing; state 1 puts the menu's left edge at the anchor width plus
            // 20; state 2 puts it to the left of the anchor. Any other state also shows nothing.
            switch (VeGameFloatManager.getInstance(this).getNowState()) {
                case 0:
                    break;
                case 1:
                    popWindowDicker.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, anchorView.getWidth() + 20, y);
                    break;
                case 2:
                    // Example: screen width 1080, popWidth 645 and anchor width 120 give x = 1080
                    // - 645 - 120 - 20 = 295, so the menu's right edge sits 140 px, anchor width
                    // plus 20, before the screen edge.
                    int x = DisplayUtils.getScreenWidth(this) - popWidth - anchorView.getWidth() - 20;
                    popWindowDicker.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, x, y);
                    break;
            }
        } catch (Exception e) {
        }


    }

    /**
     * Builds a flat JSON object string by hand in the map's iteration order, adding a comma after
     * every pair. Example: a map with ak=x gives {"ak":"x"}.
     */
    private String map2Json(Map<String, String> configMap) {
        String mapJson = "";
        mapJson += "{";
        Set<String> keySets = configMap.keySet();
        for (String key : keySets) {
            String value = configMap.get(key);
            mapJson += "\"" + key + "\":\"" + value + "\",";

        }
        // Drops the last character, which is the trailing comma whenever the map has at least one
        // key.
        mapJson = mapJson.substring(0, mapJson.length() - 1);
        mapJson += "}";
        return mapJson;
    }


}
