/*
 * Starts LiveInDetailActivity for a tapped live row, handing over the whole LiveBean as the "live"
 * extra rather than an id, so the detail page works from the row's already loaded data.
 */
package com.prirotor.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirotor.bean.LiveBean;
import com.prirotor.yunzanxy.LiveInDetailActivity;

/**
 * A tap on a live row opens its detail page with the live ("live").
 */
public class LiveItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    public LiveItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, LiveInDetailActivity.class);
        // The adapter must hold LiveBean items, else the cast throws.
        intent.putExtra("live", (LiveBean) parent.getItemAtPosition(position));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
