// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): setup, SMS codes and the main-thread hand-off.
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AVOSCloud {
    static Context applicationContext;
    static final Map<String, String> SMS_CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static void setDebugLogEnabled(boolean enabled) {
    }

    /** With the system property "leancloud.offline" set to true, queries and cloud functions fail as with no network. */
    static void checkNetwork() throws AVException {
        if (Boolean.getBoolean("leancloud.offline")) {
            throw new AVException(AVException.CONNECTION_FAILED, "Could not connect to the server.");
        }
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
        initialize(context, applicationId, clientKey, null);
    }

    @SuppressWarnings("unchecked")
    public static void initialize(Context context, String applicationId, String clientKey, final AVCallback callback) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.internalDone0(null, null);
                }
            });
        }
    }

    /** The phone is the log: tag "LeanCloudSMS", text "SMS code for <phone>: <code>". */
    public static void requestSMSCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        SMS_CODES.put(phone, code);
        Log.i("LeanCloudSMS", "SMS code for " + phone + ": " + code);
        post(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
