package com.quavizo.app.core.data.model.mainpage;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A titled row of games "you may also like".
 */
public class MainPageMoreLikeGameVo {

    private String title;
    private List<GameInfoVo> infoVoList;

    public String getTitle() {
        return title;
    }

    public List<GameInfoVo> getInfoVoList() {
        return infoVoList;
    }
}
