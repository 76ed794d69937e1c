/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice;

/** Switches the clarity (stream profile) of a running session. */
public interface StreamProfileManager {

    void switchVideoStreamProfileId(int profileId);

    void setStreamProfileChangeListener(StreamProfileChangeCallBack callBack);
}
