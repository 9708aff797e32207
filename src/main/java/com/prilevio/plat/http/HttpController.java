package com.prilevio.plat.http;

import android.app.Activity;

import com.prilevio.plat.support.callback.StatusObserver;

/**
 * Runs a page's requests off the main thread, one after another, and reports each response to
 * the page's observer on the main thread.
 */
public class HttpController {
    private final Activity mActivity;
    private final StatusObserver mObserver;

    public HttpController(Activity activity, StatusObserver observer) {
        mActivity = activity;
        mObserver = observer;
    }

    public void executeAll(final RequestProxy[] requests) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (RequestProxy request : requests) {
                    final ResponseProxy response = request.execute();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            response.addObserver(mObserver);
                            response.notifyObservers();
                        }
                    });
                }
            }
        }).start();
    }
}
