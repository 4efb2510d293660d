/*
 * Base adapter for tag layouts that holds a list of items and draws each one as a TextView, with
 * the text supplied by the subclass's getTagText. Tag views are built in code, and their padding,
 * stroke and corner radius are scaled by screen density. The selected state swaps a white fill
 * with primary-colored text for a primary fill with white text.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the FlowTagLayout adapters: keeps the items and shows each one as a rounded tag
 * that turns solid when selected.
 */
public abstract class YzBaseTagAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList = new ArrayList<>();

    public YzBaseTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents rather than appending to them; a null list just empties the adapter,
     * and the view is notified either way.
     */
    public void clearAndAddAll(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected abstract String getTagText(T item);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; it keeps its styling, so only the
        // text needs setting.
        TextView tagView = convertView instanceof TextView ? (TextView) convertView : createTagView();
        tagView.setText(getTagText(getItem(position)));
        return tagView;
    }

    private TextView createTagView() {
        // Sizes are written in dp and multiplied by density; for example, at density 2 the side
        // padding is 20 px and the corner radius is 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        int primary = ContextCompat.getColor(context, R.color.primary);
        TextView tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagView.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        // The selected state is listed first because a ColorStateList uses the first state set
        // that matches, and the empty set matches every view.
        tagView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.WHITE, primary}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(primary, primary, density));
        background.addState(new int[]{}, roundRect(Color.WHITE, primary, density));
        tagView.setBackground(background);
        return tagView;
    }

    private static GradientDrawable roundRect(int fill, int stroke, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        // The stroke width is one dp truncated to whole pixels, so density 1.5 gives a 1 px
        // border.
        drawable.setStroke((int) density, stroke);
        drawable.setCornerRadius(12 * density);
        return drawable;
    }
}
