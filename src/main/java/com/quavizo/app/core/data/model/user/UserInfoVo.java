/*
 * Carries the signed-in user's reply. The data object holds the account's ids, tokens, real-name
 * identity, coin and point balances and the VIP membership, while loginAccount sits on the outer
 * object beside it. Most fields have only getters. The tokens, identity card, password and a few
 * flags also have setters, so code holding the object can change them in place. Nothing here
 * checks or converts values, and every field keeps its type's default (null, 0 or false) until it
 * is filled.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The signed-in user, as /user/info and the sign-in calls return it.
 */
public class UserInfoVo extends BaseVo {

    /**
     * Null until filled, so callers must check getData before reading any user field.
     */
    private DataBean data;
    /** The account the user signed in with. */
    private String loginAccount;

    public DataBean getData() {
        return data;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    /**
     * Stores the account on the outer object rather than in data, so it can be set and read even
     * when data is null.
     */
    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public static class DataBean {
        private int uid;
        private String username;
        private String nickname;
        private String user_icon;
        private String mobile;
        private String token;
        private String auth;
        private String access_token;
        private String refresh_token;
        private String id_card;
        /** The name given with the real-name identity. */
        private String real_name;
        /** "yes" when the real-name identity says the user is an adult. */
        private String adult;
        private String password;
        private int recall_pop;
        private boolean can_bind_password;
        private String act;
        private int elevate;
        /** Platform coins bought. */
        private float pingtaibi;
        /** Platform coins given (a second balance of the same coins). */
        private float ptb_dc;
        /** Points, spent in the points mall. */
        private int integral;

        /**
         * Returns only the bought balance. A total of the user's coins needs getPtb_dc added,
         * since the two balances are kept in separate fields.
         */
        public float getPingtaibi() {
            return pingtaibi;
        }

        public float getPtb_dc() {
            return ptb_dc;
        }

        public int getIntegral() {
            return integral;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        /**
         * Each of token, auth, access_token and refresh_token has its own setter and is set on its
         * own, and nothing here keeps them in step with each other.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getReal_name() {
            return real_name;
        }

        /**
         * Returns the raw text, so callers compare it with "yes" rather than treat it as a
         * boolean, and it may be null when the field was not filled.
         */
        public String getAdult() {
            return adult;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getRecall_pop() {
            return recall_pop;
        }

        public void setRecall_pop(int recall_pop) {
            this.recall_pop = recall_pop;
        }

        public boolean isCan_bind_password() {
            return can_bind_password;
        }

        public void setCan_bind_password(boolean can_bind_password) {
            this.can_bind_password = can_bind_password;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public int getElevate() {
            return elevate;
        }

        public void setElevate(int elevate) {
            this.elevate = elevate;
        }

        /** The user's VIP membership. */
        private SuperUserBean super_user;

        /**
         * Null when the reply carries no super_user, so check it before calling isIs_member.
         */
        public SuperUserBean getSuper_user() {
            return super_user;
        }

        /** The VIP membership: whether the user is a member now. */
        public static class SuperUserBean {
            /**
             * False by default, so a membership that was never filled in reads as not a member.
             */
            private boolean is_member;

            public boolean isIs_member() {
                return is_member;
            }
        }
    }
}
