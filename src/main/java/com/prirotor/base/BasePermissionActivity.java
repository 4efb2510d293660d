package com.prirotor.base;

import android.support.annotation.NonNull;

import com.prirotor.util.StartupCallback;

/**
 * Base of the start screen: hands the answer to a runtime-permission request on to the
 * StartupCallback that asked for it.
 */
public abstract class BasePermissionActivity extends BaseActivity {
    public StartupCallback startupCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (startupCallback != null) {
            startupCallback.onResult(requestCode, grantResults);
        }
    }
}
