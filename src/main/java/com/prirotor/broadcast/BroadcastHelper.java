package com.prirotor.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the app's refresh actions ("com.groupplan.update", ...) to the receivers that screens
 * register on their context; the intent is limited to this app's package.
 */
public class BroadcastHelper {
    final Context context;

    BroadcastHelper(Context context) {
        this.context = context;
    }

    public static BroadcastHelper getManager(Context context) {
        return new BroadcastHelper(context.getApplicationContext());
    }

    public void sendBroadcast(String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
