package com.prirotor.photocropper;

import android.content.Intent;
import android.net.Uri;

/**
 * The screen side of a photo pick: CropHelper.handleResult reports the cropped image here.
 */
public interface CropHandler {
    void onPhotoCropped(Uri uri);

    /** The cropped image when CropParams.compress is set. */
    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    void handleIntent(Intent intent, int requestCode);

    CropParams getCropParams();
}
