/*
 * Stand-in for the OkGo library (not served by any registry): OkServer's download task. It downloads the URL of
 * its Progress into progress.filePath over OkHttp (the client of OkGo.getInstance()), resuming a part already on
 * disk with a Range request, saves its Progress to DownloadManager as it goes, and reports start, progress (at
 * most every 300 ms), finish, error and removal to its registered listeners on the Android main thread. Tasks run
 * on a pool of three threads.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "OkDownload-" + THREAD_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The live state of this download; listeners get this object. */
    public final Progress progress;

    private final Map<String, DownloadListener> listeners = new LinkedHashMap<>();
    /** Held by a run for as long as it writes the file, so a run started after a pause waits for the old one. */
    private final Object fileLock = new Object();

    // Guarded by this. Each start, pause and remove makes a new generation; a run of an older one stops quietly.
    private int generation;
    private boolean busy;
    private boolean removed;
    private Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** Adds {@code listener} under its tag, replacing one registered under the same tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Takes off the listener registered under {@code tag}. */
    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download, unless it is queued or running already or the task was removed. */
    public DownloadTask start() {
        final int gen;
        synchronized (this) {
            if (removed || busy) {
                return this;
            }
            gen = ++generation;
            busy = true;
            progress.status = Progress.WAITING;
            progress.exception = null;
            DownloadManager.getInstance().replace(progress);
        }
        notifyListeners(listener -> listener.onProgress(progress));
        EXECUTOR.execute(() -> run(gen));
        return this;
    }

    /** Stops the download, keeping the part on disk for a later start. */
    public void pause() {
        Call running;
        synchronized (this) {
            if (!busy) {
                return;
            }
            generation++;
            busy = false;
            progress.status = Progress.PAUSE;
            DownloadManager.getInstance().replace(progress);
            running = call;
            call = null;
        }
        if (running != null) {
            running.cancel();
        }
        notifyListeners(listener -> listener.onProgress(progress));
    }

    /** Stops the download and deletes its record and its file; the task cannot be started again. */
    public void remove() {
        Call running;
        synchronized (this) {
            if (removed) {
                return;
            }
            removed = true;
            generation++;
            busy = false;
            running = call;
            call = null;
            DownloadManager.getInstance().delete(progress.tag);
        }
        if (running != null) {
            running.cancel();
        }
        OkDownload.removeTask(progress.tag);
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        notifyListeners(listener -> listener.onRemove(progress));
    }

    private void run(int gen) {
        synchronized (fileLock) {
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                progress.status = Progress.LOADING;
                DownloadManager.getInstance().replace(progress);
            }
            notifyListeners(listener -> listener.onStart(progress));
            final File file = new File(progress.filePath);
            try {
                transfer(gen, file);
                synchronized (this) {
                    if (gen != generation) {
                        return;
                    }
                    busy = false;
                    call = null;
                    progress.fraction = 1f;
                    progress.status = Progress.FINISH;
                    DownloadManager.getInstance().replace(progress);
                }
                notifyListeners(listener -> listener.onProgress(progress));
                notifyListeners(listener -> listener.onFinish(file, progress));
            } catch (Exception e) {
                synchronized (this) {
                    if (gen != generation) {
                        // Paused or removed: pause and remove have reported it.
                        return;
                    }
                    busy = false;
                    call = null;
                    progress.status = Progress.ERROR;
                    progress.exception = e;
                    DownloadManager.getInstance().replace(progress);
                }
                notifyListeners(listener -> listener.onError(progress));
            }
        }
    }

    /** Downloads the rest of the file; returns when it is all on disk. */
    private void transfer(int gen, File file) throws IOException {
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make folder " + folder);
        }
        long start = file.exists() ? file.length() : 0;
        if (progress.totalSize > 0 && start == progress.totalSize) {
            progress.currentSize = start;
            return;
        }
        if (progress.totalSize > 0 && start > progress.totalSize) {
            file.delete();
            start = 0;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(progress.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        Call newCall = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        synchronized (this) {
            if (gen != generation) {
                throw new IOException("Canceled");
            }
            call = newCall;
        }
        try (Response response = newCall.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("response has no body");
            }
            boolean append = start > 0 && response.code() == 206;
            if (!append) {
                start = 0;
            }
            long length = body.contentLength();
            progress.totalSize = length >= 0 ? start + length : -1;
            progress.currentSize = start;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = (float) progress.currentSize / progress.totalSize;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        synchronized (this) {
                            if (gen != generation) {
                                throw new IOException("Canceled");
                            }
                            DownloadManager.getInstance().replace(progress);
                        }
                        notifyListeners(listener -> listener.onProgress(progress));
                    }
                }
            }
            if (progress.totalSize < 0) {
                progress.totalSize = progress.currentSize;
            }
        }
    }

    private void notifyListeners(final ListenerCall action) {
        MAIN.post(() -> {
            List<DownloadListener> targets;
            synchronized (listeners) {
                targets = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : targets) {
                action.call(listener);
            }
        });
    }

    private interface ListenerCall {
        void call(DownloadListener listener);
    }
}
