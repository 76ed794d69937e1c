/*
 * Binds one game row in the bipartition package list: icon, name, and an action button whose label
 * and style depend on two things. The first is whether the game's package is in AppGlobals'
 * package list; if it is not, the second is the state of the game's OkDownload record. When a
 * record exists, binding restores the task and registers a listener under the download tag plus
 * "_bipartition". That listener keeps the button and DownloadTracker current, and installs and
 * launches once the download finishes. The tag and task are stored in the ViewHolder so
 * onViewDetachedFromWindow can unregister the listener. Clicks go to BipartitionListFragment or
 * open BipartitionInstallFragment.
 */
package com.quavizo.app.core.view.bipartition.holder;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quavizo.app.App;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.PackageBean;
import com.quavizo.app.core.data.model.game.GameDownloadTimeExtraVo;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.quavizo.app.core.view.bipartition.BipartitionInstallFragment;
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.quavizo.app.utils.ApkInstallUtils;
import com.zszsy.gamegh.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bean.GameItemBean;

import device.DeviceUtils;

import imageloader.ImageLoader2;

import launcher.GameLauncher;

import s9.ApkInstaller;
import utils.ToastUtils;

import tracker.DownloadTracker;

public class PackageInfoItemHolder extends BaseItemHolder<GameItemBean, PackageInfoItemHolder.ViewHolder> {

