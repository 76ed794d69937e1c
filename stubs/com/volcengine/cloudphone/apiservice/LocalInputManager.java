/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.cloudphone.apiservice;

/** Keeps the local keyboard and the cloud device's text input in step. */
public interface LocalInputManager {

    void setRemoteInputCallBack(RemoteInputCallBack callBack);

    boolean getKeyboardEnable();

    void setKeyBoardEnable(boolean enable);

    /** Hears the cloud device's text input. */
    interface RemoteInputCallBack {

        void onPrepare(String hint, int inputType);

        void onTextChange(String text);

        void onTextInputEnableStateChanged(boolean enable);

        void onRemoteKeyBoardEnabled(boolean enable);

        void onCommandHide();

        void onCommandShow();
    }
}
