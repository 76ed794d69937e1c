/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice;

/** Hears a change of the video stream's clarity. */
public interface StreamProfileChangeCallBack {

    void onVideoStreamProfileChange(boolean isFinish, int videoStreamProfileId, int hdType);

    void onError(int errorCode, String errorMessage);
}
