package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A badge's description (/forum.badge/dec), as another user's badge wall shows it.
 */
public class BadgeDecVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The badge: its large picture, name, level, how it is earned and its details. */
    public static class DataBean {
        private String pic_show;
        private String name;
        private int level;
        private String dec;
        private String details;

        public String getPic_show() {
            return pic_show;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public String getDec() {
            return dec;
        }

        public String getDetails() {
            return details;
        }
    }
}
