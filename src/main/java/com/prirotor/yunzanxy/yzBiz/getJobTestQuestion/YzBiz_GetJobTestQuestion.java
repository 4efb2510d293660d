/*
 * Fetches job test questions from the cloud store in the background and hands the list or the
 * error text to YzCallback_GetJobTestQuestion. The query has no filter, ordering or cache policy,
 * so it returns stored questions in the server's default order.
 */
package com.prirotor.yunzanxy.yzBiz.getJobTestQuestion;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.JobTestQuestionBean;

import java.util.List;

public class YzBiz_GetJobTestQuestion extends YzBaseBiz{
    public YzBiz_GetJobTestQuestion(Context context) {
        super(context);
    }

    public void getJobTestQuestion(final YzCallback_GetJobTestQuestion yzCallback_getJobTestQuestion){
        // With no limit set, the number of questions returned depends on the server's default
        // query limit.
        AVQuery<JobTestQuestionBean> query = AVObject.getQuery(JobTestQuestionBean.class);
        query.findInBackground(new YzFindCallback<JobTestQuestionBean>() {
            @Override
            public void yzFindDone(List<JobTestQuestionBean> result) {
                yzCallback_getJobTestQuestion.getJobTestQuestionSucceed(result);
            }

            @Override
            public void yzFindError(String errorInfo) {
                yzCallback_getJobTestQuestion.getJobTestQuestionError(errorInfo);
            }
        });
    }
}
