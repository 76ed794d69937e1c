/*
 * Stand-in for the OkGo library (not served by any registry): OkServer's listener of a download task, registered
 * under its own tag (DownloadTask.unRegister takes it off by that tag). Every call comes on the Android main
 * thread with the task's live Progress.
 */
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {

    final String tag;

    public DownloadListener(String tag) {
        this.tag = tag;
    }

    /** The task began downloading. */
    public abstract void onStart(Progress progress);

    /** The task's status or the part downloaded changed. */
    public abstract void onProgress(Progress progress);

    /** The download failed; {@code progress.exception} says why. */
    public abstract void onError(Progress progress);

    /** The whole file is at {@code file}. */
    public abstract void onFinish(File file, Progress progress);

    /** The task and its record were removed. */
    public abstract void onRemove(Progress progress);
}
