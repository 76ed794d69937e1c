package com.quavizo.app.core.data.model.cloud;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The cloud hang-up tutorial (Gson bean; field names are the JSON names): its steps, each a {@link DataBean}.
 */
public class CloudCourseVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One step: its title and text, and whether its row is unfolded (shows the text). */
    public static class DataBean {

        private String title;
        private String content;
        private boolean upfold;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isUpfold() {
            return upfold;
        }

        public void setUpfold(boolean upfold) {
            this.upfold = upfold;
        }
    }
}
