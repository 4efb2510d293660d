/*
 * Reads a text file from the app's assets into a single string.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetsUtil {
	/**
	 * 从assets目录中读取文件数据
	 */
	public static String getFromAssets(String fileName, Context context) {
		String Result = "";
		try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			 BufferedReader bufReader = new BufferedReader(inputReader)) {
			String line = "";
			// readLine strips line terminators, so lines are joined with no separator: lines "a"
			// and "b" give "ab".
			while ((line = bufReader.readLine()) != null)
				Result += line;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a missing file, yields null rather than an empty string.
			return null;
		}
		return Result;
	}
}
