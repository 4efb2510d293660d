/*
 * Callbacks for the test screen: the question list load and the answer upload, each reporting
 * success or an error message.
 */
package com.prirotor.yunzanxy.yzActivity.jobvEaluatingActivity;

import com.prirotor.yunzanxy.yzBean.JobTestQuestionBean;

import java.util.List;

public interface YzAcInterface_JobEvalutaion {
    void getTestQuestionSucceed(List<JobTestQuestionBean> list);
    void getTestQuestionError(String errorMsg);

    void sendTestResultSucceed(int[] jobEvaTestResult);
    void sendTestResultError(String errorMsg);
}
