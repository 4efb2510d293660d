// Stand-in for the Bmob SDK (cn.bmob.v3): app updates. There is no update server here, so a check
// only tells through the log that the app is up to date. The check runs after the caller's setup
// (on the main looper), so settings made right after update() count.
package cn.bmob.v3.update;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.LocalStore;

public class BmobUpdateAgent {
    private static boolean onlyWifi = true;

    public static void update(Context context) {
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                Log.i("BmobUpdateAgent", "no newer version: the app is up to date (wifi only: " + onlyWifi + ")");
            }
        });
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }
}
