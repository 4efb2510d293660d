// Stand-in for the AMap location SDK (com.amap.api.location): reports the place set by the system properties
// amap.location.province / .city / .lat / .lng, or error 13 when none is set (no device or map server here).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Gives one report per startLocation() call, even where the AMap SDK would keep reporting at the
 * option's interval.
 */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, unlike the AMap SDK, where it sets the mode and whether locating
     * repeats.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        String province = System.getProperty("amap.location.province");
        String city = System.getProperty("amap.location.city");
        String lat = System.getProperty("amap.location.lat");
        String lng = System.getProperty("amap.location.lng");
        final AMapLocation location = province == null && city == null && lat == null && lng == null
                ? new AMapLocation(13, "Location failed: no positioning device or map server is available", "", "", 0, 0)
                : new AMapLocation(0, "success", province == null ? "" : province, city == null ? "" : city,
                        lat == null ? 0 : Double.parseDouble(lat), lng == null ? 0 : Double.parseDouble(lng));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
