/*
 * Runs as a started Android service that locates the device through the Baidu location client and
 * keeps the first province and city in shared preferences. Each start command builds a new client,
 * configures it, registers a LocationCallback given this service, and starts locating;
 * saveLocation does the storing.
 */
package com.prirotor.com.baidu;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prirotor.preference.PreferenceHelper;

public class LocationService extends Service
{
    public LocationClient locationClient = null;
    String defaultProvince = "北京市";
    String defaultCity = "北京市";

    private void configureLocationClient()
    {
        LocationClientOption option = new LocationClientOption();
        // Battery-saving mode with GPS off, asking for address details, in bd09ll coordinates.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        locationClient.setLocOption(option);
    }

    /**
     * 保存位置（仅在尚未保存过省份或城市时）
     */
    public void saveLocation(String province, String city)
    {
        // Writes only when either key is missing; both are then overwritten, and once both exist
        // later calls change nothing.
        if(PreferenceHelper.getInstance().getPreferences(getBaseContext()).getString("yxzy_sp_location_province", null) == null ||
                PreferenceHelper.getInstance().getPreferences(getBaseContext()).getString("yxzy_sp_location_city", null) == null) {

            SharedPreferences.Editor editor = PreferenceHelper.getInstance().getEditor(getBaseContext());
            editor.putString("yxzy_sp_location_province", province);
            editor.putString("yxzy_sp_location_city", city);
            editor.commit();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public void onCreate() {
        Log.e("yzxy", "开始服务");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationClient = new LocationClient(getApplicationContext());
        // Must run after the client is created, since configuration writes into locationClient.
        configureLocationClient();
        locationClient.registerLocationListener(new LocationCallback(this));
        locationClient.start();
        Log.e("yzxy", "开始定位");
        return super.onStartCommand(intent, flags, startId);
    }
}
