package com.quavizo.app.core.data.model.game.new0809;

/**
 * A menu entry of the home page.
 */
public class AppMenuVo {

    /** The parameters of a menu entry that opens a collection of games. */
    public static class ParamsBean {
    }
}
