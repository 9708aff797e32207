/*
 * Stand-in for the voice SDK's callback of playback: the code and a message.
 */
package com.elvano.imsdk.speech.callback;

public interface SPlayCallBack {
    void onCompleted(int code, String msg);
}
