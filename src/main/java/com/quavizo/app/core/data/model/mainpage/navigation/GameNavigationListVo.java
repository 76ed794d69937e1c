package com.quavizo.app.core.data.model.mainpage.navigation;

import com.quavizo.app.core.data.model.game.GameNavigationVo;

import java.util.List;

/**
 * The genre shortcuts of one game type (game_type) shown on the main page.
 */
public class GameNavigationListVo {

    private List<GameNavigationVo> data;
    private int game_type;

    public List<GameNavigationVo> getData() {
        return data;
    }

    public int getGame_type() {
        return game_type;
    }
}
