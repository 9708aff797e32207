/*
 * Stand-in for the Cocos2d-x Lua-Java bridge: there is no Lua engine here, so each call to a Lua
 * global function is kept in order (name, value) for a test or the start runner to read, and logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    /** Each Lua call received, as {function name, argument}, oldest first. */
    public static final List<String[]> calls = Collections.synchronizedList(new ArrayList<String[]>());

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
        calls.add(new String[]{luaFunctionName, value});
        return 0;
    }
}
