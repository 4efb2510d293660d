/*
 * Reports whether the system's active network is connected, and answers false when the
 * connectivity service or an active network is missing.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检查当前是否有可用的网络连接
 */
public class NetCheckTool {
    private Context context;

    public NetCheckTool(Context context) {
        this.context = context;
    }

    public Boolean checkYourNet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Uses isConnected rather than only a non-null check, so a network that is still
        // connecting counts as none.
        return info != null && info.isConnected();
    }
}
