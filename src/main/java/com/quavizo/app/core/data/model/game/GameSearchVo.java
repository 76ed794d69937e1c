package com.quavizo.app.core.data.model.game;

/**
 * The search bar row of a game list page: the hint text and the game type the page is for.
 */
public class GameSearchVo {

    private String gameSearch;
    private int game_type;

    public String getGameSearch() {
        return gameSearch;
    }

    public int getGame_type() {
        return game_type;
    }
}
