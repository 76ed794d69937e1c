package com.quavizo.app.core.data.model.game;

import java.util.List;

/**
 * A titled list of today's games on the main page, with an optional "more" link that opens the
 * genre list of game_type/genre_id, or a route of its own.
 */
public class GameMainPageTodayVo {

    /** Opens the "more" page in place of the genre list. */
    public interface CustomRouteListener {
        void onRoute();
    }

    private String mainTitle;
    private List<GameInfoVo> gameInfoVoList;
    private boolean showMore;
    private int game_type;
    private int genre_id;
    public CustomRouteListener mCustomRouteListener;

    public String getMainTitle() {
        return mainTitle;
    }

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getGenre_id() {
        return genre_id;
    }
}
