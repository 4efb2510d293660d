package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotor.bean.GroupBean;

import java.util.List;

/**
 * Club rows: name and university.
 */
public class GroupAdapter extends BaseAdapter {
    final Context context;
    final List<GroupBean> items;

    public GroupAdapter(Context context, List<GroupBean> items) {
        this.context = context;
        this.items = items;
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
        GroupBean group = items.get(position);
        return RowViews.row(context, convertView, false, group.getGroupName(), group.getGroupUniversity());
    }
}
