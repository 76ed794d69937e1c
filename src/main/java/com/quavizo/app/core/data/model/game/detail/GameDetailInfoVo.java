package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

/**
 * One game, for the head of its detail page (/game/info).
 */
public class GameDetailInfoVo extends BaseVo {

    private GameInfoVo data;

    public GameInfoVo getData() {
        return data;
    }
}
