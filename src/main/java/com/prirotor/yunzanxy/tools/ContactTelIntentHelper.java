/*
 * Opens the phone dialer with the given number filled in. ACTION_DIAL leaves the call itself to
 * the user, so no call permission is needed.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面并填入号码
 */
public class ContactTelIntentHelper {
    public static void contactJump(String tel, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // context 可能不是Activity（如Adapter持有的Context）
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
