/*
 * Copies a raw resource in 4096-byte chunks into memory and decodes it as UTF-8; an IOException
 * returns the empty string, so an empty result may mean a read error or an empty file.
 */
package com.prirotor.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a raw resource as UTF-8 text.
 */
public class RawResourceReader {

    public static String readText(Context context, int rawRes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
