/*
 * Describes a jump target: page_type chooses the destination, and a ParamBean carries the
 * arguments that destination may read, such as game ids, tab ids, urls, share texts, a video
 * parameter and heji_params. The only constructor takes both; pic is public and is assigned
 * directly. ParamBean keeps its fields private; all of them have getters but only some have
 * setters. getGame_name and getOtherGame_name derive two different texts from one stored name.
 */
package com.quavizo.app.core.data.model.jump;

import com.quavizo.app.core.data.model.game.new0809.AppMenuVo;
import com.quavizo.app.core.data.model.video.VideoParamVo;
import com.quavizo.app.utils.DateUtils;

public class AppBaseJumpInfoBean {

    /**
     * Public and also exposed through a getter; no setter exists, so after construction only
     * direct field assignment changes it.
     */
    public String page_type;
    public ParamBean param;
    /** The picture shown for the link, where a row shows one (e.g. the featured page's sliding row). */
    public String pic;

    /**
     * Stores both references as given, with no null check.
     */
    public AppBaseJumpInfoBean(String page_type, ParamBean param) {
        this.page_type = page_type;
        this.param = param;
    }

    public String getPage_type() {
        return page_type;
    }

    public ParamBean getParam() {
        return param;
    }

    /**
     * Each getter except the two name getters returns its stored field unchanged.
     */
    public static class ParamBean {

        private int gameid;
        private int tab_id;
        private String container_id;
        private int feature;
        private String game_name;//游戏名称
        private int game_type;
        private String newsid;
        private String game_list_id;
        private String target_url;
        private String gid;
        private int tid;
        private VideoParamVo video_param;

        /**
         * trial_id, trial_list, the share fields, tab_position, tab_id, video_param and
         * heji_params have getters but no setters here. A ParamBean filled only through these
         * methods therefore leaves them at their defaults, 0 or null.
         */
        private String trial_id;
        private int trial_list;

        private String share_title;
        private String share_text;
        private String share_image;
        private String share_target_url;

        private int tab_position;

        private AppMenuVo.ParamsBean heji_params;

        public AppMenuVo.ParamsBean getHeji_params() {
            return heji_params;
        }

        public String getTrial_id() {
            return trial_id;
        }

        public int getTrial_list() {
            return trial_list;
        }

        public int getGameid() {
            return gameid;
        }

        public String getContainer_id() {
            return container_id;
        }

        public int getTab_id() {
            return tab_id;
        }

        public int getFeature() {
            return feature;
        }

        public String getGame_name() {
            // Returns game_name passed through DateUtils.formatText, while getOtherGame_name below
            // runs the same stored value through DateUtils.getOtherText. setGame_name stores the
            // raw value that both read.
            return DateUtils.formatText(game_name);
        }

        public String getOtherGame_name() {
            return DateUtils.getOtherText(game_name);
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_text() {
            return share_text;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_target_url() {
            return share_target_url;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getNewsid() {
            return newsid;
        }

        public String getTarget_url() {
            return target_url;
        }

        public int getTab_position() {
            return tab_position;
        }

        public String getGid() {
            return gid;
        }

        public int getTid() {
            return tid;
        }

        public String getGame_list_id() {
            return game_list_id;
        }

        public VideoParamVo getVideo_param() {
            return video_param;
        }

        public void setGame_list_id(String game_list_id) {
            this.game_list_id = game_list_id;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public void setContainer_id(String container_id) {
            this.container_id = container_id;
        }

        public void setFeature(int feature) {
            this.feature = feature;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
