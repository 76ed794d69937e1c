package com.quavizo.app.core.data.model.game.appointment;

import com.quavizo.app.core.data.model.game.GameInfoVo;

/**
 * A game not yet released, as a row of the reservation tab: the game, shown with its release text and how many
 * players reserved it.
 */
public class GameAppointmentVo {

    private final GameInfoVo game;

    public GameAppointmentVo(GameInfoVo game) {
        this.game = game;
    }

    public GameInfoVo getGame() {
        return game;
    }
}
