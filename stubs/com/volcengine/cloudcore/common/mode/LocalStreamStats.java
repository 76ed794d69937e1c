/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudcore.common.mode;

/** The statistics of the local stream of a session (only passed to the stream listener, which prints it). */
public class LocalStreamStats {
}
