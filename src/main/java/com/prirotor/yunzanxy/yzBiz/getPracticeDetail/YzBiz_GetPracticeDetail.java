/*
 * Loads a single practice by its object id in the background and passes it, or the error text, to
 * YzCallback_GetPracticeDetail. The publisher user and that user's business are included, so the
 * detail arrives with those linked objects.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeDetail;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.PracticeBean;

public class YzBiz_GetPracticeDetail extends YzBaseBiz {
    public YzBiz_GetPracticeDetail(Context context) {
        super(context);
    }

    public void getPracticeDetail(String practiceId, final YzCallback_GetPracticeDetail yzCallback_getPracticeDetail){
        AVQuery<PracticeBean> query = PracticeBean.getQuery(PracticeBean.class);
        // Pulls in the publishing user and, through it, the user's business in the same request.
        query.include("practicePublishUserPoi.userBusinessPoi");
        // getInBackground looks up exactly one object by id rather than returning a list.
        query.getInBackground(practiceId, new YzGetterCallback<PracticeBean>() {
            @Override
            public void done(PracticeBean object){
                yzCallback_getPracticeDetail.getPracticeDetailSucceed(object);
            }

            @Override
            public void error(String errorInfo){
                yzCallback_getPracticeDetail.getPracticeDetailError(errorInfo);
            }
        });
    }
}
