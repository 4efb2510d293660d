/*
 * Receives the result of getUserRegistedPractice: the matched applications on success, or the
 * error message on failure.
 */
package com.prirotor.yunzanxy.yzBiz.getUserRegistedPracticeBiz;

import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;

import java.util.List;

public interface YzCallback_GetUserRegistedPractice {
    public void getUserRegistedPracticeSucceed(List<ApplyPracticeBean> applyPracticeBeanList);

    public void getUserRegistedPracticeError(String errorMessage);
}
