package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The message red dot (/message/red_tip): how many system and interaction messages came after the newest ones seen.
 */
public class RedTipVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** System messages newer than the newest one seen. */
        private int message_tip;
        /** Interaction messages newer than the newest one seen. */
        private int interaction_tip;

        public int getMessage_tip() {
            return message_tip;
        }

        public int getInteraction_tip() {
            return interaction_tip;
        }
    }
}
