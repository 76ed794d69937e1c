/*
 * Response model whose data part carries two show flags, a url and a list of daily coupons. Each
 * coupon holds an amount, a name, an expiry, game ids, a range and a use condition. DataBean
 * exposes its fields both publicly and through getters and setters. EveryDayCouponBean is a
 * non-static inner class, so creating one needs an enclosing XinRenPopDataVo instance.
 */
package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.utils.DateUtils;

import java.util.List;

public class XinRenPopDataVo extends BaseVo {

    /**
     * Public and without accessors, so callers read and write it directly; it is null until
     * assigned.
     */
    public DataBean data;

    public class EveryDayCouponBean {
        private String amount;
        private String coupon_name;
        private String expiry;
        private int game_type;
        private int gameid;
        private String range;
        private String use_cdt;

        public String getAmount() {
            return amount;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getGame_type() {
            return game_type;
        }

        public int getGameid() {
            return gameid;
        }

        /**
         * Unlike the other getters, returns range after passing it through DateUtils.formatText
         * rather than the stored text; setRange stores the value unchanged.
         */
        public String getRange() {
            return DateUtils.formatText(range);
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setUse_cdt(String use_cdt) {
            this.use_cdt = use_cdt;
        }
    }

    /**
     * Static, unlike EveryDayCouponBean, so it can be created without an outer instance, while the
     * items in its coupon list each need an enclosing XinRenPopDataVo.
     */
    public static class DataBean {

        public int newbie_show;
        public String newbie_url;
        public int rookies_show;

        public List<EveryDayCouponBean> everyday_coupon;

        /**
         * Returns the stored list itself, so changes made through it show up in this bean; it is
         * null if never set.
         */
        public List<EveryDayCouponBean> getEveryday_coupon() {
            return everyday_coupon;
        }

        public int getNewbie_show() {
            return newbie_show;
        }

        public String getNewbie_url() {
            return newbie_url;
        }

        public int getRookies_show() {
            return rookies_show;
        }

        public void setEveryday_coupon(List<EveryDayCouponBean> everyday_coupon) {
            this.everyday_coupon = everyday_coupon;
        }

        public void setNewbie_show(int newbie_show) {
            this.newbie_show = newbie_show;
        }

        public void setNewbie_url(String newbie_url) {
            this.newbie_url = newbie_url;
        }

        public void setRookies_show(int rookies_show) {
            this.rookies_show = rookies_show;
        }
    }
}
