/*
 * Decides whether to offer an update described by a server VersionVo.DataBean, then downloads and
 * installs the APK. checkAndShow compares the bean's vercode with the installed version code.
 * Forced updates and checks the user starts open the update dialog at once. Automatic checks on
 * Wi-Fi go through checkCachedApk, which reuses or quietly fetches the APK and then offers to
 * install it. Automatic checks on other networks show the dialog only after a 24-hour wait, and
 * only when the user has not muted this version. Both the dialog buttons and the download
 * callbacks work through the shared view fields, the isDownloadIng flag and OkGo requests tagged
 * with this instance.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.zszsy.gamegh.R;

import java.io.File;

import storage.AppDirUtils;
import kd.SpHelper;
import s9.ApkInstaller;
import utils.ToastUtils;
import device.AppVersionHolder;
import device.NetworkUtils2;
import util.DisplayUtils;
import dialog.BottomDialog;
import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 版本更新器：检查新版本、弹出更新对话框并下载安装 APK。
 */
public class VersionUpdater {
    private final Context context;
    /**
     * Set only by the two-argument constructor.
     */
    private UpdateCallback callback;
    /**
     * Replaced on every showUpdateDialog call, together with the three view fields below, so
     * download callbacks and button handlers always act on the most recently built dialog.
     */
    private BottomDialog updateDialog;        // 更新对话框
    private TextView progressText;            // 进度文本
    private TextView cancelButton;            // 取消按钮
    private TextView updateButton;            // 更新按钮

    // SharedPreferences
    private final SpHelper spVoUtil;
    /**
     * Field initializers run before the constructor body, so spName is already set when the
     * constructors build SpHelper with it.
     */
    private String spName = "SP_VERSION";
    /**
     * Holds the epoch-millisecond time of the last update prompt; every 24-hour check measures
     * from it.
     */
    private String spKey = "TIME_VERSION";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms.
     */
    private long sp_pass = 1000 * 60 * 60 * 24; // 24 小时
    /**
     * Reset to false each time a dialog is built and flipped by the mute row; it is written to the
     * neverNotify preference only when a non-forced dialog is cancelled.
     */
    private boolean isNotifyByWifi = false; // “不再提醒”是否选中

    // 下载标志位
    private boolean isDownloadIng = false; // 真正下载中

    public VersionUpdater(Context context) {
        this.context = context;
        this.spVoUtil = new SpHelper(context, spName);
    }

    /**
     * 带回调的构造方法
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public VersionUpdater(Context context, UpdateCallback callback) {
        this.context = context;
        this.callback = callback;
        this.spVoUtil = new SpHelper(context, spName);
    }

    /**
     * 公共方法：检查并展示更新对话框
     */
    public void checkUpdate(VersionVo.DataBean dataBean) {
        // Automatic entry point: fromUser is false, so the network, the 24-hour wait and the mute
        // state all apply unless the update is forced.
        checkAndShow(false, dataBean);
    }

