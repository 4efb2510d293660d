/*
 * Loads one practice-application record by its object id in the background and hands it, or an
 * error message, to a caller-supplied callback. The related "applyPracticePoi" object is requested
 * in the same query, so the receiver can read it without a second fetch. The result arrives after
 * getTimeLineProgress has already returned.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeTimeLineProgress;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;

public class YzBiz_GetPracticeProgress extends YzBaseBiz {


    public YzBiz_GetPracticeProgress(Context mContext) {
        super(mContext);
    }

    public void getTimeLineProgress(String practiceObjid, final YzCallback_GetPracticeProgress callback_getPracticeProgress) {
        final AVQuery<ApplyPracticeBean> applyPracticeBeanAVQuery = AVObject.getQuery(ApplyPracticeBean.class);
        applyPracticeBeanAVQuery.include("applyPracticePoi");
        // One of the two overrides below forwards the outcome. The callback is declared final so
        // that the anonymous class can use it.
        applyPracticeBeanAVQuery.getInBackground(practiceObjid, new YzGetterCallback<ApplyPracticeBean>() {
            @Override
            public void done(ApplyPracticeBean avObject) {
                callback_getPracticeProgress.getTimeLineProgressSucceed(avObject);
            }

            @Override
            public void error(String errorString) {
                callback_getPracticeProgress.getTimeLineProgressError(errorString);
            }
        });
    }
}
