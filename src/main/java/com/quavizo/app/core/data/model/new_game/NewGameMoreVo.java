package com.quavizo.app.core.data.model.new_game;

/**
 * The row closing a list of games that has no more pages.
 */
public class NewGameMoreVo {
}
