/*
 * Callback contract that reports the located province and city, or a location error, to the city
 * screen.
 */
package com.prirotor.yunzanxy.yzActivity.resumeSelectCity;

/**
 * 界面  Activity -- > presenter
 */

public interface YzAcInterface_SelectCity {
    void autoloadUserCitySucceed(String province, String city);
    void autoloadUserCityError(String error);
}
