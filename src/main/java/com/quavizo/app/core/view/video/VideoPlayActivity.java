/*
 * Reads the video URL and preview picture from the launching intent, then loads a
 * VideoPlayFragment built from them into the content container. Stopping the activity releases
 * every player the Jzvd library holds.
 */
package com.quavizo.app.core.view.video;

import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.zszsy.gamegh.R;
import com.quavizo.app.core.view.FragmentHolderActivity;

public class VideoPlayActivity extends FragmentHolderActivity {

    private String videoUrl;
    private String videoPic;


    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("video_url");
            videoPic = getIntent().getStringExtra("video_pic");
        }
        super.initViews(savedInstanceState);

        loadRootFragment(R.id.content, VideoPlayFragment.newInstance(videoPic,videoUrl));
    }

    @Override
    public void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }
}
