/*
 * Gives the current wall-clock time as milliseconds since the epoch, in decimal text.
 */
package com.garvito.utils;

public class UtilsHandler {

    /**
     * The current time in milliseconds, as a String.
     */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
