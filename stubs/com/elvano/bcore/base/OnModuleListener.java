/*
 * Stand-in for the bcore SDK's module listener: a module's result for one of its functions.
 */
package com.elvano.bcore.base;

public interface OnModuleListener {
    void onResult(String funcName, String result);
}
