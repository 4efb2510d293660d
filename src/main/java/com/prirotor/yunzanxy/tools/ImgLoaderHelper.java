/*
 * Enum singleton that hands out the shared Universal Image Loader instance, initialising it with a
 * default configuration on first use. It also hands out one lazily built set of display options
 * with memory and disk caching enabled.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 *	公共的这个帮助类依旧使用单例模式来完成
 *
 */

public enum ImgLoaderHelper {

	imgHelper;

	private ImageLoader imageLoader;
	public DisplayImageOptions options;

	private ImgLoaderHelper(){
		imageLoader=ImageLoader.getInstance();
	}

	//返回一个初始化好的loader以及加载所需的options

	public ImageLoader getYzImgLoader(Context context){
		// Initialisation runs only once, so the context passed on the first call decides the
		// configuration and later contexts are ignored.
		if (!imageLoader.isInited()){
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		return imageLoader;
	}

	public DisplayImageOptions getYzImgOpt(){
		// The options are built on the first request and the same object is returned afterwards.
		if (options==null){
			options=new DisplayImageOptions.Builder()
					.cacheInMemory(true)//单个的缓存直接是开
					.cacheOnDisk(true)//磁盘的缓存也是开
					.considerExifParams(true)//考虑图片的EXIF信息
					.delayBeforeLoading(100)//加载前的delay
					.bitmapConfig(Bitmap.Config.RGB_565)//图片在内存中的色彩格式
					.build();
		}
		return options;
	}

}
