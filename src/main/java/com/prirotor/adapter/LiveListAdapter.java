package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotor.bean.LiveBean;

import java.util.List;

/**
 * Live rows: name, state and heat.
 */
public class LiveListAdapter extends BaseAdapter {
    final Context context;
    public List<LiveBean> items;

    public LiveListAdapter(Context context, List<LiveBean> items) {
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
        LiveBean live = items.get(position);
        return RowViews.row(context, convertView, false, live.getLiveName(),
                live.getLiveState() == null ? "" : live.displayLiveState(live.getLiveState()),
                "热度 : " + (live.getLiveHot() == null ? 0 : live.getLiveHot()));
    }
}
