/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network: the engine is
 * prepared but never initialised (getStatus() stays 1), no session ever plays, and start() tells the player
 * listener, on the main thread, that the cloud-game service is not available here.
 */
package com.volcengine.cloudgame;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.volcengine.cloudphone.apiservice.GamePodControlService;
import com.volcengine.cloudphone.apiservice.IMessageChannel;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.StreamProfileManager;
import com.volcengine.cloudphone.apiservice.outinterface.ICloudCoreManagerStatusListener;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;

import java.util.ArrayList;
import java.util.List;

/** The cloud-game engine: prepares once per process, then starts and stops game sessions. */
public class VeGameEngine {

    /** getStatus() before prepare(). */
    private static final int STATUS_NONE = 0;
    /** getStatus() after prepare(): prepared, not initialised (2 would be initialised), as no service answers here. */
    private static final int STATUS_PREPARED = 1;
    /** The error start() reports. */
    private static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private static final String MESSAGE_SERVICE_UNAVAILABLE = "云游戏服务在此环境中不可用";

    private static VeGameEngine instance;

    private final List<ICloudCoreManagerStatusListener> statusListeners = new ArrayList<>();
    private int status = STATUS_NONE;

    public static synchronized VeGameEngine getInstance() {
        if (instance == null) {
            instance = new VeGameEngine();
        }
        return instance;
    }

    /** Turns the SDK's own logging on or off; this stand-in logs nothing of its own. */
    public static void setDebug(boolean debug) {
    }

    /** Prepares the engine; the status listeners registered by then hear onPrepared() on the main thread. */
    public void prepare(Application application) {
        status = STATUS_PREPARED;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ICloudCoreManagerStatusListener listener : new ArrayList<>(statusListeners)) {
                listener.onPrepared();
            }
        });
    }

    public void addCloudCoreManagerListener(ICloudCoreManagerStatusListener listener) {
        statusListeners.add(listener);
    }

    public int getStatus() {
        return status;
    }

    /** Starts a session with {@code config}: here {@code listener} hears onError, as the service can't be reached. */
    public void start(GamePlayConfig config, IGamePlayerListener listener) {
        new Handler(Looper.getMainLooper())
                .post(() -> listener.onError(ERROR_SERVICE_UNAVAILABLE, MESSAGE_SERVICE_UNAVAILABLE));
    }

    /** Whether a session is playing: never, here. */
    public boolean isPlaying() {
        return false;
    }

    public void stop() {
    }

    public void resume() {
    }

    /** Tells the running session the screen's orientation; there is none here. */
    public void rotate(int orientation) {
    }

    /** The running session's message channel: null, as no session runs. */
    public IMessageChannel getMessageChannel() {
        return null;
    }

    /** The running session's clarity service: null, as no session runs. */
    public StreamProfileManager getClarityService() {
        return null;
    }

    /** The running session's pod control: null, as no session runs. */
    public GamePodControlService getGamePodControlService() {
        return null;
    }

    /** The running session's text-input sync: null, as no session runs. */
    public LocalInputManager getLocalInputManager() {
        return null;
    }
}
