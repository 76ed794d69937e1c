package com.quavizo.app.core.data.model.game.detail;

/**
 * The refund row of a game's detail page (the game can be refunded); it carries no data.
 */
public class GameRefundVo {
}
