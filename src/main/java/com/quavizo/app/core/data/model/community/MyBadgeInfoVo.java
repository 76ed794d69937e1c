package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * A user's badge wall (/forum.badge/my): the badges by category and how many the user has.
 */
public class MyBadgeInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The categories and the count. */
    public static class DataBean {
        private List<BadgeClassificationVo> list;
        private int count;

        public List<BadgeClassificationVo> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }
    }

    /** One category of badges; the screen marks the one whose page shows. */
    public static class BadgeClassificationVo implements Serializable {
        private String name;
        private List<BadgeVo> list;
        private boolean selecet;

        public String getName() {
            return name;
        }

        public List<BadgeVo> getList() {
            return list;
        }

        public boolean isSelecet() {
            return selecet;
        }

        public void setSelecet(boolean selecet) {
            this.selecet = selecet;
        }
    }
}
