/*
 * Lists the logged-in user's practice applications whose state number is above 300, each with its
 * linked practice record included. It passes the list, or an error message, to the caller's
 * callback.
 */
package com.prirotor.yunzanxy.yzBiz.getUserFinishPracticeBiz;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_GetUserFinishPractice extends YzBaseBiz{
	public YzBiz_GetUserFinishPractice(Context context) {
		super(context);
	}
	public void getUserFinishPractice(final YzCallback_GetUserFinishPractice yzCallback_getUserFinishPractice){
		AVQuery<ApplyPracticeBean> applyPracticeBeanAVQuery=ApplyPracticeBean.getQuery(ApplyPracticeBean.class);
		applyPracticeBeanAVQuery.include("applyPracticePoi");
		// The current user is read when the query is built, so the result belongs to whoever is
		// logged in at call time.
		applyPracticeBeanAVQuery.whereEqualTo("applyPracticeUserPoi", YzUserBean.getCurrentUser(YzUserBean.class));
		// The comparison is strict: an application with state 300 is left out, while one with
		// state 301 is kept.
		applyPracticeBeanAVQuery.whereGreaterThan("applyPracticeStateInt", 300);
		applyPracticeBeanAVQuery.findInBackground(new YzFindCallback<ApplyPracticeBean>() {
			@Override
			public void yzFindDone(List<ApplyPracticeBean> list) {
				yzCallback_getUserFinishPractice.getUserFinishPracticeSucceed(list);
			}
			@Override
			public void yzFindError(String errorMessage) {
				yzCallback_getUserFinishPractice.getUserFinishPracticeError(errorMessage);
			}
		});
	}
}
