/*
 * Receives the outcome of the practice-subject query: either the fetched list or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getAllPracticeSubject;

import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;

import java.util.List;

public interface YzCallback_GetPracticeSubject {
    public void getPracticeSubjectSucceed(List<PracticeSubjectBean> result);
    public void getPracticeSubjectError(String errorInfo);
}
