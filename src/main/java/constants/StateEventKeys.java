/*
 * String keys for a shared state channel. A key is matched by its string value, not by the field
 * name, so two fields holding the same string would share one channel; every value below is
 * distinct.
 */
package constants;

/**
 * Keys of the state bus: repositories post a load state under a key, and screens listen on the key
 * their getStateEventKey() returns.
 */
public class StateEventKeys {

    public static final String USER_INFO = "user_info";
    public static final String USER_MINE = "user_mine";
    public static final String USER_LOG_LIST_KEY = "user_log_list";
    public static final String COUPON_LIST_STATE = "coupon_list_state";
    public static final String COUPON_DETAIL = "coupon_detail";
    /**
     * A different string from COUPON_LIST_STATE, so a listener on one of these two keys does not
     * hear posts made under the other.
     */
    public static final String EVENT_KEY_COUPON_LIST = "event_key_coupon_list";
    public static final String NEW_VIP_COUPON_LIST_KEY = "new_vip_coupon_list";
    public static final String FAVOURITE_GAME_STATE = "favourite_game_state";
    public static final String FAVOURITE_GAME_LIST_STATE = "favourite_game_list_state";
    public static final String GIFT_CARD_STATE = "gift_card_state";
    public static final String GAME_GIFT_STATE = "game_gift_state";
    public static final String GAME_WELFARE_EVENT_KEY = "game_welfare";
    public static final String MY_PLAY_GAME = "my_play_game";
    public static final String GAME_NEWEST_EVENT_KEY = "game_newest";
    public static final String GAME_RANKING = "game_ranking";
    public static final String NEW_GAME_RANKING = "new_game_ranking";
    /**
     * "ranking", "game_ranking" and "new_game_ranking" are three separate keys.
     */
    public static final String RANKING = "ranking";
    public static final String ON_BIND_VIEW_MODEL_COMPLETE = "on_bind_view_model_complete";
    public static final String NEW_COMMUNITY_USER = "new_community_user";
    public static final String MESSAGE_MAIN = "message_main";
    public static final String NEW_MESSAGE_LIST = "new_message_list";
}
