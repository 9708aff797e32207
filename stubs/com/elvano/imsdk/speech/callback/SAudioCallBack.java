/*
 * Stand-in for the voice SDK's callback of recording: volume while recording, then the recorded file.
 */
package com.elvano.imsdk.speech.callback;

public interface SAudioCallBack {
    void onLoading(Double volume);
    void onCompleted(int code, String msg, int time, String filePath);
}
