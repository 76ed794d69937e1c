package com.quavizo.app.core.data.model.user;

/**
 * The super money card's data; {@link DataBean.CardType} is one kind of card on sale.
 */
public class SuperVipMemberInfoVo {

    public static class DataBean {

        public static class CardType {
            private String name;
            /** How many days the card lasts. */
            private int day;
            /** The platform coins given on each of those days. */
            private int reward;
            private String price;
            /** The platform coins given back at once on buying. */
            private int give;
            /** Whether this kind is the one picked. */
            private boolean selected;

            public String getName() {
                return name;
            }

            public int getDay() {
                return day;
            }

            public int getReward() {
                return reward;
            }

            public String getPrice() {
                return price;
            }

            public int getGive() {
                return give;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
