/*
 * Turns a server jump bean into navigation from the given activity. A bean with a page_type and a
 * video_param starts VideoPlayActivity with the video's address and picture. Otherwise page_type
 * picks a fragment shown through FragmentHolderActivity or, for web, the in-app browser. A null
 * bean or page_type, an unknown page_type, or a page that lacks the param or URL it needs opens
 * nothing.
 */
package com.quavizo.app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameApplyFragment;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.game.GameGiftActivityFragment;
import com.quavizo.app.core.view.game.GameHtmlListFragment;
import com.quavizo.app.core.view.game.GameNewestActivityFragment;
import com.quavizo.app.core.view.game.GameSelectionListFragment;
import com.quavizo.app.core.view.game.NewGameRankingActivityFragment;
import com.quavizo.app.core.view.game.OpenServiceTimeFragment;
import com.quavizo.app.core.view.video.VideoPlayActivity;

/**
 * Opens the page a server row names with its {@code page_type} and {@code param}; a param with a video
 * ({@code video_param}) plays it. An unknown page_type (and "no_jump") opens nothing.
 */
public class JumpHelper {

    /**
     * These are the page_type values jump matches in a string switch, so the server's value must
     * match exactly, case included.
     */
    public static final String PAGE_GAME_DETAIL = "game_detail";
    public static final String PAGE_WEB = "web";
    public static final String PAGE_H5_GAME_LIST = "h5_game_list";
    public static final String PAGE_GAME_SELECTION = "game_selection";
    public static final String PAGE_NEW_GAME = "new_game";
    public static final String PAGE_GAME_RANKING = "game_ranking";
    public static final String PAGE_GAME_GIFT = "game_gift";
    public static final String PAGE_GAME_SERVER = "game_server";
    public static final String PAGE_APPLY_GAME = "apply_game";

    /**
     * Starts every page and video, so each one opens above this activity.
     */
    private final Activity activity;

    public JumpHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each fragment page is hosted by FragmentHolderActivity rather than getting an activity of
     * its own.
     */
    private void open(androidx.fragment.app.Fragment fragment) {
        FragmentHolderActivity.startFragmentInActivity(activity, fragment);
    }

    public void jump(AppBaseJumpInfoBean jumpInfo) {
        // Also guards the switch, which would throw on a null string.
        if (jumpInfo == null || jumpInfo.getPage_type() == null) {
            return;
        }
        AppBaseJumpInfoBean.ParamBean param = jumpInfo.getParam();
        // The video check runs before the switch, so a param with video_param plays the video
        // whatever page_type names; for example, game_detail with a video never opens the game.
        if (param != null && param.getVideo_param() != null) {
            activity.startActivity(new Intent(activity, VideoPlayActivity.class)
                    .putExtra("video_url", param.getVideo_param().getVideo_url())
                    .putExtra("video_pic", param.getVideo_param().getVideo_pic()));
            return;
        }
        switch (jumpInfo.getPage_type()) {
            case PAGE_GAME_DETAIL:
                // Pages tied to one game read its gameid from param; without a param the click
                // does nothing.
                if (param != null) {
                    open(GameDetailInfoFragment.newInstance(param.getGameid(), param.getGame_type()));
                }
                break;
            case PAGE_WEB:
                // A null or empty target_url opens no browser.
                if (param != null && !TextUtils.isEmpty(param.getTarget_url())) {
                    BrowserActivity.start(activity, param.getTarget_url());
                }
                break;
            case PAGE_H5_GAME_LIST:
                // Without a param the list opens on tab 0.
                open(GameHtmlListFragment.newInstance(param == null ? 0 : param.getTab_id()));
                break;
            case PAGE_GAME_SELECTION:
                open(new GameSelectionListFragment());
                break;
            case PAGE_NEW_GAME:
                open(GameNewestActivityFragment.newInstance());
                break;
            case PAGE_GAME_RANKING:
                open(NewGameRankingActivityFragment.newInstance());
                break;
            case PAGE_GAME_GIFT:
                if (param != null) {
                    open(GameGiftActivityFragment.newInstance(param.getGame_name(), "", param.getGameid()));
                }
                break;
            case PAGE_GAME_SERVER:
                if (param != null) {
                    open(OpenServiceTimeFragment.newInstance(param.getGameid()));
                }
                break;
            case PAGE_APPLY_GAME:
                open(GameApplyFragment.newInstance());
                break;
            default:
                break;
        }
    }
}
