/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice.outinterface;

/** Hears how the engine's preparation went. */
public interface ICloudCoreManagerStatusListener {

    /** The engine has been prepared; its status tells whether it is initialised. */
    void onPrepared();

    void onInitialed();
}
