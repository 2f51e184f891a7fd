/*
 * Turns a null string into the empty string and returns any other value unchanged.
 */
package com.lorrabex.bridge.util;

public class StringUtils {

    public static String process(String s) {
        return s == null ? "" : s;
    }
}
