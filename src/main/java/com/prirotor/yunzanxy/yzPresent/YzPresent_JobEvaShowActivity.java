/*
 * Shows a stored job evaluation result by reading it from the current user object, with no network
 * call. The Context must implement the evaluation view interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity.YzAcInterface_JobEvalutaionShow;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public class YzPresent_JobEvaShowActivity {
    Context context;
    YzAcInterface_JobEvalutaionShow yzAcInterface_jobEvalutaionShow;

    public YzPresent_JobEvaShowActivity(Context context) {
        this.context = context;
        this.yzAcInterface_jobEvalutaionShow = (YzAcInterface_JobEvalutaionShow) context;
    }

    public void getJobEvaResult(){
        JobTestResultBean jobTestResultBean = YzUserBean.getCurrentUser(YzUserBean.class).getUserJobResultPoi();
        // With no stored result, nothing is sent to the view, so the screen gets no callback at
        // all.
        if(jobTestResultBean!=null){
            yzAcInterface_jobEvalutaionShow.getJobEvaluationShowSucceed(jobTestResultBean);
        }
    }
}
