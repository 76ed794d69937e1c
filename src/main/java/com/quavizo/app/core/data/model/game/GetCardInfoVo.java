package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply to taking a gift pack (/user_assets/get_card): the card's code.
 */
public class GetCardInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The card the user got. */
    public static class DataBean {
        private String card;

        public String getCard() {
            return card;
        }
    }
}
