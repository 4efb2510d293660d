/*
 * Shows each club as a two-line text row without a picture, built by RowViews.row.
 */
package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.bean.GroupBean;

import java.util.List;

/**
 * Club rows: name and university.
 */
public class GroupAdapter extends RowViews<GroupBean> {
    public GroupAdapter(Context context, List<GroupBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupBean group = items.get(position);
        // The university is passed as it is, with no label, so the row keeps the shape "false:2".
        return RowViews.row(context, convertView, false, group.getGroupName(), group.getGroupUniversity());
    }
}
