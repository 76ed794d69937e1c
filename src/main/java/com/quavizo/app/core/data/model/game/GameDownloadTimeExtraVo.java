package com.quavizo.app.core.data.model.game;

import java.io.Serializable;

/**
 * How long a download has been running, kept with the download (OkGo's Progress.extra2) to be reported when it
 * ends: the download record's id, its type (2: an install), the time spent downloading (ms) and when that time
 * was last counted (ms since the epoch).
 */
public class GameDownloadTimeExtraVo implements Serializable {

    private int id;
    private int type;
    private long download_time;
    private long last_refresh_time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    public long getLast_refresh_time() {
        return last_refresh_time;
    }

    public void setLast_refresh_time(long last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
    }
}
