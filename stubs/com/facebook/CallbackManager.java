/*
 * Stand-in for the Facebook SDK's callback manager: maps the activity result of the share that a
 * ShareDialog registered here started to its callback (RESULT_OK success, RESULT_CANCELED cancel,
 * anything else an error); results of other requests are not its own.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.Sharer;

public class CallbackManager {
    private int requestCode;
    private FacebookCallback<Sharer.Result> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(int requestCode, FacebookCallback<Sharer.Result> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null || requestCode != this.requestCode) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(new Sharer.Result());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("share ended with result " + resultCode));
        }
        return true;
    }
}