    /**
     * 检查版本并展示更新对话框（支持手动触发）
     *
     * @param fromUser true = 手动检查
     */
    public void checkAndShow(boolean fromUser, VersionVo.DataBean dataBean) {
        // A null bean returns silently, even for a manual check, so the user gets no toast.
        if (dataBean == null) {
            return;
        }

        // Example: installed code 10 and vercode 12 take the new-version branch; vercode 10 takes
        // the up-to-date branch, which only shows a toast when the user started the check.
        int releaseCode = dataBean.getVercode();
        int isforce = dataBean.getIsforce();

        // ========== 有新版本 ==========
        if (releaseCode > AppVersionHolder.getVersionCode(context)) //releaseCode > currentCode
        {
            try {
                // A forced update ignores the network type, the 24-hour wait and the mute setting.
                if (isforce == 1)
                {
                    // 强制更新
                    showUpdateDialog(fromUser, dataBean);
                } else {
                    if (fromUser) {
                        showUpdateDialog(fromUser, dataBean);
                    } else {
                        // On Wi-Fi an automatic check never opens the update dialog directly;
                        // checkCachedApk may later show the ready-to-install dialog instead.
                        if (NetworkUtils2.getNetworkType(context) == ConnectivityManager.TYPE_WIFI) { //判断是否是 WIFI 连接
                            checkCachedApk(dataBean);
                        } else {
                            long lastTime = spVoUtil.getLong(spKey);
                            // Muting applies only while the stored updateVersion is at least
                            // releaseCode. Example: muted at 12 with a release of 13 gives 12 >=
                            // 13 false, so the prompt shows once more than 86,400,000 ms have
                            // passed since lastTime.
                            if (!(spVoUtil.getBoolean("neverNotify", false) && spVoUtil.getInt("updateVersion", 0) >= releaseCode) && System.currentTimeMillis() - lastTime > sp_pass) {
                                showUpdateDialog(fromUser, dataBean);
                                // Stored after showing, so the 24-hour wait starts from this
                                // prompt.
                                spVoUtil.putLong(spKey, System.currentTimeMillis());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from dialog building or the checks is only printed, and no dialog
                // appears.
                e.printStackTrace();
            }
        } else {
            // ========== 没有新版本 ==========
            if (fromUser) {
                ToastUtils.show(context, "已是最新版本");
            }
        }
    }

    /**
     * 显示更新成功对话框
     */
    private void showUpdateSuccessDialog(File file, VersionVo.DataBean dataBean) {
        // Used only for an APK already on disk: confirm dismisses the dialog and installs the
        // file, while close only dismisses it.
        BottomDialog dialog = new BottomDialog(
                context,
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_backend_update_success, null),
                DisplayUtils.getScreenWidth(context),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );

        // 绑定布局
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        // The lookups assume the layout contains these ids; a missing id would make the setText
        // and listener calls below throw.
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_close = dialog.findViewById(R.id.tv_close);

        // 设置版本号
        tv_version.setText("v" + dataBean.getVersion_name() + "/" + dataBean.getPackage_size() + "M");
        // 设置更新内容
        tv_content.setText(dataBean.getUpdateContent());
        // 确认按钮
        tv_confirm.setOnClickListener(v -> onInstallClicked(dialog, file, v));
        // 关闭按钮
        tv_close.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();

        // 重置提醒时间
        spVoUtil.putLong(spKey, System.currentTimeMillis());
    }

    /**
     * 构建并显示更新弹窗
     */
    private void showUpdateDialog(boolean show, VersionVo.DataBean dataBean) {
        // 使用 BottomDialog
        updateDialog = new BottomDialog(context, LayoutInflater.from(context).inflate(R.layout.layout_dialog_update, null),
                DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // 获取控件
        TextView tv_version = updateDialog.findViewById(R.id.tv_version); //版本号
        // The show parameter carries fromUser and chooses which controls appear.
        TextView tv_update_message = updateDialog.findViewById(R.id.tv_update_message); //内容
        LinearLayout ll_select = updateDialog.findViewById(R.id.ll_select); //不再提醒
        ImageView iv_select = updateDialog.findViewById(R.id.iv_select);
        LinearLayout ll_progress = updateDialog.findViewById(R.id.ll_progress); //进度条
        // Kept in fields so the download callbacks in downloadApk can update this dialog's
        // progress text and buttons.
        progressText = updateDialog.findViewById(R.id.tv_progress);
        TextView tv_more = updateDialog.findViewById(R.id.tv_more);
        cancelButton = updateDialog.findViewById(R.id.btn_cancel);
        updateButton = updateDialog.findViewById(R.id.btn_update);

        tv_version.setText("v" + dataBean.getVersion_name() + "/" + dataBean.getPackage_size() + "M");
        // Layout cases: forced hides both the mute row and cancel, and centres "more"; manual
        // non-forced shows cancel, hides mute and centres "more"; automatic non-forced shows
        // cancel and mute, and right-aligns "more".
        if (dataBean.getIsforce() == 1) {
            //强制更新：不显示不再提醒和取消按钮
            ll_select.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            //更多按钮居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_more.getLayoutParams();
            // Both rules live on the same params, so the opposite rule is removed first to keep
            // only one position in effect.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv_more.setLayoutParams(layoutParams);
        } else {
            //不是强制更新：显示取消按钮
            cancelButton.setVisibility(View.VISIBLE);
            //判断手动还是自动更新
            if (show) {
                //手动：不显示不再提醒
                ll_select.setVisibility(View.GONE);
                //更多按钮居中
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_more.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv_more.setLayoutParams(layoutParams);
            } else {
                //自动（非 WIFI）：显示不再提醒
                ll_select.setVisibility(View.VISIBLE);
                //更多按钮居右
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_more.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_more.setLayoutParams(layoutParams);
            }
        }
        // The progress row stays hidden until onUpdateClicked shows it.
        ll_progress.setVisibility(View.GONE);

        // 不再提醒
        isNotifyByWifi = false;
        // The check mark is hidden to match the isNotifyByWifi reset just above.
        iv_select.setVisibility(View.GONE);
        ll_select.setOnClickListener(v -> toggleSelect(iv_select, v));

        //点击更多跳转到客服
        tv_more.setOnClickListener(this::openKefuCenter);

        // 事件绑定
        isDownloadIng = false;
        cancelButton.setOnClickListener(v -> onCancelClicked(dataBean, ll_select, ll_progress, tv_more, v));
        updateButton.setOnClickListener(v -> onUpdateClicked(ll_progress, ll_select, tv_more, dataBean, v));
        // Only manual, non-forced dialogs close on back or outside touch. Example: show=false and
        // isforce=0 give false, so an automatic prompt needs a button press.
        updateDialog.setCanceledOnTouchOutside(show && dataBean.getIsforce() != 1);//点击外部区域关闭
        updateDialog.setCancelable(show && dataBean.getIsforce() != 1);//可取消

        tv_update_message.setText(dataBean.getUpdateContent());
        updateDialog.show();
    }

    /**
     * 下载 APK
     */
    private void downloadApk(final VersionVo.DataBean dataBean) {
        String app = context.getResources().getString(R.string.app_name);
        // Same naming as checkCachedApk, app name + "_v" + vercode + "_" + isforce, so a Wi-Fi
        // pre-download and a button download write the same file.
        String apkName = app + "_v" + dataBean.getVercode() + "_" + dataBean.getIsforce();
        GetRequest<File> request = OkGo.get(dataBean.getAppdir());
        // The tag lets onCancelClicked stop this request with cancelTag(this).
        request.tag(this);
        request.execute(new FileCallback(AppDirUtils.getInstance().getDownloadDir().getPath(), apkName) {
            private void install(Response<File> response, View v) {
                File file = response.body();
                if (file.exists()) {
                    ApkInstaller.install(context, file);
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                float fraction = progress.fraction;
                // The fraction is truncated, not rounded: 0.456 gives 45%.
                int process = (int) (fraction * 100);
                progressText.setText(process + "%");
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // After a user cancel the flag is already false, so the error from the cancelled
                // request produces no toast.
                if (isDownloadIng) {
                    isDownloadIng = false;
                    ToastUtils.show(context, "下载失败");
                    if (updateButton != null) {
                        updateButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
            }

            // Turns the update button into an install button and installs right away. A forced
            // update keeps the dialog open so the user can tap install again; a non-forced one
            // closes it first.
            @Override
            public void onSuccess(Response<File> response) {
                if (cancelButton != null) {
                    cancelButton.setText("取消下载");
                }
                if (updateButton != null) {
                    updateButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    updateButton.setText("立即安装");
                    updateButton.setOnClickListener(v -> install(response, v));
                }
                if (dataBean.getIsforce() == 1) {//强制更新：保留对话框，直接安装
                    File file = response.body();
                    if (file.exists()) {
                        ApkInstaller.install(context, file);
                    }
                } else {
                    if (null != updateDialog && updateDialog.isShowing()) {
                        updateDialog.dismiss();
                    }
                    File file = response.body();
                    if (file.exists()) {
                        ApkInstaller.install(context, file);
                    }
                }
            }
        });
    }

    /**
     * 检查缓存的 APK 并展示更新
     */
    private void checkCachedApk(VersionVo.DataBean dataBean) {
        // Creates the download directory if needed, before any lookup or download.
        File file = new File(AppDirUtils.getInstance().getDownloadDir().getPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        String app = context.getResources().getString(R.string.app_name);
        String apkName = app + "_v" + dataBean.getVercode() + "_" + dataBean.getIsforce();

        File apkFile = new File(file, apkName);

        // A file at the expected path is reused only if it parses as a package archive; otherwise
        // it is downloaded again.
        if (apkFile.exists() && isApkValid(apkFile.getPath())) {
            Log.e("OkGo", "文件已存在");
            long lastTime = spVoUtil.getLong(spKey);
            // The install offer follows the same 24-hour wait as the other prompts.
            if (System.currentTimeMillis() - lastTime > sp_pass) {
                showUpdateSuccessDialog(apkFile, dataBean);
            }

            // 首页版本特殊弹窗
            if (!spVoUtil.getBoolean("HOME_SHOW_VERSION_" + dataBean.getVercode(), false)) {
                new Handler().postDelayed(() -> postUpdateEvent(dataBean), 2000);
            }

        } else {
            // Silent background download with no progress display; errors are ignored, and a
            // success follows the same steps as the cached-file branch.
            GetRequest<File> request = OkGo.get(dataBean.getAppdir());
            request.tag(this);
            request.execute(new FileCallback(AppDirUtils.getInstance().getDownloadDir().getPath(), apkName) {
                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    Log.e("OkGo", "下载成功");
                    File file = response.body();
                    if (file.exists()) {
                        long lastTime = spVoUtil.getLong(spKey);
                        if (System.currentTimeMillis() - lastTime > sp_pass) {
                            showUpdateSuccessDialog(file, dataBean);
                        }
                        // 首页版本特殊弹窗
                        if (!spVoUtil.getBoolean("HOME_SHOW_VERSION_" + dataBean.getVercode(), false)) {
                            new Handler().postDelayed(() -> postEvent(dataBean), 2000);
                        }
                    }
                }

                // 发布事件
                private static void postEvent(VersionVo.DataBean dataBean) {
                    EventBus.getDefault().post(new EventMessage<VersionVo.DataBean>(60000, dataBean));
                }
            });
        }
    }

    /**
     * 校验 apk 文件
     */
    private boolean isApkValid(String path) {
        // getPackageArchiveInfo returns null when the file cannot be parsed as an APK, which is
        // the case for a truncated or partly written download.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return info != null;
    }

    // 发布版本更新事件
    private static void postUpdateEvent(VersionVo.DataBean dataBean) {
        EventBus.getDefault().post(new EventMessage<VersionVo.DataBean>(60000, dataBean));
    }

    /**
     * The dialog is dismissed before the installer starts.
     */
    private void onInstallClicked(BottomDialog dialog, File file, View v) {
        // 安装 APK
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ApkInstaller.install(context, file);
    }

    private static void dismissDialog(BottomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Each tap flips the mute choice and shows or hides the check mark to match.
     */
    private void toggleSelect(ImageView iv_select, View v) {
        isNotifyByWifi = !isNotifyByWifi;
        iv_select.setVisibility(isNotifyByWifi ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens NewKefuCenterFragment inside FragmentHolderActivity.
     */
    private void openKefuCenter(View v) {
        FragmentHolderActivity.startFragmentInActivity(context, new NewKefuCenterFragment());
    }

    private void onCancelClicked(VersionVo.DataBean dataBean, LinearLayout ll_select, LinearLayout ll_progress, TextView tv_more, View v) {
        // A forced update cannot be declined: cancel resets the dialog to its pre-download state
        // with progress at 0% and keeps it open.
        if (dataBean.getIsforce() == 1) {
            ll_select.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);

            progressText.setText("0%");

            //更多按钮居中显示
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_more.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv_more.setLayoutParams(layoutParams);

            // A request is cancelled only when a download is running, so a tap before any download
            // does nothing more.
            if (isDownloadIng) {
                OkGo.getInstance().cancelTag(this);
                isDownloadIng = false;
                OkGo.delete(dataBean.getAppdir());
            }
        } else {
            if (null != updateDialog && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            // Saves the mute choice along with this vercode; checkAndShow then skips automatic
            // non-Wi-Fi prompts for releases up to this code.
            spVoUtil.putBoolean("neverNotify", isNotifyByWifi);
            spVoUtil.putInt("updateVersion", dataBean.getVercode());
            if (isDownloadIng) {
                OkGo.getInstance().cancelTag(this);
                isDownloadIng = false;
                OkGo.delete(dataBean.getAppdir());
            }
        }
    }

    private void onUpdateClicked(LinearLayout ll_progress, LinearLayout ll_select, TextView tv_more, VersionVo.DataBean dataBean, View v) {
        // Switches the dialog into download mode: progress shown, mute row hidden, "more"
        // right-aligned, and the update button replaced by a cancel-download button.
        ll_progress.setVisibility(View.VISIBLE);
        ll_select.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        //动态调整更多按钮位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_more.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tv_more.setLayoutParams(layoutParams);

        // 显示取消按钮
        cancelButton.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.GONE);
        cancelButton.setText("取消下载");

        // 下载
        isDownloadIng = true;
        // The flag is set before the request starts, so even an immediate error is reported
        // through onError.
        downloadApk(dataBean);
    }
}
