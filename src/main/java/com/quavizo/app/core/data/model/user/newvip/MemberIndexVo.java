/*
 * Carries the member centre's reply in one DataBean. It holds the membership state, ads and
 * activities as AdInfo, recharge coupons as CouponListItem and games as GameInfoVo, with
 * coupon_more and benefit_more as text beside the coupon and game lists. Only day_status in
 * DataBean and status in CouponListItem have setters, which lets code holding the object record a
 * draw or a claim in place without fetching the page again. Lists and strings stay null when the
 * reply leaves them out.
 */
package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The VIP member centre (/member/index): the user's membership, the page's ads and activities, the recharge
 * coupons to claim and the games with member benefits.
 */
public class MemberIndexVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_help_url;
        private String demo_url;
        /** 1 while the user's membership is open, 0 otherwise. */
        private int status;
        /** When the membership ends, in seconds; 0 for none. */
        private long expiry_time;
        /** 1 while today's lottery draw is still to be taken. */
        private int day_status;
        /**
         * ad_info, hd_info and hd_more all share the AdInfo shape, so only the list an entry comes
         * from tells ads and activities apart.
         */
        private List<AdInfo> ad_info;
        private List<AdInfo> hd_info;
        private List<AdInfo> hd_more;
        private List<CouponListItem> coupon_list;
        private String coupon_more;
        private List<GameInfoVo> benefit_list;
        private String benefit_more;

        public String getUser_help_url() {
            return user_help_url;
        }

        public String getDemo_url() {
            return demo_url;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Given in seconds, so multiply by 1000 before using it as Java milliseconds, as 86400
         * becomes 86400000. Check for 0 first, since that means there is no end.
         */
        public long getExpiry_time() {
            return expiry_time;
        }

        public int getDay_status() {
            return day_status;
        }

        /**
         * Lets code mark a taken draw on the held object, where a value other than 1 means no draw
         * is left today.
         */
        public void setDay_status(int day_status) {
            this.day_status = day_status;
        }

        public List<AdInfo> getAd_info() {
            return ad_info;
        }

        public List<AdInfo> getHd_info() {
            return hd_info;
        }

        public List<AdInfo> getHd_more() {
            return hd_more;
        }

        public List<CouponListItem> getCoupon_list() {
            return coupon_list;
        }

        public String getCoupon_more() {
            return coupon_more;
        }

        public List<GameInfoVo> getBenefit_list() {
            return benefit_list;
        }

        public String getBenefit_more() {
            return benefit_more;
        }
    }

    /** An ad or activity of the page: its pictures, texts, dates and the page a tap opens. */
    public static class AdInfo {
        private String pic;
        private String pic_new;
        private String title;
        private String sub_title;
        /**
         * Show times are kept as the text sent, and nothing here parses them or compares them with
         * the clock.
         */
        private String show_start_time;
        private String show_end_time;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;

        public String getPic() {
            return pic;
        }

        public String getPic_new() {
            return pic_new;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getShow_start_time() {
            return show_start_time;
        }

        public String getShow_end_time() {
            return show_end_time;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }
    }

    /** A recharge coupon of one game: its amount (pft) and threshold (cdt); status 1 to claim, 10 claimed. */
    public static class CouponListItem {
        private int id;
        private int status;
        private String gameicon;
        private String gamename;
        private String otherGameName;
        /**
         * pft and cdt are strings, so any arithmetic on them, such as checking whether a charge
         * reaches the threshold, needs parsing first.
         */
        private String pft;
        private String cdt;
        private int gameid;
        private int game_type;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets code change a coupon from 1 to 10 on the held object once it is claimed.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getOtherGameName() {
            return otherGameName;
        }

        public String getPft() {
            return pft;
        }

        public String getCdt() {
            return cdt;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }
    }
}
