// Stand-in for the Umeng push SDK (com.umeng.message): handles a click on a pushed notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    /** A click on a notification whose action is "custom"; msg.custom holds the payload. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
