package com.quavizo.app.core.data.model.mainpage;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * The H5 games the user played recently.
 */
public class H5PlayedVo {

    private List<GameInfoVo> data;

    public List<GameInfoVo> getData() {
        return data;
    }
}
