package com.quavizo.app.core.data.model.new_game;

/**
 * The heading row of a group in the new-game list.
 */
public class NewGameTitleVo {

    private String title;

    public String getTitle() {
        return title;
    }
}
