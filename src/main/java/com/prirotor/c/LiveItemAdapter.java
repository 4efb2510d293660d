/*
 * Shows the items of a live as rows with a photo, the item text and its creation time. The image
 * loader and options come from the shared ImgLoaderHelper.imgHelper.
 */
package com.prirotor.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.adapter.RowViews;
import com.prirotor.bean.LiveItemBean;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;

import java.util.List;

/**
 * The items of a live: photo, text and time.
 */
public class LiveItemAdapter extends RowViews<LiveItemBean> {
    public LiveItemAdapter(Context context, List<LiveItemBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveItemBean item = items.get(position);
        // Content and time give the row the shape "true:2", so it is reused only for another image
        // row with two lines.
        View row = RowViews.row(context, convertView, true, item.getLiveItemContent(), item.getCreatedAt());
        // An item without a photo passes a null URL to the loader.
        ImgLoaderHelper.imgHelper.getYzImgLoader(context).displayImage(item.getLiveItemImg() == null ? null
                : item.getLiveItemImg().getFileUrl(context), RowViews.image(row), ImgLoaderHelper.imgHelper.getYzImgOpt());
        return row;
    }
}
