/*
 * Writes a Bitmap as a JPEG at quality 85 into a cacheLiveImg folder under the app's files
 * directory. It returns the path of the written file and lets any IOException from the write pass
 * up to the caller.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *	将Bitmap以JPEG格式写入应用文件目录下的缓存文件夹
 */

public class BitMap_to_File {

	public String saveFile(Context context, Bitmap bm, String filename) throws IOException {
		//获取到项目文件夹路径
		String path=context.getFilesDir()+"/cacheLiveImg/";
		//创建文件
		File dirFile = new File(path);
		if(!dirFile.exists()){
			// mkdir creates only this one level, which is enough because getFilesDir already
			// supplies the parent.
			dirFile.mkdir();
		}
		//放入里面则存储
		File myCaptureFile = new File(path +filename);
		// A file with the same name in the folder is overwritten.
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		bm.compress(Bitmap.CompressFormat.JPEG, 85, bos);
		bos.flush();
		bos.close();
		//返回图片文件的地址
		return path + filename;
	}
}
