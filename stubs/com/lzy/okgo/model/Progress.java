/*
 * Stand-in for the OkGo library (not served by any registry): the state of one download, as FileCallback reports
 * it and as OkServer's download tasks keep it (and DownloadManager stores it): where the file goes, how much of it
 * has arrived, the task's status, and two caller-chosen extras.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress {

    /** Not started, or restored from the store and not started again. */
    public static final int NONE = 0;
    /** Queued, waiting for a free download thread. */
    public static final int WAITING = 1;
    /** Downloading. */
    public static final int LOADING = 2;
    /** Stopped by the caller; the part already downloaded is kept. */
    public static final int PAUSE = 3;
    /** Stopped by a failure; see {@link #exception}. */
    public static final int ERROR = 4;
    /** The whole file is at {@link #filePath}. */
    public static final int FINISH = 5;

    /** The key of a download task and of its stored record. */
    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** The part downloaded, from 0 to 1; it stays 0 while the total size is unknown. */
    public float fraction;
    /** The size of the whole file in bytes, or -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    /** When the record was made, in milliseconds since the epoch. */
    public long date;
    public Serializable extra1;
    public Serializable extra2;
    /** Why the download stopped with {@link #ERROR}. */
    public Throwable exception;
}
