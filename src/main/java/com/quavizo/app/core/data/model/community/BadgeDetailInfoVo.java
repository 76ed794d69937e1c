package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The levels of one of the user's badges (/forum.badge/info).
 */
public class BadgeDetailInfoVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One level: its pictures (small, large and worn), name, colour and texts, whether the user has it (has_get 1)
     * and wears it (is_wear 1), and whether it is the one shown (select 1, also set by the screen).
     */
    public static class DataBean {
        private int select;
        private int level;
        private int has_get;
        private int is_wear;
        private String name;
        private String pic;
        private String pic_show;
        private String pic_show_lillte;
        private String level_color;
        private String dec;
        private String details;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getLevel() {
            return level;
        }

        public int getHas_get() {
            return has_get;
        }

        public int getIs_wear() {
            return is_wear;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPic_show() {
            return pic_show;
        }

        public String getPic_show_lillte() {
            return pic_show_lillte;
        }

        public String getLevel_color() {
            return level_color;
        }

        public String getDec() {
            return dec;
        }

        public String getDetails() {
            return details;
        }
    }
}
