/*
 * Stand-in for the bcore SDK's string helper.
 */
package com.elvano.bcore.utils;

public class StringUtil {
    public static String toString(Object value) {
        return value == null ? "" : value.toString();
    }
}
