/*
 * The number is fixed when the listener is made. ACTION_DIAL only fills in the dialer and places
 * no call, so no call permission is needed.
 */
package com.prirotor.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap opens the dialer with the number filled in.
 */
public class DialClickListener implements View.OnClickListener {
    final Context context;
    final String phone;

    public DialClickListener(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an Activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
