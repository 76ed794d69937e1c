package com.quavizo.app.core.data.model.game.new0809;

/**
 * The text header of a game collection page: its subtitle and description.
 */
public class GameCollectionTextVo {

    public String sub_title;
    public String description;
}
