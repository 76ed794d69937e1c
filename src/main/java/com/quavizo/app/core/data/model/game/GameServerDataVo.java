package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * One game's servers and when each opens (/game/server).
 */
public class GameServerDataVo extends BaseVo {

    private List<GameInfoVo.ServerListBean> data;

    public List<GameInfoVo.ServerListBean> getData() {
        return data;
    }
}
