package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The app's configuration (/index/config), as far as the user page reads it: the cloud hang-up switch.
 */
public class IndexConfigVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CloudBean cloud;

        public CloudBean getCloud() {
            return cloud;
        }
    }

    /** The cloud hang-up service: status 1 open; otherwise title says why it is not. */
    public static class CloudBean {
        private int status;
        private String title;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
