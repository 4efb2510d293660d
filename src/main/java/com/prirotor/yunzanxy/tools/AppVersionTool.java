/*
 * Reads the versionCode of the app's own package from the PackageManager, and falls back to 0 when
 * the lookup throws NameNotFoundException.
 */
package com.prirotor.yunzanxy.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取当前安装包的版本号
 */
public class AppVersionTool {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
