/*
 * Gson-style model for one game's grouped records: the outer object carries a DataBean, which
 * splits GameXhItemBean entries into two lists, normal and trash. Each item is a flat record of
 * string fields plus a numeric login_time. Only getRmb_total does work beyond returning its field:
 * it reformats the stored amount for display. All other accessors read or write their field
 * unchanged, so nulls from parsing pass straight through.
 */
package com.quavizo.app.core.data.model.recycle;

import android.text.TextUtils;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class XhGameGroupListVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Splits the items into two independent lists; either may be null when that key is absent from
     * the parsed data.
     */
    public static class DataBean {
        private List<GameXhItemBean> normal;

        public List<GameXhItemBean> getNormal() {
            return normal;
        }

        public void setNormal(List<GameXhItemBean> normal) {
            this.normal = normal;
        }

        public List<GameXhItemBean> getTrash() {
            return trash;
        }

        public void setTrash(List<GameXhItemBean> trash) {
            this.trash = trash;
        }

        /**
         * Declared after its accessors; field order does not affect parsing by name.
         */
        private List<GameXhItemBean> trash;
    }

    /**
     * One record inside a group; string fields keep whatever text the source held, with no
     * trimming or validation.
     */
    public static class GameXhItemBean {

        private String create_time;
        private String gameid;
        /**
         * Unlike the other fields this is a primitive long, so a missing value reads as 0 rather
         * than null.
         */
        private long login_time;
        private String rmb_total;
        private String status;
        private String total;
        private String uid;
        private String xh_showname;
        private String xh_uid;
        private String xh_username;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public long getLogin_time() {
            return login_time;
        }

        public void setLogin_time(long login_time) {
            this.login_time = login_time;
        }

        /**
         * Always returns a string with two decimals: null or empty gives "0.00", "12.5" gives
         * "12.50", "3" gives "3.00".
         */
        public String getRmb_total() {
            if (TextUtils.isEmpty(rmb_total)) {
                return "0.00";
            }
            // String.format uses the default locale, so the decimal separator may be a comma on
            // some devices; text that is not a number, such as "abc", falls into the catch and
            // gives "0.00".
            try {
                return String.format("%.2f", Double.parseDouble(rmb_total));
            } catch (Exception e) {
                return "0.00";
            }
        }

        public void setRmb_total(String rmb_total) {
            this.rmb_total = rmb_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getXh_showname() {
            return xh_showname;
        }

        public void setXh_showname(String xh_showname) {
            this.xh_showname = xh_showname;
        }

        public String getXh_uid() {
            return xh_uid;
        }

        public void setXh_uid(String xh_uid) {
            this.xh_uid = xh_uid;
        }

        public String getXh_username() {
            return xh_username;
        }

        public void setXh_username(String xh_username) {
            this.xh_username = xh_username;
        }
    }
}
