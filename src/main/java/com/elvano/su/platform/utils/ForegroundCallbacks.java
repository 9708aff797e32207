/*
 * Tracks the activities that have resumed and not yet stopped, and fires the listeners when that
 * set goes from empty to one and from one to empty. init registers a single shared instance with
 * the Application, so it sees the lifecycle of activities from that point on.
 */
package com.elvano.su.platform.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells listeners when the app comes to the foreground (its first activity resumes after none was)
 * and goes to the background (the last resumed activity stops).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;
    private final Set<Activity> resumed = new HashSet<>();//已resume且未stop的界面
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Later calls return the first instance and ignore their application argument, and activities
     * resumed before the first call are never counted.
     */
    public static ForegroundCallbacks init(Application application) {
        if (null == instance) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // add returns false for an activity already in the set, so a second resume with no stop in
        // between does not fire again.
        if (resumed.add(activity) && resumed.size() == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop, not pause, removes an activity. Android resumes the next activity before the old
        // one stops, so switching screens never empties the set and no background event fires.
        if (resumed.remove(activity) && resumed.isEmpty()) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
