/*
 * Stand-in for the efun core library's string helper.
 */
package com.core.base.utils;

public class SStringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
