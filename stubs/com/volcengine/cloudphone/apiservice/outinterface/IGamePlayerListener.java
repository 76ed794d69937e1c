/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.cloudcore.common.mode.QueueInfo;

import java.util.List;
import java.util.Map;

/** Hears what becomes of a game session started with VeGameEngine.start. */
public interface IGamePlayerListener {

    void onPlaySuccess(String roundId, int streamProfileId, Map<String, String> extra, String gameId, String reservedId);

    /** The session could not start, or broke off: the error's code and message. */
    void onError(int errorCode, String errorMessage);

    void onWarning(int warningCode, String warningMessage);

    /** The session's services (message channel, clarity, pod control, input) can now be had from the engine. */
    void onServiceInit();

    void onQueueUpdate(List<QueueInfo> queueInfoList);

    void onQueueSuccessAndStart(int remainTime);
}
