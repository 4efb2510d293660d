/*
 * Sets up fragments in a fixed order. onCreateView first builds an image loader and display
 * options that subclasses can use. It then calls createView, initViews, setListeners and loadData
 * in that order and returns the view that createView gave. Because findView reads rootView, widget
 * lookups only work from initViews onward.
 */
package com.prirotor.fragment.baseFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.R;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;

/**
 * Fragment基础类
 * Fragment类一般都需要 1，初始化图片加载器   2，设置图片加载选项  3，载入视图，初始化控件 4，设置监听器 5，数据加载 这几个步骤
 * 这个基类把以上步骤简化
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;

    /**
     * 创建view
     */
    public abstract View createView(LayoutInflater inflater);

    /**
     * 初始化控件
     */
    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 设置监听器
     */
    public abstract void setListeners();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * Unchecked cast to whatever type the caller assigns the result to, so a wrong target type
     * throws ClassCastException at the caller's assignment. Before createView has run, rootView is
     * null and this throws NullPointerException.
     */
    public  <T> T findView(int id){
        return (T)rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageLoader = ImgLoaderHelper.imgHelper.getYzImgLoader(getContext());
        // RGB_565 uses two bytes per pixel instead of four. The same default_img drawable shows
        // while loading, for an empty URI and on failure.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .delayBeforeLoading(100).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(ContextCompat.getDrawable(getContext(), R.drawable.default_img))
                .showImageForEmptyUri(ContextCompat.getDrawable(getContext(),R.drawable.default_img))
                .showImageOnFail(ContextCompat.getDrawable(getContext(),R.drawable.default_img))
                .build();
        // rootView must be set before initViews, because findView reads it there.
        rootView = createView(inflater);
        initViews(savedInstanceState);
        setListeners();
        loadData();
        return rootView;
    }
}
