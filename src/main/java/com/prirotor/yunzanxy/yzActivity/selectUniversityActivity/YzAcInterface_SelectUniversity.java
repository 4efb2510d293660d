/*
 * Callbacks through which the city's university list, or an error message, reaches the university
 * picker screen.
 */
package com.prirotor.yunzanxy.yzActivity.selectUniversityActivity;

import com.prirotor.yunzanxy.yzBean.UniversityBean;

import java.util.List;

public interface YzAcInterface_SelectUniversity {
    void getUniversityListSucceed(List<UniversityBean> universityBeanList);

    void getUniversityListError(String errorString);

}
