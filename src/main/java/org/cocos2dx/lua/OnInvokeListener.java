/*
 * Package-private callback interface whose single method receives a string id.
 */
package org.cocos2dx.lua;

interface OnInvokeListener {
    void onCallback(String id);    
}
