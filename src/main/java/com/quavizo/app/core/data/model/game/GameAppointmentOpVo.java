package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of a reserve request: what it did to the game's reservation (op "reserve" or "cancel").
 */
public class GameAppointmentOpVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String op;

        public String getOp() {
            return op;
        }
    }
}
