/*
 * Builds the camera and gallery intents for a photo pick and, when the result returns, turns the
 * picked image into a centre crop at outputX by outputY, written as JPEG to the CropParams uri.
 * handleResult ignores other request codes and reports a non-OK result as onCancel. For the camera
 * it reads the file it asked the camera to write to params.uri; for the gallery it reads the uri
 * in the returned intent. After a successful write it calls onPhotoCropped and, when compress is
 * set, also onCompressed with the same uri.
 */
package com.prirotor.photocropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera (request 128) and gallery (request 127) picks, cropped here to the centre at the
 * CropParams' aspect and size and written to CropParams.uri.
 */
public class CropHelper {
    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;

    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /**
     * Deletes the file at the uri's path, such as a used CropParams file; a null uri or one
     * without a path is skipped.
     */
    public static void clearCachedCropFile(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCancel();
            return;
        }
        CropParams params = handler.getCropParams();
        Uri source = requestCode == REQUEST_CAMERA ? params.uri : data == null ? null : data.getData();
        if (source == null) {
            handler.onFailed("no image");
            return;
        }
        // The handler must also be a Context, normally the Activity, or this cast throws; decoding
        // no larger than the output needs keeps memory down.
        Bitmap picked = BitmapUtil.decodeAtLeast((Context) handler, source, params.outputX, params.outputY);
        if (picked == null) {
            handler.onFailed("cannot read image " + source);
            return;
        }
        // Largest centred part with the output's aspect, scaled to the output size.
        int width = Math.min(picked.getWidth(), picked.getHeight() * params.outputX / params.outputY);
        int height = Math.min(picked.getHeight(), width * params.outputY / params.outputX);
        Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2,
                (picked.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        // Scaling after the crop stretches nothing, since the crop already has the output's
        // aspect.
        Bitmap output = Bitmap.createScaledBitmap(cropped, params.outputX, params.outputY, true);
        // Opens the uri's path as a file, so params.uri must be a file uri like those CropParams
        // creates; quality is the JPEG quality from 0 to 100.
        try (FileOutputStream out = new FileOutputStream(params.uri.getPath())) {
            output.compress(Bitmap.CompressFormat.JPEG, params.quality, out);
        } catch (IOException e) {
            handler.onFailed(e.toString());
            return;
        }
        handler.onPhotoCropped(params.uri);
        if (params.compress) {
            handler.onCompressed(params.uri);
        }
    }
}
