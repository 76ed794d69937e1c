package com.quavizo.app.core.data.model.game.new0809.item;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * A row of main-page menu entries.
 */
public class MainMenuVo {

    public List<DataBean> data;

    /** One menu entry: an icon and a title that open page_type with param. */
    public static class DataBean extends AppBaseJumpInfoBean {
        public String icon;
        public String title;

        public DataBean(String page_type, ParamBean param) {
            super(page_type, param);
        }
    }
}
