/*
 * Holds one forum draft as a LitePal record, so each field is stored as a column and read back by
 * LitePal queries such as the drafts list's findAll.
 */
package com.quavizo.app.core.view.game.forum;

import org.litepal.crud.LitePalSupport;

/** A saved forum draft, kept on the device (LitePal): game, title, body HTML, a preview text, owner and time. */
public class ForumDraftsBean extends LitePalSupport {

    /**
     * May be empty; the drafts list then shows a no-title label instead.
     */
    private String title;
    private String gameId;
    private String gameIcon;
    private String gameName;
    /** 1 = long post. */
    private int type;
    /**
     * Preview text shown under the title in the drafts list.
     */
    private String tips;
    /**
     * Owner's user id; the drafts list shows only records whose uid matches the signed-in user.
     */
    private int uid;
    /**
     * Epoch milliseconds; the drafts list formats it down to the minute.
     */
    private long time;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
