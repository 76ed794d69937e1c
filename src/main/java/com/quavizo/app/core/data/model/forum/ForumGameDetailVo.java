package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A game's forum (/forum.topic/game), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumGameDetailVo extends BaseVo {

    private ForumGameDetailVo data;
    private String gamename;
    private String gameicon;
    private String suffix;

    public ForumGameDetailVo getData() {
        return data;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getSuffix() {
        return suffix;
    }
}
