/*
 * Stand-in for the voice SDK's callback of speech-to-text: the code, a message, the text and the file's URL.
 */
package com.elvano.imsdk.speech.callback;

public interface STranslateCallBack {
    void onCompleted(int code, String msg, String content, String fileUrl);
}
