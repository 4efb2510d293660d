/*
 * Reads a raw resource as UTF-8, line by line, and joins the lines with '\n' after each one, so a
 * last line without a newline gains one.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取res/raw下的文本文件（UTF-8），保留换行
 */
public class RawUtil {
    public static String readRawTxt(int rawId, Context context) {
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(rawId), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            // On a read error the lines read so far are still returned. An empty resource gives an
            // empty string.
            e.printStackTrace();
        }
        return result.toString();
    }
}
