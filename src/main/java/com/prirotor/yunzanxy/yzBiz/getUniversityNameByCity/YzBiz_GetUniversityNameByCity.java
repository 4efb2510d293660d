/*
 * Finds the university records whose city field equals the given city, querying in the background.
 * It hands the resulting list, or an error message, to the caller's callback.
 */
package com.prirotor.yunzanxy.yzBiz.getUniversityNameByCity;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.UniversityBean;

import java.util.List;

public class YzBiz_GetUniversityNameByCity extends YzBaseBiz{
	public YzBiz_GetUniversityNameByCity(Context context) {
		super(context);
	}
	public void getUniversityNameByCity(String city,final YzCallback_GetUniversityByCity yzCallback_getUniversityByCity){
		AVQuery<UniversityBean> avQueryUniversityBeans=UniversityBean.getQuery(UniversityBean.class);
		// This is an exact string match, so a city stored under a different spelling or form
		// matches no records.
		avQueryUniversityBeans.whereEqualTo("universityCity", city);
		avQueryUniversityBeans.findInBackground(new YzFindCallback<UniversityBean>() {
			@Override
			public void yzFindDone(List<UniversityBean> universityList) {
				yzCallback_getUniversityByCity.getUniversityNameSucceed(universityList);
			}
			@Override
			public void yzFindError(String error) {
				yzCallback_getUniversityByCity.getUniversityNameError(error);
			}
		});
	}
}
