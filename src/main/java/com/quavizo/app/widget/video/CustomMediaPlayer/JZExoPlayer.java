package com.quavizo.app.widget.video.CustomMediaPlayer;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * A JZVideo media engine that plays through ExoPlayer. Jzvd makes it by class, with the (Jzvd)
 * constructor, and drives it from the main thread; the player is made on the main looper, so its
 * events come back on that thread too.
 */
public class JZExoPlayer extends JZMediaInterface implements Player.Listener {

    /** How often the buffered share is handed to the player view, in ms. */
    private static final long BUFFER_PROGRESS_INTERVAL = 300;

    private ExoPlayer exoPlayer;
    private Surface surface;
    /** onPrepared has been reported for the current source. */
    private boolean prepared;
    /** A buffering start has been reported and its end not yet. */
    private boolean buffering;
    /** A seek was asked and has not yet settled. */
    private boolean seeking;
    private float volume = 1f;
    private float speed = 1f;

    private final Runnable bufferProgressTask = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null) {
                jzvd.setBufferProgress(exoPlayer.getBufferedPercentage());
                handler.postDelayed(this, BUFFER_PROGRESS_INTERVAL);
            }
        }
    };

    public JZExoPlayer(Jzvd jzvd) {
        super(jzvd);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void prepare() {
        releasePlayer();
        prepared = false;
        buffering = false;
        seeking = false;
        exoPlayer = new ExoPlayer.Builder(jzvd.getContext().getApplicationContext())
                .setLooper(Looper.getMainLooper())
                .build();
        exoPlayer.addListener(this);
        exoPlayer.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
        if (jzvd.jzDataSource.looping) {
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        exoPlayer.setVolume(volume);
        exoPlayer.setPlaybackSpeed(speed);
        if (SAVED_SURFACE != null) {
            surface = new Surface(SAVED_SURFACE);
            exoPlayer.setVideoSurface(surface);
        }
        // Playback itself begins when Jzvd answers onPrepared with start().
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.prepare();
        handler.post(bufferProgressTask);
    }

    @Override
    public void start() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady()
                && exoPlayer.getPlaybackState() != Player.STATE_ENDED;
    }

    @Override
    public void seekTo(long time) {
        if (exoPlayer != null) {
            seeking = true;
            exoPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        releasePlayer();
        // The texture belonged to this playback; the next one saves its own.
        SAVED_SURFACE = null;
    }

    private void releasePlayer() {
        handler.removeCallbacks(bufferProgressTask);
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // C.TIME_UNSET (negative) until the duration is known.
        if (exoPlayer == null) {
            return 0;
        }
        long duration = exoPlayer.getDuration();
        return duration < 0 ? 0 : duration;
    }

    /** ExoPlayer has one volume for both channels: their mean is used. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        volume = (leftVolume + rightVolume) / 2f;
        if (exoPlayer != null) {
            exoPlayer.setVolume(volume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (exoPlayer != null) {
            exoPlayer.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (exoPlayer != null) {
            exoPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (prepared && !buffering) {
                    buffering = true;
                    jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
                }
                break;
            case Player.STATE_READY:
                if (!prepared) {
                    prepared = true;
                    jzvd.onPrepared();
                } else {
                    if (buffering) {
                        buffering = false;
                        jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
                    }
                    if (seeking) {
                        seeking = false;
                        jzvd.onSeekComplete();
                    }
                }
                break;
            case Player.STATE_ENDED:
                jzvd.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        int width = (int) (videoSize.width * videoSize.pixelWidthHeightRatio);
        jzvd.onVideoSizeChanged(width, videoSize.height);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, error.errorCode);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first texture is kept for the whole playback and prepares the player; a texture
        // view made later (on going to or from full screen) is given that same texture.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Kept, so the picture survives moving the texture view between screens.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
