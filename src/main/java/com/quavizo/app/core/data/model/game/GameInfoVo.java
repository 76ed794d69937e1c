package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;

import java.util.List;

/**
 * One game as the server lists it (Gson bean; field names are the JSON names), plus the list
 * position and statistics ids a screen may attach before showing it.
 */
public class GameInfoVo {

    private int gameid;
    /** The kind of game (1 to 4), which also picks the statistics category. */
    private int game_type;
    private String gamename;
    private String gameicon;
    private String genre_str;
    private String game_summary;
    /** The suffix shown after the name (server name or edition). */
    private String otherGameName;
    private String bg_pic;
    private String video_pic;
    private String video_url;
    private String vip_label;
    private String jingxuan_label;
    private List<String> labels;
    private LabelsListBean labels_list;
    /** Normal discount, e.g. 4.5 for "4.5折"; 0 or 10 means none. */
    private float discount;
    /** Time-limited discount, shown instead of {@link #discount} while it is set. */
    private float flash_discount;
    private float built_in_discount;
    private int gdm;
    private int accelerate_status;
    private int switch_2;
    private int is_first;
    private int free;
    private int unshared;
    private int selected_game;
    private boolean is_reserve_status;
    private int play_count;
    /** Release time in seconds. */
    private long online_time;
    private float coupon_amount;
    /** Package name of the game's Android app. */
    private String client_package_name;
    /** Id of the game on the cloud-gaming service; empty when it has none. */
    private String cloud_game_id;
    /** Release text of a reserved game; empty while the date is unknown. */
    private String online_text;
    /** How many players reserved the game. */
    private int appointment_count;
    /** Hours the user has played the game. */
    private int play_duration;
    /** 1: the game is on the shelf; otherwise it has been taken off. */
    private int game_status;
    /** True while the game is about to be taken off the shelf. */
    private boolean offline;
    /** 1: the game can be refunded (the game list's "refund" filter), and its detail page shows the refund row. */
    private int refund;

    /** Place in a ranking list, set by the screen that shows it. */
    private int indexPosition;
    private int eventPosition;
    private List<Integer> eventList;

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVip_label() {
        return vip_label;
    }

    public String getJingxuan_label() {
        return jingxuan_label;
    }

    public List<String> getLabels() {
        return labels;
    }

    public LabelsListBean getLabels_list() {
        return labels_list;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFlash_discount() {
        return flash_discount;
    }

    public float getBuilt_in_discount() {
        return built_in_discount;
    }

    /**
     * Which discount to show: 2 while a flash discount (between 0 and 10) is set, else 1 while a
     * normal discount (between 0 and 10) is set, else 0.
     */
    public int showDiscount() {
        if (flash_discount > 0 && flash_discount < 10) {
            return 2;
        }
        if (discount > 0 && discount < 10) {
            return 1;
        }
        return 0;
    }

    public int getGdm() {
        return gdm;
    }

    public int getAccelerate_status() {
        return accelerate_status;
    }

    public int getSwitch_2() {
        return switch_2;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getFree() {
        return free;
    }

    public int getUnshared() {
        return unshared;
    }

    public int getSelected_game() {
        return selected_game;
    }

    public boolean isIs_reserve_status() {
        return is_reserve_status;
    }

    public int getPlay_count() {
        return play_count;
    }

    public long getOnline_time() {
        return online_time;
    }

    public float getCoupon_amount() {
        return coupon_amount;
    }

    public String getClient_package_name() {
        return client_package_name;
    }

    public String getCloud_game_id() {
        return cloud_game_id;
    }

    public String getOnline_text() {
        return online_text;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    public int getPlay_duration() {
        return play_duration;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    /** Whether the game is still on the shelf (game_status 1). */
    public boolean isGameOnline() {
        return game_status == 1;
    }

    public boolean isOffline() {
        return offline;
    }

    public int getRefund() {
        return refund;
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public void setIndexPosition(int indexPosition) {
        this.indexPosition = indexPosition;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    /** The promotion flags of a game. */
    /** This game as a row of the reservation tab. */
    public GameAppointmentVo getGameAppointmentVo() {
        return new GameAppointmentVo(this);
    }

    public static class LabelsListBean {
        /** 1: free to play. */
        private int free;
        /** 1: "648" recharge promotion. */
        private int label648;
        /** 1: trial with reward. */
        private int sample;
        /** 1: playable without download. */
        private int direct_play;
        /** Amount given every day to free players. */
        private float day_free_amount;

        public int getFree() {
            return free;
        }

        public int getLabel648() {
            return label648;
        }

        public int getSample() {
            return sample;
        }

        public int getDirect_play() {
            return direct_play;
        }

        public float getDay_free_amount() {
            return day_free_amount;
        }
    }

    /** One server of a game and when it opens. */
    public static class ServerListBean {
        private String serverid;
        private String servername;
        /** Opening time in seconds. */
        private long begintime;
        /** Set by the screen on the first server still to open. */
        private boolean theNewest;

        public long getBegintime() {
            return begintime;
        }

        public void setBegintime(long begintime) {
            this.begintime = begintime;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public String getServername() {
            return servername;
        }

        public boolean isTheNewest() {
            return theNewest;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public void setTheNewest(boolean theNewest) {
            this.theNewest = theNewest;
        }
    }
}
