/*
 * Banner pager adapter that builds a new center-cropped ImageView for each BannerStuAppBean and
 * loads the bean's file URL through ImgLoaderHelper. Taps are passed to an optional listener along
 * with the bean and the context. clearAndAddAll swaps the list, and getItemPosition returns
 * POSITION_NONE so that every existing page is rebuilt.
 */
package com.prirotor.yunzanxy.adapter.vpAdapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner pages: one image per BannerStuAppBean; a tap reports the banner.
 */
public class YzVPAdapter_HomeBanner extends PagerAdapter {

    private Context context;
    private List<BannerStuAppBean> bannerList = new ArrayList<>();
    private OnYzVPClickListener onYzVPClickListener;

    public YzVPAdapter_HomeBanner(Context context) {
        this.context = context;
    }

    public void setOnYzVPClickListener(OnYzVPClickListener onYzVPClickListener) {
        this.onYzVPClickListener = onYzVPClickListener;
    }

    public void clearAndAddAll(List<BannerStuAppBean> list) {
        bannerList.clear();
        // Unlike the tag adapter's version, this method needs a non-null list.
        bannerList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // bean is final, so the click listener reports the banner of this page rather than the
        // position current at tap time.
        final BannerStuAppBean bean = bannerList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AVFile file = bean.getBannerStuFile();
        // Without a file the page stays an empty image view, but it still reacts to taps.
        if (file != null) {
            ImgLoaderHelper.imgHelper.getYzImgLoader(context)
                    .displayImage(file.getUrl(), imageView, ImgLoaderHelper.imgHelper.getYzImgOpt());
        }
        imageView.setContentDescription(bean.getBannerStuDescripStr());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page was built still
                // receives the tap, and none set means the tap is ignored.
                if (onYzVPClickListener != null) {
                    onYzVPClickListener.onClick(bean, context);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuild the pages after clearAndAddAll.
        return POSITION_NONE;
    }
}
