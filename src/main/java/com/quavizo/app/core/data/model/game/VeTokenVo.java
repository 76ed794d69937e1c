package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /cloud_volcengine/getkey, the cloud-game account a hang-up plays with (Gson bean; field names are
 * the JSON names): the user id the cloud service knows and its credentials.
 */
public class VeTokenVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private ResultBean result;

        public String getUid() {
            return uid;
        }

        public ResultBean getResult() {
            return result;
        }
    }

    /** The cloud account's access key, secret key and session token. */
    public static class ResultBean {

        private String ak;
        private String sk;
        private String token;

        public String getAk() {
            return ak;
        }

        public String getSk() {
            return sk;
        }

        public String getToken() {
            return token;
        }
    }
}
