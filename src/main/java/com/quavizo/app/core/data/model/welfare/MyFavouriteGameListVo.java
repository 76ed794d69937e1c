package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A page of a user's games (the favourites, or the games of a community profile).
 */
public class MyFavouriteGameListVo extends BaseVo {

    private List<GameInfoVo> data;

    public List<GameInfoVo> getData() {
        return data;
    }
}
