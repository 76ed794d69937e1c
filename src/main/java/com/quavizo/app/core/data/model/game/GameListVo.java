package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A list of games as the game-list endpoints return it; also used as the header row of the
 * reservation list, which then says whether the "reserved" heading shows.
 */
public class GameListVo extends BaseVo {

    private List<GameInfoVo> data;
    /** Set on screen: whether the header row shows its heading. */
    private boolean showHead;

    public List<GameInfoVo> getData() {
        return data;
    }

    public void setData(List<GameInfoVo> data) {
        this.data = data;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }
}
