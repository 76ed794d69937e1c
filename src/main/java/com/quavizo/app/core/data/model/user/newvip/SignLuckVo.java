package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The members' daily sign-in rewards (/member/sign_luck).
 */
public class SignLuckVo extends BaseVo {

    /** One reward: its kind (ptb, integral or coupon), amount text and kind label; selected is the page's mark. */
    public static class DataBean {
        private String type;
        private String title;
        private String type_label;
        private boolean selected;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getType_label() {
            return type_label;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
