/*
 * Decodes images from a uri through the ContentResolver, either at full size or reduced by a
 * power-of-two sample size chosen from the image's bounds; any read or decode failure yields null.
 */
package com.prirotor.photocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image uri, optionally at a reduced size.
 */
public class BitmapUtil {

    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        return decode(context, uri, 1);
    }

    /** Decodes at the largest power-of-two reduction that keeps at least minWidth x minHeight. */
    static Bitmap decodeAtLeast(Context context, Uri uri, int minWidth, int minHeight) {
        // The first pass reads only the dimensions, so no pixels are allocated; the stream is then
        // opened again for the real decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the next step still meets both minimums: 4000x3000 with 300x300
        // goes to 2, 4 and 8 (500x375); 16 would give 250 wide, so it stays 8. If the bounds pass
        // fails, the sizes are -1 and the sample stays 1.
        while (bounds.outWidth / (sample * 2) >= minWidth && bounds.outHeight / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return decode(context, uri, sample);
    }

    static Bitmap decode(Context context, Uri uri, int sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
