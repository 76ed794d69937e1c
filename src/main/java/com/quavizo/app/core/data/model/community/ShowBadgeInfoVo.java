package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The signed-in user's badges to choose the shown ones from (/forum.badge/show_info): the shown badges and all of
 * theirs.
 */
public class ShowBadgeInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The shown badges and the whole list. */
    public static class DataBean {
        private List<BadgeVo> show_info;
        private List<BadgeVo> list;

        public List<BadgeVo> getShow_info() {
            return show_info;
        }

        public List<BadgeVo> getList() {
            return list;
        }
    }
}
