/*
 * Receives the outcome of a practice timeline lookup: either the loaded application record or an
 * error text.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeTimeLineProgress;

import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;

public interface YzCallback_GetPracticeProgress {
    public void getTimeLineProgressSucceed(ApplyPracticeBean practiceApplyQuery);
    public void getTimeLineProgressError(String errorContent);
}
