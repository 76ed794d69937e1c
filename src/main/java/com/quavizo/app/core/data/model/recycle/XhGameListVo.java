/*
 * Model for a game entry in a list, with Gson annotations mapping its JSON keys to fields. The
 * same type also carries a nested data list of XhGameListVo, so one instance can act as the
 * response wrapper and its elements as the entries. getCount is the only accessor that changes a
 * value: it trims the count to its whole-number part.
 */
package com.quavizo.app.core.data.model.recycle;

import com.google.gson.annotations.SerializedName;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class XhGameListVo extends BaseVo {

    @SerializedName("xh_count")
    private String xh_count;
    @SerializedName("game_suffix")
    private String game_suffix;
    /**
     * Has no SerializedName, but Gson's default naming still matches the key game_icon; the
     * accessors use the name gameicon instead.
     */
    private String game_icon;
    @SerializedName("gameid")
    private String gameid;
    @SerializedName("gamename")
    private String gamename;
    @SerializedName("logintime")
    private String logintime;

    /**
     * Elements are the same type, so each element's own data field is normally left null.
     */
    List<XhGameListVo> data;

    /**
     * Cuts at the first dot and writes the result back to the field: "12.50" becomes "12" and
     * later calls return "12". It expects xh_count to have been set before the call.
     */
    public String getCount() {
        if (xh_count.contains(".")) {
            xh_count = xh_count.substring(0, xh_count.indexOf("."));
        }
        return xh_count;
    }

    public void setCount(String count) {
        this.xh_count = count;
    }

    public String getGame_suffix() {
        return game_suffix;
    }

    public void setGame_suffix(String game_suffix) {
        this.game_suffix = game_suffix;
    }

    public String getGameicon() {
        return game_icon;
    }

    public void setGameicon(String gameicon) {
        this.game_icon = gameicon;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public List<XhGameListVo> getData() {
        return data;
    }

    public void setData(List<XhGameListVo> data) {
        this.data = data;
    }
}
