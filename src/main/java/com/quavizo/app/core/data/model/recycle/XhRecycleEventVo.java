/*
 * Pairs a game id with an action string; both fields stay mutable after construction.
 */
package com.quavizo.app.core.data.model.recycle;

public class XhRecycleEventVo {
    private String gameid;
    private String action;

    /**
     * Stores both values as given, including null.
     */
    public XhRecycleEventVo(String gameid, String action) {
        this.gameid = gameid;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getGameid() {
        return gameid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
