/*
 * Loads the logged-in user's practice applications from the cloud and passes the list, or the
 * error message, to the caller's callback.
 */
package com.prirotor.yunzanxy.yzBiz.getUserRegistedPracticeBiz;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_GetUserRegistedPractice extends YzBaseBiz {
    public YzBiz_GetUserRegistedPractice(Context context) {
        super(context);
    }

    /**
     * Lists the current user's practice applications still going on (state below 300: registered,
     * checking, pass); the ended ones are read by YzBiz_GetUserFinishPractice.
     */
    public void getUserRegistedPractice(final YzCallback_GetUserRegistedPractice yzCallback_getUserRegistedPractice) {
        AVQuery<ApplyPracticeBean> applyPracticeBeanAVQuery = ApplyPracticeBean.getQuery(ApplyPracticeBean.class);
        // Fetches the linked practice object in the same request, so list items can read it
        // without another query.
        applyPracticeBeanAVQuery.include("applyPracticePoi");
        // Matches on the pointer to whoever is logged in at the moment of the call.
        applyPracticeBeanAVQuery.whereEqualTo("applyPracticeUserPoi", YzUserBean.getCurrentUser(YzUserBean.class));
        // Uses a strict less-than, so an application at state 300 or above is left out.
        applyPracticeBeanAVQuery.whereLessThan("applyPracticeStateInt", 300);
        applyPracticeBeanAVQuery.findInBackground(new YzFindCallback<ApplyPracticeBean>() {
            @Override
            public void yzFindDone(List<ApplyPracticeBean> list) {
                yzCallback_getUserRegistedPractice.getUserRegistedPracticeSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_getUserRegistedPractice.getUserRegistedPracticeError(errorMessage);
            }
        });
    }
}
