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

    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA};

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        return readPath(context.getContentResolver().query(contentUri, PROJECTION, null, null, null));
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        return readPath(new CursorLoader(context, contentUri, PROJECTION, null, null, null).loadInBackground());
    }

    private static String readPath(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }
}
