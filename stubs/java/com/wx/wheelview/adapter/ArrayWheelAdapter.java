// Stand-in for WheelView: the rows of a wheel, one text per item, with a blank row before and after so that any item can sit in the middle.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> data = new ArrayList<>();
    private int rowHeight;
    private int selected;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
        rowHeight = Math.round(40 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        selected = 0;
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return data.size();
    }

    public Object getData(int index) {
        return data.get(index);
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public void setSelected(int index) {
        selected = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size() + 2;
    }

    /** The item in row position, null for the blank rows. */
    @Override
    public Object getItem(int position) {
        return position >= 1 && position <= data.size() ? data.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        row.setGravity(Gravity.CENTER);
        Object item = getItem(position);
        row.setText(item == null ? "" : item.toString());
        boolean isSelected = position - 1 == selected;
        row.setTextColor(isSelected ? 0xFF212121 : 0xFF9E9E9E);
        row.setTextSize(isSelected ? 18 : 15);
        return row;
    }
}
