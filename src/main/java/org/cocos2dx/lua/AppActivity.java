/*
 * Sets up the game's main activity and relays its lifecycle to the SDK bridges. In onCreate, the
 * activity is handed to all four bridges before any SDK call runs. Next comes the ToolsSdk create
 * hook, then moving the main OBB file to the cache when it exists, and only then
 * SuperSdkForJava.initSDK. Each later callback runs the Cocos2dx base first and then passes the
 * same arguments on. Resume, pause and destroy also reach ToolsSdk, after SuperSdkForJava.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: hands itself to every Lua bridge, starts the SDK and forwards its
 * lifecycle to it.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These four setActivity calls come ahead of notLock_onCreate and initSDK, so both of
        // those run with every bridge already holding this activity.
        SuperSdkForJava.setActivity(this);
        ToolsSdk.setActivity(this);
        SpeechSdkForJava.setActivity(this);
        UUIDSdkForJava.setActivity(this);
        ToolsSdk.notLock_onCreate();
        ExpansionFileManager expansionFileManager = new ExpansionFileManager(this);
        // The OBB move is skipped when no main expansion file is present, and initSDK runs either
        // way.
        if (expansionFileManager.mainOOBExist()) {
            expansionFileManager.moveObb2Cache();
        }
        // SDK initialisation is the last step, after the expansion file has been handled.
        SuperSdkForJava.initSDK();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SuperSdkForJava.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SuperSdkForJava always hears of resume before ToolsSdk does; onPause and onDestroy keep
        // the same order.
        SuperSdkForJava.onResume();
        ToolsSdk.notLock_onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperSdkForJava.onPause();
        ToolsSdk.notLock_onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SuperSdkForJava.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SuperSdkForJava.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SuperSdkForJava.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SuperSdkForJava.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SuperSdkForJava.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SuperSdkForJava.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SuperSdkForJava.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base class is torn down first and the two SDKs are told afterwards.
        SuperSdkForJava.onDestroy();
        ToolsSdk.notLock_onDestroy();
    }
}
