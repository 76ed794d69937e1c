package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A home-page game collection ("container") with all its games (/game/container).
 */
public class GameContainerVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The collection's subtitle and description, and its games as the home page's container rows. */
    public static class DataBean {
        private String sub_title;
        private String description;
        private List<MainHomePageDataVo.ImageDataBean> list;

        public String getSub_title() {
            return sub_title;
        }

        public String getDescription() {
            return description;
        }

        public List<MainHomePageDataVo.ImageDataBean> getList() {
            return list;
        }
    }
}
