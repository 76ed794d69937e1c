package com.quavizo.app.audit.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The signed-in user as the signed requests read it: id, name, token and the special-account flag.
 */
public class LhhUserInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String username;
        private String token;
        /** 1 for a special account, else 0. */
        private int is_special;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public int getIs_special() {
            return is_special;
        }
    }
}
