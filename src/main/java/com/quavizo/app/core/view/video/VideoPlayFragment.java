package com.quavizo.app.core.view.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.quavizo.app.App;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;
import com.zszsy.gamegh.R;

import cn.jzvd.Jzvd;
import util.DisplayUtils;

/**
 * Plays one video across the width of the screen, with its picture as the poster until it starts.
 */
public class VideoPlayFragment extends BaseFragment {

    private static final String ARG_VIDEO_PIC = "video_pic";
    private static final String ARG_VIDEO_URL = "video_url";

    public static VideoPlayFragment newInstance(String videoPic, String videoUrl) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_PIC, videoPic);
        args.putString(ARG_VIDEO_URL, videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        String videoPic = getArguments() == null ? null : getArguments().getString(ARG_VIDEO_PIC);
        String videoUrl = getArguments() == null ? null : getArguments().getString(ARG_VIDEO_URL);

        JzvdStdVolumeAfterFullscreen player = new JzvdStdVolumeAfterFullscreen(_mActivity);
        // A 16:9 frame as wide as the screen, in the middle of the page.
        int width = DisplayUtils.getScreenWidth(_mActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width / 1.7777778F));
        params.gravity = Gravity.CENTER;
        FrameLayout container = (FrameLayout) findViewById(R.id.fl_video_container);
        container.addView(player, params);

        Glide.with(this)
                .load(videoPic)
                .into(player.posterImageView);

        // Without a URL only the picture is shown.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // Played through the app's video cache, as the home page's videos are.
        player.setUp(App.getProxy(_mActivity).getProxyUrl(videoUrl), "", Jzvd.SCREEN_NORMAL, JZExoPlayer.class);
        player.startVideo();
    }
}
