package com.quavizo.app.core.view.cloud_vegame;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.zszsy.gamegh.R;

import utils.ToastUtils;

/**
 * The cloud hang-up guide, opened from the user page when the cloud service is open: its title over an empty page;
 * its game rows (CloudGameItemHolder) start a hang-up through {@link #action(GameInfoVo)}.
 */
public class CloudVeGuideFragment extends BaseFragment {

    /** The place in the queue for a cloud device that a hang-up started here asks for. */
    private static final int QUEUE_PRIORITY = 99;

    public static CloudVeGuideFragment newInstance() {
        return new CloudVeGuideFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cloud_ve_guide;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.cloud_ve_guide_title));
    }

    /**
     * Starts the signed-in user's hang-up of {@code game} on a cloud device: the game must have a cloud game id.
     * The hang-up is named by the game's id (one hang-up a game).
     */
    public void action(GameInfoVo game) {
        if (!checkLogin()) {
            return;
        }
        if (TextUtils.isEmpty(game.getCloud_game_id())) {
            ToastUtils.show(getString(R.string.cloud_game_not_supported));
            return;
        }
        String gameid = String.valueOf(game.getGameid());
        CloudVeGameHangupActivity.newInstance(_mActivity, gameid, gameid, game.getCloud_game_id(),
                game.getGameicon(), game.getGamename(), game.getOtherGameName(), QUEUE_PRIORITY);
    }
}
