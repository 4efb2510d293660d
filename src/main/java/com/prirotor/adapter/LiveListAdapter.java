/*
 * Shows live items as three-line text rows without a picture, built by RowViews.row.
 */
package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.bean.LiveBean;

import java.util.List;

/**
 * Live rows: name, state and heat.
 */
public class LiveListAdapter extends RowViews<LiveBean> {
    public LiveListAdapter(Context context, List<LiveBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveBean live = items.get(position);
        // A missing state gives an empty line and a missing heat shows 0, so every row keeps the
        // shape "false:3" and can be reused.
        return RowViews.row(context, convertView, false, live.getLiveName(),
                live.getLiveState() == null ? "" : live.displayLiveState(live.getLiveState()),
                "热度 : " + (live.getLiveHot() == null ? 0 : live.getLiveHot()));
    }
}
