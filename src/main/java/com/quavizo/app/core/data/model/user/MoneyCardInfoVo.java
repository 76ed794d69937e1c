/*
 * Models a money-card response whose payload tells how many cards can still be claimed, whether a
 * reward was taken, help and opening links, the user's card expiry time, the card types on offer
 * and a game list. The outer object exposes that payload through a public field and a getter, with
 * no setter. DataBean carries the top-level values, and each CardTypeInfo is one entry of
 * card_type_list. The snake_case field names mirror the keys in the CardTypeInfo sample.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

public class MoneyCardInfoVo extends BaseVo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an outer MoneyCardInfoVo instance. Every field
     * is private and reached only through its getter and setter.
     */
    public static class DataBean {

        /**
         * A primitive int, so an unset value reads 0, the same as an explicit zero.
         */
        private int can_get_num;
        /**
         * A primitive boolean, so an unset value reads false. Its getter is named
         * getHas_get_reward rather than taking an is prefix.
         */
        private boolean has_get_reward;
        private String money_card_help_url;
        /**
         * A second help link kept beside the first. The two are independent, and either is null
         * until set.
         */
        private String money_card_help_url_v2;
        /**
         * Held as a String rather than a boolean, so callers compare its text instead of testing a
         * flag.
         */
        private String open_money_card;
        /**
         * Kept as a long and returned unchanged; this class neither converts nor validates it.
         */
        private long user_card_expiry_time;
        /**
         * Both lists are stored and returned as the same reference, so a caller that edits a
         * returned list changes this bean. Each list is null until set.
         */
        private List<CardTypeInfo> card_type_list;
        private List<GameInfoVo> my_gamelist;

        public int getCan_get_num() {
            return can_get_num;
        }

        public List<CardTypeInfo> getCard_type_list() {
            return card_type_list;
        }

        public boolean getHas_get_reward() {
            return has_get_reward;
        }

        public String getMoney_card_help_url() {
            return money_card_help_url;
        }

        public String getMoney_card_help_url_v2() {
            return money_card_help_url_v2;
        }

        public List<GameInfoVo> getMy_gamelist() {
            return my_gamelist;
        }

        public String getOpen_money_card() {
            return open_money_card;
        }

        public long getUser_card_expiry_time() {
            return user_card_expiry_time;
        }

        public void setCan_get_num(int can_get_num) {
            this.can_get_num = can_get_num;
        }

        public void setCard_type_list(List<CardTypeInfo> card_type_list) {
            this.card_type_list = card_type_list;
        }

        public void setHas_get_reward(boolean has_get_reward) {
            this.has_get_reward = has_get_reward;
        }

        public void setMoney_card_help_url(String money_card_help_url) {
            this.money_card_help_url = money_card_help_url;
        }

        public void setMoney_card_help_url_v2(String money_card_help_url_v2) {
            this.money_card_help_url_v2 = money_card_help_url_v2;
        }

        public void setMy_gamelist(List<GameInfoVo> my_gamelist) {
            this.my_gamelist = my_gamelist;
        }

        public void setOpen_money_card(String open_money_card) {
            this.open_money_card = open_money_card;
        }

        public void setUser_card_expiry_time(long user_card_expiry_time) {
            this.user_card_expiry_time = user_card_expiry_time;
        }

        /**
         * One card type on offer: its id, name, price and day count, plus a reward amount and an
         * extra given amount, each with its own expiry and display name.
         */
        public static class CardTypeInfo {
            /**
             * id : 1
             * name : 月卡
             * price : 1
             * day : 30
             * reward : 600
             * reward_expiry : 0
             * give : 0
             * give_expiry : 0
             * give_name :
             * reward_name : 约定天数后示用的平台币
             * is_first : 0
             */

            private int day;
            /**
             * give and give_expiry pair with give_name, just as reward and reward_expiry pair with
             * reward_name. In the sample above, give and its expiry are both 0.
             */
            private int give;
            private int give_expiry;
            private int id;
            private int price;
            private int reward;
            private int reward_expiry;
            /**
             * An int flag rather than a boolean, 0 in the sample, so code reading it compares
             * numbers instead of testing true or false.
             */
            private int is_first;
            private String give_name;
            private String name;
            private String reward_name;

            public int getDay() {
                return day;
            }

            public int getGive() {
                return give;
            }

            public int getGive_expiry() {
                return give_expiry;
            }

            public int getId() {
                return id;
            }

            public int getIs_first() {
                return is_first;
            }

            public String getGive_name() {
                return give_name;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getReward() {
                return reward;
            }

            public int getReward_expiry() {
                return reward_expiry;
            }

            public String getReward_name() {
                return reward_name;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setGive(int give) {
                this.give = give;
            }

            public void setGive_expiry(int give_expiry) {
                this.give_expiry = give_expiry;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_first(int is_first) {
                this.is_first = is_first;
            }

            public void setGive_name(String give_name) {
                this.give_name = give_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setReward_expiry(int reward_expiry) {
                this.reward_expiry = reward_expiry;
            }

            public void setReward_name(String reward_name) {
                this.reward_name = reward_name;
            }

        }
    }
}
