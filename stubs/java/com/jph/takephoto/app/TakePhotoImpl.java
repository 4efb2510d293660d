// Stand-in for TakePhoto: starts the camera or the gallery, centre-crops the picture to the aspect asked for and writes it as a JPEG to the output file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The library hands the picture to a crop screen, its own or another app's as
 * CropOptions.isWithOwnCrop picks. This stub shows no crop screen and ignores that flag. It cuts
 * the largest centred part with the asked aspect itself, then saves it as a JPEG at quality 90.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 0x3201;
    public static final int REQUEST_PICK = 0x3202;
    private static final int MAX_SIDE = 2048;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outUri;
    private int aspectX = 1;
    private int aspectY = 1;
    private File captureFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        setTarget(outPutUri, options);
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        captureFile = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        setTarget(outPutUri, options);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    private void setTarget(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        aspectX = Math.max(1, options.getAspectX());
        aspectY = Math.max(1, options.getAspectY());
    }

    /** Brings back what a recreated activity lost while the camera or the gallery was open. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        String out = savedInstanceState.getString("takephoto_out");
        outUri = out != null ? Uri.parse(out) : null;
        String capture = savedInstanceState.getString("takephoto_capture");
        captureFile = capture != null ? new File(capture) : null;
        aspectX = savedInstanceState.getInt("takephoto_aspect_x", 1);
        aspectY = savedInstanceState.getInt("takephoto_aspect_y", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outUri != null) outState.putString("takephoto_out", outUri.toString());
        if (captureFile != null) outState.putString("takephoto_capture", captureFile.getPath());
        outState.putInt("takephoto_aspect_x", aspectX);
        outState.putInt("takephoto_aspect_y", aspectY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String outPath = outUri == null ? null : outUri.getPath();
        try {
            Bitmap picture;
            if (requestCode == REQUEST_CAPTURE) {
                picture = captureFile != null && captureFile.length() > 0 ? decode(Uri.fromFile(captureFile)) : null;
                // A camera that ignores EXTRA_OUTPUT hands back a small bitmap instead.
                if (picture == null && data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    picture = (Bitmap) data.getExtras().get("data");
                }
            } else {
                picture = data != null && data.getData() != null ? decode(data.getData()) : null;
            }
            if (picture == null) throw new IOException("no picture was returned");
            if (outPath == null) throw new IOException("no output file");
            File out = new File(outPath);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Bitmap cropped = centreCrop(picture);
            OutputStream os = new FileOutputStream(out);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            if (captureFile != null) captureFile.delete();
            listener.takeSuccess(TResult.of(TImage.of(out.getPath())));
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(TImage.of(outPath)), e.getMessage());
        }
    }

    /** Decodes the picture, scaled down by powers of two until its longer side is at most MAX_SIDE. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        in = open(uri);
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    /** The largest centred part of the picture that has the aspect aspectX : aspectY. */
    private Bitmap centreCrop(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * aspectY / aspectX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * aspectX / aspectY);
        }
        cropW = Math.max(1, cropW);
        cropH = Math.max(1, cropH);
        return Bitmap.createBitmap(src, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }
}
