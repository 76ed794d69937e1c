package com.quavizo.app.core.data.model.recycle;

/**
 * One record of a 小号 the user handed in for recycling: the game, the account, when, the cash-card total it
 * brings, and whether it can still be cancelled.
 */
public class XhRecycleRecordVo {

    private String id;
    private long create_time;
    private String game_icon;
    private String gamename;
    private String otherGameName;
    private String genre_str;
    private String xh_showname;
    private String hs_gold_total;
    private boolean able_cancel;

    public String getId() {
        return id;
    }

    /** Seconds since the epoch. */
    public long getCreate_time() {
        return create_time;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public String getHs_gold_total() {
        return hs_gold_total;
    }

    public boolean isAble_cancel() {
        return able_cancel;
    }
}
