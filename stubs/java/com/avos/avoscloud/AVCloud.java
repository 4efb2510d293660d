// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): cloud function calls, answered by LocalCloudFunctions.
package com.avos.avoscloud;

import java.util.Map;

/**
 * Runs the function on the calling thread and posts only the callback, and rpc calls are handled
 * exactly like plain calls.
 */
public class AVCloud {
    public static <T> void callFunctionInBackground(String name, Map<String, ?> params, FunctionCallback<T> callback) {
        run(name, params, callback);
    }

    public static <T> void rpcFunctionInBackground(String name, Map<String, ?> params, FunctionCallback<T> callback) {
        run(name, params, callback);
    }

    @SuppressWarnings("unchecked")
    private static <T> void run(String name, Map<String, ?> params, final FunctionCallback<T> callback) {
        Object result = null;
        AVException error = null;
        try {
            AVOSCloud.checkNetwork();
            result = LocalCloudFunctions.call(name, params);
        } catch (AVException e) {
            error = e;
        }
        final T r = (T) result;
        final AVException e = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(r, e);
            }
        });
    }
}
