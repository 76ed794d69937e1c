/*
 * Holds the list of recent member lottery draws, each entry naming the drawer by uid and nickname
 * and the prize by its title.
 */
package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The members' latest lottery draws (/member/lottery_log), newest first.
 */
public class LotteryLogVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One draw: who drew and the prize. */
    public static class DataBean {
        private int uid;
        private String user_nickname;
        private String title;

        /**
         * The empty constructor and the setters let an entry be built and filled field by field,
         * not only from a reply.
         */
        public DataBean() {
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
