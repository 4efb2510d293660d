/*
 * Receives the outcome of the job test question query: either the question list or an error
 * message.
 */
package com.prirotor.yunzanxy.yzBiz.getJobTestQuestion;

import com.prirotor.yunzanxy.yzBean.JobTestQuestionBean;

import java.util.List;

public interface YzCallback_GetJobTestQuestion {
    public void getJobTestQuestionSucceed(List<JobTestQuestionBean> result);
    public void getJobTestQuestionError(String errorInfo);
}
