package com.prirotor.com.baidu;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Hands each located province and city to the service, which keeps the first ones.
 */
public class LocationCallback implements BDLocationListener {
    final LocationService service;

    public LocationCallback(LocationService service) {
        this.service = service;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location.getProvince() != null && location.getCity() != null) {
            service.saveLocation(location.getProvince(), location.getCity());
        } else {
            Log.e("yzxy", "定位失败 : " + location.getLocType());
        }
    }
}
