package com.sollatro.photobgedit.UtilsClass;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked content URI into the image's file path through the media store, or null.
 */
public class RPERRealPathUtil {

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        // The app's minimum SDK is above 11, so this never runs on a device without CursorLoader.
        return getRealPathFromURI_API11to18(context, contentUri);
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = new CursorLoader(context, contentUri, projection, null, null, null).loadInBackground();
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(projection[0]);
            return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }
}
