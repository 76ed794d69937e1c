package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A page of the user's reservations: the reserved games that are out (is_reserve) and those still to come
 * (reserve_do).
 */
public class UserReserveVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameInfoVo> is_reserve;
        private List<GameInfoVo> reserve_do;

        public List<GameInfoVo> getIs_reserve() {
            return is_reserve;
        }

        public List<GameInfoVo> getReserve_do() {
            return reserve_do;
        }
    }
}
