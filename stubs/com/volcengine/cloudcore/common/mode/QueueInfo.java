/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudcore.common.mode;

/** One entry of the queue for a cloud device: the user's place in it. */
public class QueueInfo {

    public int userPosition;

    @Override
    public String toString() {
        return "QueueInfo{userPosition=" + userPosition + "}";
    }
}
