package com.prirotor.d;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user that a server call failed, with the backend's error code.
 */
public class ErrorHelper {

    public static void showError(int code, Context context) {
        Toast.makeText(context, "操作失败，请稍后重试（错误码 " + code + "）", Toast.LENGTH_SHORT).show();
    }
}
