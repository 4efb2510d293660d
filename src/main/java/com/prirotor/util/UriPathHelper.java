/*
 * Returns the path directly for file uris and, for content uris, asks the content resolver for the
 * media DATA column of the first row; other schemes, a null cursor or an empty one give null.
 */
package com.prirotor.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a file:// or media content:// uri; null when there is none.
 */
public class UriPathHelper {

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // The finally block closes the cursor even when the path is returned from
                    // inside the try.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
