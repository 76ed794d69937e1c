/*
 * Stand-in for the OkGo library (not served by any registry): OkServer's download queue. It keeps one
 * DownloadTask per tag; restore gives the task of a stored record (the live one if it is in the queue), and
 * request makes a task for a new download. Tasks run at most three at a time.
 */
package com.lzy.okserver;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

public class OkDownload {

    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();

    private OkDownload() {
    }

    /**
     * The task of the record {@code progress}: the one in the queue under its tag, or a new one, not started,
     * that resumes from the record. A record left waiting or loading by an earlier run of the app is marked
     * paused. Null for a null record.
     */
    public static DownloadTask restore(Progress progress) {
        if (progress == null) {
            return null;
        }
        synchronized (TASKS) {
            DownloadTask task = TASKS.get(progress.tag);
            if (task == null) {
                if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                    progress.status = Progress.PAUSE;
                    DownloadManager.getInstance().replace(progress);
                }
                task = new DownloadTask(progress);
                TASKS.put(progress.tag, task);
            }
            return task;
        }
    }

    /**
     * The task under {@code tag}: the one in the queue, or a new one, not started, that downloads the URL of
     * {@code request} into the app's download folder, named after the URL's last path segment.
     */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        synchronized (TASKS) {
            DownloadTask task = TASKS.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.getUrl();
                progress.folder = downloadFolder().getPath();
                progress.fileName = fileNameOf(request.getUrl(), tag);
                progress.filePath = new File(progress.folder, progress.fileName).getPath();
                progress.status = Progress.NONE;
                progress.date = System.currentTimeMillis();
                task = new DownloadTask(progress);
                TASKS.put(tag, task);
            }
            return task;
        }
    }

    /** Takes the task of {@code tag} out of the queue; DownloadTask.remove calls it. */
    public static void removeTask(String tag) {
        TASKS.remove(tag);
    }

    private static File downloadFolder() {
        Context context = OkGo.getInstance().getContext();
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return folder != null ? folder : new File(context.getFilesDir(), "download");
    }

    private static String fileNameOf(String url, String tag) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            List<String> segments = httpUrl.pathSegments();
            String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (!last.isEmpty()) {
                return last;
            }
        }
        return tag;
    }
}
