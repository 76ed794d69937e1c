/*
 * Holds one game's id, type, name, icon, package name and download tag, exactly as passed to the
 * constructor. The getters return them unchanged, and only package_name can change after
 * construction, because it is public.
 */
package bean;

/**
 * A game kept in the dual-open space ("双开空间"): the game, the package it installs and the tag of its download.
 */
public class GameItemBean {

    private int gameid;
    private int game_type;
    private String gamename;
    private String gameicon;
    public String package_name;
    private String game_download_tag;

    /**
     * Stores each argument as given, with no checks, so any of the strings may be null or empty.
     */
    public GameItemBean(int gameid, int game_type, String gamename, String gameicon, String package_name,
                        String game_download_tag) {
        this.gameid = gameid;
        this.game_type = game_type;
        this.gamename = gamename;
        this.gameicon = gameicon;
        this.package_name = package_name;
        this.game_download_tag = game_download_tag;
    }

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

    public String getPackage_name() {
        return package_name;
    }

    public String getGame_download_tag() {
        return game_download_tag;
    }
}
