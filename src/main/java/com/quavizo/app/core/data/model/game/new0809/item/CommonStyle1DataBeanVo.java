package com.quavizo.app.core.data.model.game.new0809.item;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * A main-page module: title and subtitle with their colours, a "more" icon that opens
 * page_type with param, and its games; type says how the games are drawn.
 */
public class CommonStyle1DataBeanVo {

    public String module_title;
    public String module_title_color;
    public String module_sub_title;
    public String module_sub_title_color;
    public Additional additional;
    public List<GameInfoVo> data;
    public String type;

    /** The module's "more" link. */
    public static class Additional extends AppBaseJumpInfoBean {
        public String icon;

        public Additional(String page_type, ParamBean param) {
            super(page_type, param);
        }
    }
}
