package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, not a test: launches AppActivity, does the Lua side's first
 * call and prints each Lua call the engine received. Run with: mvn -q test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).create().start().resume();
        SuperSdkForJava.initLua();
        shadowOf(Looper.getMainLooper()).idle();
        for (String[] call : Cocos2dxLuaJavaBridge.calls) {
            System.out.println("Lua call: " + call[0] + " " + call[1]);
        }
    }
}
