/*
 * Thin helper that writes a message to the debug log.
 */
package com.sollatro.photobgedit.UtilsClass;

import android.util.Log;

public class RPERUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
