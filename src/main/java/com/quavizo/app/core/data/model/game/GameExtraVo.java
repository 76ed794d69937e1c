package com.quavizo.app.core.data.model.game;

import java.io.Serializable;

/**
 * The game a download is of, kept with the download (OkGo's Progress.extra1): its id, type, name, icon and the
 * package its APK installs.
 */
public class GameExtraVo implements Serializable {

    private int gameid;
    private int game_type;
    private String gamename;
    private String gameicon;
    private String client_package_name;

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getClient_package_name() {
        return client_package_name;
    }
}
