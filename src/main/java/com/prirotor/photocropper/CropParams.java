package com.prirotor.photocropper;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where and how a picked photo is cropped: a JPEG file in the app's cache, outputX by outputY.
 * The four-argument form also compresses to the given quality.
 */
public class CropParams {
    final File dir;
    public Uri uri;
    public boolean compress;
    public int outputX = 300;
    public int outputY = 300;
    public int quality = 90;

    public CropParams(Context context) {
        File external = context.getExternalCacheDir();
        dir = external != null ? external : context.getCacheDir();
        refreshUri();
    }

    public CropParams(Context context, int outputX, int outputY, int quality) {
        this(context);
        this.outputX = outputX;
        this.outputY = outputY;
        this.quality = quality;
        this.compress = true;
    }

    /** A new file for the next crop. */
    public void refreshUri() {
        uri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
