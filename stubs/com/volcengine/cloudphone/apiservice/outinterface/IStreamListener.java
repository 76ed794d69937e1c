/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;

/** Hears the audio and video stream of a game session. */
public interface IStreamListener {

    void onFirstAudioFrame(String uid);

    void onFirstRemoteVideoFrame(String uid);

    void onStreamStarted();

    void onStreamPaused();

    void onStreamResumed();

    void onStreamStats(StreamStats streamStats);

    void onNetworkQuality(int quality);

    void onLocalStreamStats(LocalStreamStats localStreamStats);

    void onStreamConnectionStateChanged(int state);

    void onDetectDelay(long delay);

    void onRotation(int rotation);

    void onPodExit(int reasonCode, String reasonMessage);
}
