/*
 * Takes the tapped CoBean and, if it has content, opens AcInDetailActivity with that content under
 * the same "activity" extra the activity rows use.
 */
package com.prirotor.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirotor.bean.CoBean;
import com.prirotor.yunzanxy.AcInDetailActivity;

/**
 * A tap on a cooperation row opens the activity it is for.
 */
public class CoItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    public CoItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CoBean co = (CoBean) parent.getItemAtPosition(position);
        // A cooperation with no content does not open a page, so the tap does nothing.
        if (co.getCoContent() == null) {
            return;
        }
        Intent intent = new Intent(context, AcInDetailActivity.class);
        intent.putExtra("activity", co.getCoContent());
        // NEW_TASK is needed when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
