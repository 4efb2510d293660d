/*
 * Takes the tapped row's item from the adapter and starts AcInDetailActivity with it as the extra
 * named "activity".
 */
package com.prirotor.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirotor.bean.ActivityBean;
import com.prirotor.yunzanxy.AcInDetailActivity;

/**
 * A tap on an activity row opens its detail page.
 */
public class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    public ActivityItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, AcInDetailActivity.class);
        // The item is cast to ActivityBean, so the adapter must hold ActivityBean items.
        intent.putExtra("activity", (ActivityBean) parent.getItemAtPosition(position));
        // NEW_TASK lets the start work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
