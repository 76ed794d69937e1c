/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice;

/** Controls the cloud device of a running session: its session mode (1: hang-up, the game goes on offline). */
public interface GamePodControlService {

    void setListener(SessionModeListener listener);

    void setSessionMode(int mode);

    /** Hears whether a change of session mode took. */
    interface SessionModeListener {

        void onResult(int mode, boolean isSuccess);
    }
}
