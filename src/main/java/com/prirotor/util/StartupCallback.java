/*
 * Checks the fine and coarse location permissions and calls onReady at once when both are granted;
 * otherwise it requests only the missing ones with code 901. When the activity is a
 * BasePermissionActivity, it stores this callback there so that the result can be routed back into
 * onResult, which calls onReady only when every returned result is granted.
 */
package com.prirotor.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.prirotor.base.BasePermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the location permissions the start needs: onReady once all are granted, onDenied
 * otherwise. The answer comes back through BasePermissionActivity.
 */
public abstract class StartupCallback {
    static final int REQUEST_CODE = 901;
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    final Activity activity;

    public StartupCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onReady();

    public abstract void onDenied();

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onReady();
            return;
        }
        // For any other activity nothing holds this callback, so onResult runs only if the caller
        // forwards the result itself.
        if (activity instanceof BasePermissionActivity) {
            ((BasePermissionActivity) activity).startupCallback = this;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    public void onResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onReady();
        } else {
            onDenied();
        }
    }
}
