/*
 * Holds the reply for a user's forum profile, whose data wraps one DataBean that points at a
 * WearInfo for the worn badge and a list of BadgeVo for the shown badges. DataBean lets the worn
 * badge and the shown list be replaced whole, while WearInfo's setters let each field of the worn
 * badge be rewritten in place. Since these are shared references, a change made by either route is
 * seen by every holder of the same DataBean. Fields the reply left out read as null or 0.
 */
package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A user's forum profile (/forum.asset/user_center): avatar, nickname, likes received, the worn badge and the
 * shown badges.
 */
public class NewUserCenterVo extends BaseVo {

    /**
     * Null when the reply carried no data, so callers check getData before reading through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The profile; the badge screens change the worn and shown badges in the cached copy. */
    public static class DataBean {
        private String icon;
        private String nickname;
        private int zan;
        /**
         * setWear_info swaps the reference, so code that kept the old WearInfo still sees the old
         * badge, while the WearInfo setters change the badge for everyone holding it.
         */
        private WearInfo wear_info;
        /**
         * The list given to setShow_info is stored as is, not copied, so later edits to that list
         * also show up here.
         */
        private List<BadgeVo> show_info;

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public int getZan() {
            return zan;
        }

        public WearInfo getWear_info() {
            return wear_info;
        }

        public void setWear_info(WearInfo wear_info) {
            this.wear_info = wear_info;
        }

        public List<BadgeVo> getShow_info() {
            return show_info;
        }

        public void setShow_info(List<BadgeVo> show_info) {
            this.show_info = show_info;
        }
    }

    /** The worn badge: its pictures, name, level and colour, and its texts. */
    public static class WearInfo {
        private String name;
        private String pic;
        private String pic_show;
        private String level_color;
        /**
         * The level is kept as a number, apart from level_color, which is the colour text shown
         * with it.
         */
        private int level;
        private String dec;
        /**
         * dec and details are two separate texts, and neither is built from the other.
         */
        private String details;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic_show() {
            return pic_show;
        }

        public void setPic_show(String pic_show) {
            this.pic_show = pic_show;
        }

        public String getLevel_color() {
            return level_color;
        }

        public void setLevel_color(String level_color) {
            this.level_color = level_color;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
