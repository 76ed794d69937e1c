package com.quavizo.app.widget.video;

import android.content.Context;

import cn.jzvd.JzvdStd;

/**
 * A JzvdStd that plays muted in the list and with sound in full screen: going full screen turns
 * the volume back on, and coming back to the list mutes it again.
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        applyVolume();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        applyVolume();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        applyVolume();
    }

    /** Full volume in full screen, silence on any other screen. */
    private void applyVolume() {
        if (mediaInterface == null) {
            return;
        }
        if (screen == SCREEN_FULLSCREEN) {
            mediaInterface.setVolume(1f, 1f);
        } else {
            mediaInterface.setVolume(0f, 0f);
        }
    }
}
