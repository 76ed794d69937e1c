/*
 * Holds the reply for one page of a game's comments, with one DataBean per comment in data. Each
 * comment carries its pictures as PicInfoVo and its replies as ReplyInfoVo, and both the comment
 * and each reply name their authors through CommunityInfoVo. On a comment, only the like count and
 * me_like can be changed after parsing, so a screen can update a like in place without reloading
 * the page. On a reply, only cid can be changed.
 */
package com.quavizo.app.core.data.model.community.comment;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * A page of a game's comments (/comment/list).
 */
public class CommentInfoVo extends BaseVo {

    /**
     * Null when the reply carried no comments, so callers check it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment: its author (uid, nickname, icon and community profile), text, pictures, release time (seconds),
     * kind (type_id 1 review, 2 strategy) and the points it earned, its likes (me_like 1 when the user liked it)
     * and replies.
     */
    public static class DataBean {
        private int cid;
        private int uid;
        private String nickname;
        private String icon;
        private CommunityInfoVo community_info;
        private String content;
        private List<PicInfoVo> pics;
        /**
         * The time is in seconds, so it must be multiplied by 1000 before use as Java
         * milliseconds, e.g. 1500000000 s becomes 1500000000000 ms.
         */
        private long release_time;
        private int type_id;
        /**
         * The points this comment earned, kept separate from its like count.
         */
        private int reward_integral;
        private int like_count;
        private int me_like;
        /**
         * This is a separate number from the server and is not counted from reply_list, so it can
         * differ from reply_list's size.
         */
        private int reply_count;
        private List<ReplyInfoVo> reply_list;

        public int getCid() {
            return cid;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

        public String getContent() {
            return content;
        }

        public List<PicInfoVo> getPics() {
            return pics;
        }

        public long getRelease_time() {
            return release_time;
        }

        public int getType_id() {
            return type_id;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public int getLike_count() {
            return like_count;
        }

        /**
         * Neither setLike_count nor setMe_like touches the other field, so code that mirrors a
         * like locally must update both itself, e.g. me_like 0 to 1 and like_count 12 to 13.
         */
        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getMe_like() {
            return me_like;
        }

        public void setMe_like(int me_like) {
            this.me_like = me_like;
        }

        public int getReply_count() {
            return reply_count;
        }

        public List<ReplyInfoVo> getReply_list() {
            return reply_list;
        }
    }

    /** A reply to a comment: who wrote it to whom (uid, touid and their profiles) and its text. */
    public static class ReplyInfoVo {
        private int cid;
        private int uid;
        private int touid;
        private String nickname;
        private String content;
        private CommunityInfoVo community_info;
        private CommunityInfoVo to_community_info;

        public int getCid() {
            return cid;
        }

        /**
         * The one setter on a reply, which lets code give a reply its comment id after parsing.
         */
        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getUid() {
            return uid;
        }

        public int getTouid() {
            return touid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

        /**
         * This is the profile of the user named by touid, and community_info is the profile of
         * uid.
         */
        public CommunityInfoVo getTo_community_info() {
            return to_community_info;
        }
    }

    /** A comment's picture: its thumbnail and its full-size path. */
    public static class PicInfoVo {
        private String pic_path;
        private String high_pic_path;

        public String getPic_path() {
            return pic_path;
        }

        public String getHigh_pic_path() {
            return high_pic_path;
        }
    }
}
