/*
 * Callbacks for the result screen: the loaded test result, or an error message.
 */
package com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity;

import com.prirotor.yunzanxy.yzBean.JobTestResultBean;

public interface YzAcInterface_JobEvalutaionShow {
    void getJobEvaluationShowSucceed(JobTestResultBean jobTestResultBean);
    void getJobEvaluationShowError(String errorMsg);
}
