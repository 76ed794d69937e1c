/*
 * Stand-in for the OkGo library (not served by any registry): a callback that saves the response body to a file
 * and reports downloadProgress on the main thread as it arrives (at most every 300 ms, and once at the end). The
 * file is replaced if it exists; a download that fails or is cancelled deletes the part written.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {

    private static final long PROGRESS_INTERVAL_MS = 300;

    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Saves to {@code destFileName} in the folder {@code destFileDir}, which is made if missing. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make folder " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response has no body");
        }
        long total = body.contentLength();
        String url = response.request().url().toString();
        long current = 0;
        long lastReport = 0;
        boolean done = false;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    report(url, file, total, current, Progress.LOADING);
                }
            }
            done = true;
        } finally {
            if (!done) {
                file.delete();
            }
        }
        report(url, file, total > 0 ? total : current, current, Progress.FINISH);
        return file;
    }

    private void report(String url, File file, long total, long current, int status) {
        final Progress progress = new Progress();
        progress.url = url;
        progress.folder = file.getParent();
        progress.fileName = file.getName();
        progress.filePath = file.getPath();
        progress.totalSize = total;
        progress.currentSize = current;
        progress.fraction = status == Progress.FINISH ? 1f : (total > 0 ? (float) current / total : 0f);
        progress.status = status;
        progress.date = System.currentTimeMillis();
        mainHandler.post(() -> downloadProgress(progress));
    }
}
