/*
 * Shrinks an image file in two decode passes. The first reads only the size to pick a power-of-two
 * sample factor; the second decodes at that factor and writes the bitmap as quality-80 JPEG into
 * the cache directory.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按模式缩小尺寸后以JPEG写入缓存目录
 */
public class ImgCompressTool {
    /** 模式1：头像照片；其他（2）：证件、附件图片，保留更大尺寸以便看清文字 */
    public static final int PRESS_MODE_PHOTO = 1;

    /**
     * 返回压缩后的文件（缓存目录下的 newName.jpg）；压缩失败时该文件不存在，
     * 调用方的 AVFile.withFile 会因此抛出 FileNotFoundException
     */
    public static File pressImgFile(Context context, String newName, String srcPath, int mode) {
        int maxSide = mode == PRESS_MODE_PHOTO ? 640 : 1280;
        File target = new File(context.getCacheDir(), newName + ".jpg");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(srcPath, options);
        int sample = 1;
        // Doubles the sample while one more halving still leaves the longer side at or above
        // maxSide. A 4000x3000 photo in mode 1 goes 1, 2, 4 and stops because 4000/8=500 < 640,
        // decoding about 1000x750; in mode 2 it stops at 2.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(srcPath, options);
        // A file that cannot be opened or decoded gives null here, so nothing is written.
        if (bitmap == null) {
            return target;
        }
        try {
            FileOutputStream out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            target.delete();
        }
        bitmap.recycle();
        return target;
    }

    /** decodeFile over a stream this class opens and closes itself. */
    private static Bitmap decode(String srcPath, BitmapFactory.Options options) {
        try {
            FileInputStream in = new FileInputStream(srcPath);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
