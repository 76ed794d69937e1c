package com.quavizo.app.core.data.model.activity;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the platform's news items (update logs, activity news).
 */
public class ActivityInfoListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One item: its title, picture, time (seconds) and page; the screen sets the kind it shows it as. */
    public static class DataBean {
        private String title;
        private String pic;
        private long create_time;
        private String url;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
