/*
 * Carries the reply of the version check: the fields inherited from BaseVo plus one DataBean
 * describing the newest release, exposed only through getters.
 */
package com.quavizo.app.core.data.model.version;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The newest release, as /index/get_version returns it.
 */
public class VersionVo extends BaseVo {

    /**
     * Has no initializer or setter in this class, so it stays null unless something outside the
     * class fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int vercode;
        private String version_name;
        /** 1: the update is required. */
        private int isforce;
        /** Where the APK downloads from. */
        private String appdir;
        private String updateContent;
        private String package_size;

        public int getVercode() {
            return vercode;
        }

        public String getVersion_name() {
            return version_name;
        }

        /**
         * Returns the raw flag as stored; values other than 1 are left to callers to interpret.
         */
        public int getIsforce() {
            return isforce;
        }

        public String getAppdir() {
            return appdir;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getPackage_size() {
            return package_size;
        }
    }
}