    public PackageInfoItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameItemBean item) {
        String gameIcon = item.getGameicon();
        ImageLoader2.loadImage(mContext, gameIcon, holder.iconView);
        holder.nameView.setText(item.getGamename());
        // Tapping the icon opens the game detail, while a long press, set at the end of binding,
        // opens package options.
        holder.iconView.setOnClickListener(v -> openGameDetail(item, v));
        // An installed package takes priority over any download state, so download listeners are
        // registered only for games not yet in the package list.
        if (isInstalled(item.getPackage_name())) {
            holder.actionView.setText("启动");
            holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
            holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.actionView.setText("安装");
            holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
            holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
            // isDownloading only checks that a record with this tag exists in the download
            // database, whatever its status, so paused, failed and finished records also reach
            // this branch.
            if (isDownloading(item.getGame_download_tag())) {
                try {
                    Progress progress = DownloadManager.getInstance().get(item.getGame_download_tag());
                    // The task is rebuilt from the stored Progress. If it comes back null, the
                    // button is still painted once below but no listener is attached.
                    DownloadTask task = OkDownload.restore(progress);
                    GameExtraVo extraVo = (GameExtraVo) progress.extra1;

                    // The suffix gives this row's listener its own tag, so unregistering on detach
                    // removes only this listener and leaves others registered on the same task in
                    // place.
                    String dTag = item.getGame_download_tag() + "_bipartition";
                    // Paints the current state at once instead of waiting for the first progress
                    // callback.
                    updateActionButton(holder, progress);
                    if (task != null) {
                        task.register(new DownloadListener(dTag) {
                            @Override
                            public void onStart(Progress progress) {
                            }

                            @Override
                            public void onProgress(Progress progress) {
                                updateActionButton(holder, progress);
                                DownloadTracker.getInstance().update(progress);
                            }

                            @Override
                            public void onError(Progress progress) {
                                // Drops the game from DownloadTracker and shows a failure toast;
                                // the button keeps whatever state onProgress last painted.
                                progress.exception.printStackTrace();
                                GameExtraVo extraVo = (GameExtraVo) progress.extra1;
                                DownloadTracker.getInstance().remove(extraVo.getGameid());
                                Toast.makeText(mContext, R.string.string_download_game_fail, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinish(File file, Progress progress) {
                                // Acts only if the downloaded file is still on disk. It reports
                                // the accumulated download time from extra2 to the fragment. Then,
                                // once App.isReady, it installs when extra2's type is 2 (marked as
                                // install), and it launches through GameLauncher with the
                                // "install" source only while the fragment is visible.
                                File installFile = new File(progress.filePath);
                                if (installFile.exists()) {
                                    GameDownloadTimeExtraVo extra2 = (GameDownloadTimeExtraVo) progress.extra2;
                                    ((BipartitionListFragment) _mFragment).reportDownloadTime(extra2.getId(), extra2.getType(), extra2.getDownload_time(), extraVo.getGameid());
                                    if (App.isReady()) {
                                        try {
                                            if (extra2.getType() == 2) {//安装
                                                ApkInstallUtils.install(installFile, (GameExtraVo) progress.extra1);
                                            }
                                        } catch (Exception e) {
                                            // the launcher below still runs
                                        } finally {
                                            if (_mFragment != null && _mFragment.isVisible()) {
                                                GameLauncher.launch(mContext, installFile, extraVo.getGameid(), extraVo.getClient_package_name(), String.valueOf(extraVo.getGame_type()), extraVo.getGamename(), extraVo.getGameicon(), new ArrayList<>(), "install");
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onRemove(Progress progress) {
                                // Removing a download also removes its game from DownloadTracker.
                                GameExtraVo extraVo = (GameExtraVo) progress.extra1;
                                DownloadTracker.getInstance().remove(extraVo.getGameid());
                            }
                        });
                        // Recorded so that unregisterDownload can later remove exactly this
                        // listener.
                        holder.bindDownloadTask(dTag, task);
                    }
                } catch (Exception e) {

                }
            }
        }
        // These listeners are set on every bind, which replaces those of whatever item a recycled
        // view showed before.
        holder.actionView.setOnClickListener(v -> onActionClick(item, v));
        holder.iconView.setOnLongClickListener(v -> onItemLongClick(item, v));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Unregistering on detach stops progress callbacks from repainting a row that is no longer
        // on screen.
        holder.unregisterDownload();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_package_info;
    }

    /**
     * Scans every download record in order and skips null entries; a null or empty list means not
     * downloading.
     */
    private boolean isDownloading(String tag) {
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        if (progressList != null && progressList.size() > 0) {
            for (int i = 0; i < progressList.size(); i++) {
                Progress progress = progressList.get(i);
                if (progress != null && progress.tag.equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openGameDetail(GameItemBean item, View v) {
        if (_mFragment != null) {
            ((BipartitionListFragment) _mFragment).goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    /**
     * First requires an attached fragment, a passing checkLogin and then a supported device. An
     * installed game launches directly with the "start" source and no file. Otherwise
     * BipartitionInstallFragment opens, and its boolean is true when there is no record, when the
     * download is finished, or when the status is PAUSE, NONE, ERROR or WAITING. The boolean is
     * false for any other status, such as LOADING.
     */
    private void onActionClick(GameItemBean item, View v) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            if (DeviceUtils.isSupported(mContext)) {
                if (isInstalled(item.getPackage_name())) {
                    GameLauncher.launch(mContext, null, item.getGameid(), item.getPackage_name(), String.valueOf(item.getGame_type()), item.getGamename(), item.getGameicon(), new ArrayList<>(), "start");
                } else {
                    Progress progress = DownloadManager.getInstance().get(item.getGame_download_tag());
                    if (progress != null) {
                        if (progress.status == Progress.FINISH) {
                            if (_mFragment != null) {
                                _mFragment.startFragment(BipartitionInstallFragment.newInstance(item.getGameid(), true));
                            }
                        } else {
                            if (progress.status == Progress.PAUSE ||
                                    progress.status == Progress.NONE ||
                                    progress.status == Progress.ERROR ||
                                    progress.status == Progress.WAITING) {
                                if (_mFragment != null) {
                                    _mFragment.startFragment(BipartitionInstallFragment.newInstance(item.getGameid(), true));
                                }
                            } else {
                                if (_mFragment != null) {
                                    _mFragment.startFragment(BipartitionInstallFragment.newInstance(item.getGameid(), false));
                                }
                            }
                        }
                    } else {
                        if (_mFragment != null) {
                            _mFragment.startFragment(BipartitionInstallFragment.newInstance(item.getGameid(), true));
                        }
                    }
                }
            } else {
                ToastUtils.show("当前设备不支持此功能!");
            }
        }
    }

    /**
     * Checks the package list held in AppGlobals rather than asking the system. A null or empty
     * name is never installed, and a null or empty list means nothing is installed.
     */
    public boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        List<PackageBean> packageBeanList = AppGlobals.getPackageList();
        if (packageBeanList != null && packageBeanList.size() > 0) {
            for (int i = 0; i < packageBeanList.size(); i++) {
                if (packageName.equals(packageBeanList.get(i).getPackage_name())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes option mode 0 for installed packages and 1 otherwise. It returns true even without a
     * fragment or login, so every long press is consumed.
     */
    private boolean onItemLongClick(GameItemBean item, View v) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            if (isInstalled(item.package_name)) {
                ((BipartitionListFragment) _mFragment).showPackageOptions(item, 0);
            } else {
                ((BipartitionListFragment) _mFragment).showPackageOptions(item, 1);
            }
        }
        return true;
    }

    /**
     * Maps a download status to the button. LOADING and WAITING show the percentage, NONE and
     * PAUSE show "continue", and ERROR shows "interrupted". For FINISH, the button shows "launch"
     * if ApkInstaller reports the client package installed, "install" if the downloaded file still
     * exists, and "launch" otherwise. Any other status leaves the button as it was.
     */
    private void updateActionButton(ViewHolder holder, Progress progress) {
        if (progress == null) {
            return;
        }

        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            // fraction runs from 0 to 1; rounding fraction times 10000 and dividing by 100 keeps
            // two decimals, for example 0.12345 becomes 1235 and then "12.35%".
            String currentProgress = Math.round(progress.fraction * 10000) * 1.0f / 100 + "%";
            holder.actionView.setText(currentProgress);
            holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
            holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
        } else if (progress.status == Progress.NONE) {
            holder.actionView.setText("继续");
            holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
            holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
        } else if (progress.status == Progress.PAUSE) {
            holder.actionView.setText("继续");
            holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
            holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
        } else if (progress.status == Progress.ERROR) {
            holder.actionView.setText("中断");
            holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
            holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
        } else if (progress.status == Progress.FINISH) {
            // This branch reads extra1 as a GameExtraVo to get the client package name, which is
            // checked with ApkInstaller rather than the AppGlobals list used by isInstalled.
            GameExtraVo extra = (GameExtraVo) progress.extra1;
            String client_package_name = extra.getClient_package_name();
            if (!TextUtils.isEmpty(client_package_name) && ApkInstaller.isInstalled(mContext, client_package_name)) {
                holder.actionView.setText("启动");
                holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                File file = new File(progress.filePath);
                if (file.exists()) {//安装
                    holder.actionView.setText("安装");
                    holder.actionView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                    holder.actionView.setTextColor(Color.parseColor("#4E76FF"));
                } else {//启动
                    holder.actionView.setText("启动");
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }

        GameDownloadTimeExtraVo extra2 = (GameDownloadTimeExtraVo) progress.extra2;
        // While the download is in LOADING or WAITING state, elapsed time is added to
        // download_time in extra2. A gap under 1000 ms since the last refresh counts as download
        // time, and a longer gap is left out. The refresh time is then reset, and extra2 is
        // serialized back into the download database under the progress tag.
        if (extra2 != null && (progress.status == Progress.LOADING || progress.status == Progress.WAITING)) {
            long time = extra2.getDownload_time();
            // Example: with download_time 5000 and a last refresh 400 ms ago, the total becomes
            // 5400; a 3000 ms gap leaves it at 5000.
            if (System.currentTimeMillis() - extra2.getLast_refresh_time() < 1000) {
                extra2.setDownload_time(time + (System.currentTimeMillis() - extra2.getLast_refresh_time()));
            }
            extra2.setLast_refresh_time(System.currentTimeMillis());
            ContentValues values = new ContentValues();
            values.put("extra2", IOUtils.toByteArray(progress.extra2));
            DownloadManager.getInstance().update(values, progress.tag);
            Log.e("progress", extra2.getDownload_time() + "");
        }
    }

    /**
     * Holds the row's views plus the tag and task of the listener registered during binding, which
     * unregisterDownload needs.
     */
    public class ViewHolder extends AbsHolder {

        private ConstraintLayout rootLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView actionView;
        private String downloadTag;
        private DownloadTask downloadTask;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cl_root);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            actionView = itemView.findViewById(R.id.tv_action);
        }

        public void bindDownloadTask(String tag, DownloadTask task) {
            this.downloadTag = tag;
            this.downloadTask = task;
        }

        /**
         * Does nothing unless bindDownloadTask has stored both a tag and a task.
         */
        public void unregisterDownload() {
            if (this.downloadTag != null && this.downloadTask != null) {
                this.downloadTask.unRegister(downloadTag);
            }
        }
    }
}
