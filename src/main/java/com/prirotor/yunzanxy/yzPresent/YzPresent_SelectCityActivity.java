/*
 * Presenter for the city picker: locateUserCity starts a location lookup through the biz object
 * and forwards either the province and city names or the error text to the view, which is the
 * constructor's Context cast to the select-city interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.resumeSelectCity.YzAcInterface_SelectCity;
import com.prirotor.yunzanxy.yzBiz.getUserLocation.YzBiz_GetUserLocation;
import com.prirotor.yunzanxy.yzBiz.getUserLocation.YzCallback_GetUserLocation;

public class YzPresent_SelectCityActivity {
    Context context;
    YzAcInterface_SelectCity yzAcInterface_selectCity;
    YzBiz_GetUserLocation yzBiz_getUserLocation;

    public YzPresent_SelectCityActivity(Context context) {
        this.context = context;
        yzBiz_getUserLocation = new YzBiz_GetUserLocation(context);
        yzAcInterface_selectCity = (YzAcInterface_SelectCity) context;
    }

    public void locateUserCity() {
        // Each call starts a new lookup; nothing here cancels or merges a lookup that is already
        // running.
        yzBiz_getUserLocation.startLocateUser(new YzCallback_GetUserLocation() {
            @Override
            public void getUserLocationSucceed(String provinceName, String cityName) {
                yzAcInterface_selectCity.autoloadUserCitySucceed(provinceName, cityName);
            }

            @Override
            public void getUserLocationError(String err) {
                yzAcInterface_selectCity.autoloadUserCityError(err);
            }
        });
    }
}
