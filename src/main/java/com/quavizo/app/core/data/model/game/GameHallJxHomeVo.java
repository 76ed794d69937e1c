package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The game hall's featured ("精选") home page; its game collections are listed as
 * {@link CollectionListBean}s.
 */
public class GameHallJxHomeVo {

    /** A titled game collection whose title opens page_type with param ("no_jump": none). */
    public static class CollectionListBean {
        private String title;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private List<GameInfoVo> game_list;

        public String getTitle() {
            return title;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public List<GameInfoVo> getGame_list() {
            return game_list;
        }
    }
}
