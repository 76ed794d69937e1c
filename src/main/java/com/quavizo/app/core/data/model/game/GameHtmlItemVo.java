package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

/**
 * The H5 games page (/game/h5_list): its cover banners and its two lists, the curated games and the new ones.
 */
public class GameHtmlItemVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** What the page shows. */
    public static class DataBean {
        private List<BannerVo> cover;
        private List<GameInfoVo> selection_list;
        private List<GameInfoVo> new_list;

        public List<BannerVo> getCover() {
            return cover;
        }

        public List<GameInfoVo> getSelection_list() {
            return selection_list;
        }

        public List<GameInfoVo> getNew_list() {
            return new_list;
        }
    }
}
