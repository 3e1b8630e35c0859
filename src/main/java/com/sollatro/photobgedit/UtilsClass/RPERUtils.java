package com.sollatro.photobgedit.UtilsClass;

import android.util.Log;

/**
 * Helpers shared by the screens.
 */
public class RPERUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
