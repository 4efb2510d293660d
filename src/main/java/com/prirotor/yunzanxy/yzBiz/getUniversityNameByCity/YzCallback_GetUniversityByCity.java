/*
 * Callback pair that receives either the universities found for a city or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getUniversityNameByCity;

import com.prirotor.yunzanxy.yzBean.UniversityBean;

import java.util.List;

public interface YzCallback_GetUniversityByCity {
	public void getUniversityNameSucceed(List<UniversityBean> universityNameList);
	
	public void getUniversityNameError(String errorMessage);
}
