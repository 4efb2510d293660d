/*
 * Presenter for the university picker: given a city name it asks the biz object for that city's
 * universities and hands the list, or the error text, to the view. The view is the Context passed
 * to the constructor, cast to the select-university interface, so that Context must implement it
 * or construction throws ClassCastException.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.selectUniversityActivity.YzAcInterface_SelectUniversity;
import com.prirotor.yunzanxy.yzBean.UniversityBean;
import com.prirotor.yunzanxy.yzBiz.getUniversityNameByCity.YzBiz_GetUniversityNameByCity;
import com.prirotor.yunzanxy.yzBiz.getUniversityNameByCity.YzCallback_GetUniversityByCity;

import java.util.List;

public class YzPresent_SelectUniversityActivity {
    Context context;
    YzBiz_GetUniversityNameByCity yzBiz_getUniversityNameByCity;
    YzAcInterface_SelectUniversity yzAcInterface_selectUniversity;

    public YzPresent_SelectUniversityActivity(Context context) {
        this.context = context;
        yzBiz_getUniversityNameByCity = new YzBiz_GetUniversityNameByCity(context);
        yzAcInterface_selectUniversity = (YzAcInterface_SelectUniversity) context;
    }

    public void getUniversityByCity(String cityName) {
        // The city name is passed on as given, and the list reaches the view unchanged.
        yzBiz_getUniversityNameByCity.getUniversityNameByCity(cityName, new YzCallback_GetUniversityByCity() {
            @Override
            public void getUniversityNameSucceed(List<UniversityBean> universityList) {
                yzAcInterface_selectUniversity.getUniversityListSucceed(universityList);
            }

            @Override
            public void getUniversityNameError(String err) {
                yzAcInterface_selectUniversity.getUniversityListError(err);
            }
        });
    }
}
