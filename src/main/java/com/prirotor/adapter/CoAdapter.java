/*
 * Shows cooperation intents as two-line rows without a picture. The class keeps its own public
 * list instead of extending RowViews, but it still builds its rows with RowViews.row.
 */
package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotor.bean.CoBean;

import java.util.List;

/**
 * Cooperation rows: the activity and its organizer.
 */
public class CoAdapter extends BaseAdapter {
    final Context context;
    public List<CoBean> list;

    public CoAdapter(Context context, List<CoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoBean co = list.get(position);
        // An intent with no linked activity still gets two lines, a fixed title and an empty
        // second line. Because of this, every row has the shape "false:2" and any row can be
        // reused for any other.
        if (co.getCoContent() == null) {
            return RowViews.row(context, convertView, false, "合作意向", "");
        }
        return RowViews.row(context, convertView, false, co.getCoContent().getActivityTitle(),
                "主办方 : " + co.getCoContent().getActivityFrom());
    }
}
