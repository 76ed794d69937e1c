package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A game ranking (/game/ranking): the ranked games of one type, the type's tabs, the rankings there are and an
 * optional cover banner. The screens read and mark the fields directly.
 */
public class MainGameRankDataVo extends BaseVo {

    public DataBean data;

    /** One ranking. */
    public static class DataBean {
        /** The ranked games, best first. */
        public List<GameInfoVo> list;
        /** The tabs of this ranking (new games: the tab types). */
        public List<TabBean> tabs;
        /** The rankings there are, one tab each. */
        public List<TabBean> ranking;
        /** The type these games are of. */
        public String type;
        public BannerVo cover;
    }

    /** A tab: its title and the type it asks for; the screen marks the one shown. */
    public static class TabBean {
        public String label;
        public String type;
        public boolean isLabelSelect;
    }
}
