/*
 * Turns a tap on a club list row into a start of GroupIndetailActivity, passing only the tapped
 * GroupBean's object id as the extra "group_id_intent_tag".
 */
package com.prirotor.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirotor.bean.GroupBean;
import com.prirotor.yunzanxy.GroupIndetailActivity;

/**
 * A tap on a club row opens the club page.
 */
public class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    public GroupItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, GroupIndetailActivity.class);
        // The adapter's items must be GroupBean instances, or this cast throws ClassCastException.
        intent.putExtra("group_id_intent_tag", ((GroupBean) parent.getItemAtPosition(position)).getObjectId());
        // NEW_TASK lets the start succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
