/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice;

/** The message channel between the app and the game on the cloud device. */
public interface IMessageChannel {

    void setMessageListener(IMessageReceiver receiver);

    /** Hears the channel. */
    interface IMessageReceiver {

        void onReceiveMessage(IChannelMessage message);

        void onReceiveBinaryMessage(IChannelBinaryMessage message);

        void onSentResult(boolean success, String messageId);

        void onRemoteOnline(String userId);

        void onRemoteOffline(String userId);

        void ready();

        void onError(int errorCode, String errorMessage);
    }

    /** A text message from the cloud device. */
    interface IChannelMessage {

        String getPayload();
    }

    /** A binary message from the cloud device. */
    interface IChannelBinaryMessage {
    }
}
