package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

/**
 * The curated new games ("严选新游", /game/selection_list): a cover banner over the list.
 */
public class GameSelectionItemVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The banner and the games. */
    public static class DataBean {
        private BannerVo cover;
        private List<GameInfoVo> list;

        public BannerVo getCover() {
            return cover;
        }

        public List<GameInfoVo> getList() {
            return list;
        }
    }
}
