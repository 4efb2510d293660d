/*
 * Receives the outcome of the subject's practice list query: the practices or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeListInSubject;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public interface YzCallback_GetPracticeFromSubject {
    public void getSubjectPracticeSucceed(List<PracticeBean> result);
    public void getSubjectPracticeError(String errorInfo);
}
