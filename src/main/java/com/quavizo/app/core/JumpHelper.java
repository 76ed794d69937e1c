package com.quavizo.app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;

/**
 * Opens the page a server row names with its {@code page_type} and {@code param}. An unknown page_type (and
 * "no_jump") opens nothing.
 */
public class JumpHelper {

    public static final String PAGE_GAME_DETAIL = "game_detail";
    public static final String PAGE_WEB = "web";

    private final Activity activity;

    public JumpHelper(Activity activity) {
        this.activity = activity;
    }

    public void jump(AppBaseJumpInfoBean jumpInfo) {
        if (jumpInfo == null || jumpInfo.getPage_type() == null) {
            return;
        }
        AppBaseJumpInfoBean.ParamBean param = jumpInfo.getParam();
        switch (jumpInfo.getPage_type()) {
            case PAGE_GAME_DETAIL:
                if (param != null) {
                    FragmentHolderActivity.startFragmentInActivity(activity,
                            GameDetailInfoFragment.newInstance(param.getGameid(), param.getGame_type()));
                }
                break;
            case PAGE_WEB:
                if (param != null && !TextUtils.isEmpty(param.getTarget_url())) {
                    BrowserActivity.start(activity, param.getTarget_url());
                }
                break;
            default:
                break;
        }
    }
}
