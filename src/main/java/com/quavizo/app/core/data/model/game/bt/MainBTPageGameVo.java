package com.quavizo.app.core.data.model.game.bt;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A titled block of BT games shown as pages of {@link #getRowSize()} games, remembering the page
 * the user left it on.
 */
public class MainBTPageGameVo {

    private String mainTitle;
    private List<GameInfoVo> gameInfoVoList;
    /** Games per page. */
    private int rowSize;
    /** The page shown last, kept so a rebind returns to it. */
    public int pageIndex;
    /** Whether the block has been drawn once. */
    private boolean load;

    public String getMainTitle() {
        return mainTitle;
    }

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public int getRowSize() {
        return rowSize;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }
}
