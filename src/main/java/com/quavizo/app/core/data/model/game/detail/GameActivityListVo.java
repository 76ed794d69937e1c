package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game's activities (/game/activity).
 */
public class GameActivityListVo extends BaseVo {

    private List<ItemBean> data;

    public List<ItemBean> getData() {
        return data;
    }

    /**
     * One activity: its title, times (seconds; 0 for an unset begin or end), whether it is the newest, its page and
     * how its rebate is asked for (0 view the page, 1 apply on the rebate page, 2 given automatically, 3 through
     * customer service).
     */
    public static class ItemBean {
        private String title;
        private long create_time;
        private long begin_time;
        private long end_time;
        private boolean is_newest;
        private int rebate_apply_type;
        private String url;
        private String rebate_url;
        private String news_status;

        public String getTitle() {
            return title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public boolean isIs_newest() {
            return is_newest;
        }

        public int getRebate_apply_type() {
            return rebate_apply_type;
        }

        public String getUrl() {
            return url;
        }

        public String getRebate_url() {
            return rebate_url;
        }

        public String getNews_status() {
            return news_status;
        }
    }
}
