/*
 * Stand-in for the voice SDK's callback of a download: the code, a message and the downloaded file.
 */
package com.elvano.imsdk.speech.callback;

public interface SHttpCallBack {
    void onCompleted(int code, String msg, String filePath);
}
