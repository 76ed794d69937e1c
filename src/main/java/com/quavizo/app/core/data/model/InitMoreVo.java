package com.quavizo.app.core.data.model;

/**
 * The reply of /index/init_more, the start-up data loaded after /index/init (Gson bean; field names are
 * the JSON names).
 */
public class InitMoreVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The dual-open plugin; null where the server offers none. */
        public DoubleEnvVo double_env;
    }

    /** The dual-open ("双开") plugin app: the package it installs under. */
    public static class DoubleEnvVo {
        public String package_name;
    }
}
