package com.quavizo.app.core.data.model.game;

/**
 * One game genre: its id and name.
 */
public class GameNavigationVo {

    private int genre_id;
    private String genre_name;

    public int getGenre_id() {
        return genre_id;
    }

    public String getGenre_name() {
        return genre_name;
    }
}
