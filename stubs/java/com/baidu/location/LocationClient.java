// Stand-in for the Baidu location SDK (com.baidu.location): there is no device or map server here,
// so start() reports the place the system properties baidu.location.province / baidu.location.city
// give (the address only when the option asks for it), or TypeServerError when none is set. The
// listeners are told on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        String province = System.getProperty("baidu.location.province");
        String city = System.getProperty("baidu.location.city");
        final BDLocation location = province == null || city == null
                ? new BDLocation(BDLocation.TypeServerError, null, null)
                : option.needAddress
                ? new BDLocation(BDLocation.TypeNetWorkLocation, province, city)
                : new BDLocation(BDLocation.TypeNetWorkLocation, null, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
