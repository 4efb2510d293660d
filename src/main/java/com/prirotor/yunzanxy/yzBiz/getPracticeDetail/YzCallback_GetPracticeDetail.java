/*
 * Receives the outcome of the practice detail lookup: the practice object or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeDetail;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

public interface YzCallback_GetPracticeDetail {
    public void getPracticeDetailSucceed(PracticeBean practiceBean);
    public void getPracticeDetailError(String errorInfo);
}
