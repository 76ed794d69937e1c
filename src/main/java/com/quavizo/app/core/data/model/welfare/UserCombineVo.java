package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's coupons and cards of one state, with the cursor (name, offset) of the next page.
 */
public class UserCombineVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int offset;
        private List<CombineBean> list;

        public String getName() {
            return name;
        }

        public int getOffset() {
            return offset;
        }

        public List<CombineBean> getList() {
            return list;
        }
    }

    /**
     * One coupon or card: type 1 a cash card, any other a coupon; amounts as text ("10.00").
     */
    public static class CombineBean implements Serializable {
        private int id;
        private int type;
        private String title;
        private String balance;
        private String condition;
        private String expiry;
        private String label;
        private GameinfoBean gameinfo;
        private RangeBean range;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getBalance() {
            return balance;
        }

        public String getCondition() {
            return condition;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getLabel() {
            return label;
        }

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public RangeBean getRange() {
            return range;
        }
    }

    /**
     * The one game a coupon is for (gameid 0 for none).
     */
    public static class GameinfoBean implements Serializable {
        private int gameid;
        private int game_type;
        private String gamename;

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getGamename() {
            return gamename;
        }
    }

    /**
     * Where a coupon applies: a text, and with tip_type "url" the page that lists it.
     */
    public static class RangeBean implements Serializable {
        private String text;
        private String tip_type;
        private String url;

        public String getText() {
            return text;
        }

        public String getTip_type() {
            return tip_type;
        }

        public String getUrl() {
            return url;
        }
    }
}
