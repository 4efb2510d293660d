/*
 * Binds each activity item to a row with a cover picture and three text lines, using the list rows
 * that RowViews builds and reuses, and an image loader and display options that the caller
 * supplies.
 */
package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.bean.ActivityBean;

import java.util.List;

/**
 * Activity rows: cover, title, organizer and scale.
 */
public class ActivityAdapter extends RowViews<ActivityBean> {
    final ImageLoader imageLoader;
    final DisplayImageOptions options;

    /**
     * The loader and options are kept as given and reused for every row.
     */
    public ActivityAdapter(Context context, List<ActivityBean> items, ImageLoader imageLoader, DisplayImageOptions options) {
        super(context, items);
        this.imageLoader = imageLoader;
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityBean activity = items.get(position);
        // The three lines give each row the shape "true:3", so it is reused only for another row
        // with an image and three lines.
        View row = RowViews.row(context, convertView, true, activity.getActivityTitle(),
                "主办方 : " + activity.getActivityFrom(), "活动规模 : " + activity.getActivityScale());
        // An activity with no cover passes a null URL to the loader.
        imageLoader.displayImage(activity.getActivityCover() == null ? null
                : activity.getActivityCover().getFileUrl(context), RowViews.image(row), options);
        return row;
    }
}
