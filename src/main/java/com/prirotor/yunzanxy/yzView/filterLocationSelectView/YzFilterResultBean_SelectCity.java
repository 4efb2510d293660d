/*
 * Holds the city filter's result as a text value plus a mode flag kept in step with it: empty text
 * means All, any other text means SingleCity. Both constructors and setCityResult derive the flag
 * from the text, so callers read the mode and never set it.
 */
package com.prirotor.yunzanxy.yzView.filterLocationSelectView;

import java.io.Serializable;

public class YzFilterResultBean_SelectCity implements Serializable {

    YzFilterTypeEnum_SelectCity enum_selectCity;
    String cityResult;

    public void setCityResult(String cityResult)
    {
        this.cityResult=cityResult;
        // Unlike the String constructor, a null argument here throws NullPointerException from
        // equals instead of mapping to All.
        if(cityResult.equals("")==true)
        {
            enum_selectCity=YzFilterTypeEnum_SelectCity.All;
        }else {
            enum_selectCity=YzFilterTypeEnum_SelectCity.SingleCity;
        }
    }

    public YzFilterResultBean_SelectCity() {
        enum_selectCity = YzFilterTypeEnum_SelectCity.All;
        cityResult="";
    }

    public YzFilterResultBean_SelectCity(String cityResult)
    {
        // Null and empty both end as All with empty text, so getCityResult never returns null for
        // a bean built here.
        if (cityResult == null || cityResult.equals("")==true)
        {
            enum_selectCity = YzFilterTypeEnum_SelectCity.All;
            this.cityResult = "";
        }
        else {
            this.cityResult=cityResult;
            enum_selectCity=YzFilterTypeEnum_SelectCity.SingleCity;
        }
    }

    public YzFilterTypeEnum_SelectCity getEnum_selectCity() {
        return enum_selectCity;
    }

    public String getCityResult() {
        return cityResult;
    }
}
