package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.bean.ActivityBean;

import java.util.List;

/**
 * Activity rows: cover, title, organizer and scale.
 */
public class ActivityAdapter extends BaseAdapter {
    final Context context;
    public List<ActivityBean> items;
    final ImageLoader imageLoader;
    final DisplayImageOptions options;

    public ActivityAdapter(Context context, List<ActivityBean> items, ImageLoader imageLoader, DisplayImageOptions options) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
        this.options = options;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityBean activity = items.get(position);
        View row = RowViews.row(context, convertView, true, activity.getActivityTitle(),
                "主办方 : " + activity.getActivityFrom(), "活动规模 : " + activity.getActivityScale());
        imageLoader.displayImage(activity.getActivityCover() == null ? null
                : activity.getActivityCover().getFileUrl(context), RowViews.image(row), options);
        return row;
    }
}
