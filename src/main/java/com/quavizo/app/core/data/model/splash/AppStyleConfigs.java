/*
 * Shared constants for main-page styling: three storage keys for JSON config, file names of
 * background images, and normal and selected icon names for five bottom tabs plus a center tab.
 * Two mutable static strings sit alongside them and start as null until code assigns them.
 */
package com.quavizo.app.core.data.model.splash;

public class AppStyleConfigs {

    /**
     * These three strings are lookup keys for stored JSON; changing one stops earlier saved
     * entries from being found under it.
     */
    public static final String JSON_KEY = "APP_STYLE_CONFIGS_JSON_KEY";
    public static final String FRAME_JSON_KEY = "APP_MAIN_PAGE_FRAME_JSON_KEY";
    public static final String APP_MENU_JSON_KEY = "APP_MAIN_PAGE_APP_MENU_JSON_KEY";

    /**
     * 顶部背景
     */
    public static final String IMG_TOP_BG = "img_main_page_top_bg.png";
    /**
     * File names for background images, matched by exact name, case and extension included.
     */
    public static final String FRAG_MAIN_TOP_NAME = "ic_frag_top_bg.png";
    public static final String FRAG_MAIN_SEARCH_NAME = "ic_frag_search_bg.png";
    public static final String FRAG_MAIN_SERVER_NAME = "ic_frag_server_bg.png";


    /**
     * Each tab index from 1 to 5 has a pair of icons, one for the normal state and one for the
     * selected state.
     */
    public static final String TAB_MAIN_1_NORMAL_FILE_NAME = "ic_tab_main_1_normal.png";
    public static final String TAB_MAIN_1_SELECT_FILE_NAME = "ic_tab_main_1_select.png";
    public static final String TAB_MAIN_2_NORMAL_FILE_NAME = "ic_tab_main_2_normal.png";
    public static final String TAB_MAIN_2_SELECT_FILE_NAME = "ic_tab_main_2_select.png";
    public static final String TAB_MAIN_3_NORMAL_FILE_NAME = "ic_tab_main_3_normal.png";
    public static final String TAB_MAIN_3_SELECT_FILE_NAME = "ic_tab_main_3_select.png";
    public static final String TAB_MAIN_4_NORMAL_FILE_NAME = "ic_tab_main_4_normal.png";
    public static final String TAB_MAIN_4_SELECT_FILE_NAME = "ic_tab_main_4_select.png";
    public static final String TAB_MAIN_5_NORMAL_FILE_NAME = "ic_tab_main_5_normal.png";
    public static final String TAB_MAIN_5_SELECT_FILE_NAME = "ic_tab_main_5_select.png";

    public static final String TAB_MAIN_CENTER_FILE_NAME = "ic_main_center_tab.png";

    /**
     * Not final and not initialized, so they read null until something assigns them at runtime,
     * and every reader sees the same shared value.
     */
    public static String BUTTON_GAME_COLOR;
    public static String BUTTON_GAME_LIST_URL;
}
