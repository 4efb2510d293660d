/*
 * Loads one sponsor application by id in the background, with its linked sponsor record fetched
 * alongside. It forwards the loaded application, or the error message, to the caller's progress
 * callback.
 */
package com.prirotor.yunzanxy.yzBiz.getSponsorTimeLineProgress;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

public class YzBiz_GetSponsorProgress extends YzBaseBiz{
	public YzBiz_GetSponsorProgress(Context context) {
		super(context);
	}
	public void getTimeLineProgress(String applySponsorId,final YzCallback_GetSponsorProgress yzCallback_getSponsorProgress){
		 AVQuery<ApplySponsorBean> applySponsorBeanAVQuery=AVObject.getQuery(ApplySponsorBean.class);
		 // Pulls the pointed-to sponsor object in with the application, so the callback can read
		 // its fields without a second request.
		 applySponsorBeanAVQuery.include("applySponsorPoi");
		 applySponsorBeanAVQuery.getInBackground(applySponsorId, new YzGetterCallback<ApplySponsorBean>() {
			@Override
			public void done(ApplySponsorBean avObject) {
				yzCallback_getSponsorProgress.getTimeLineProgressSucceed(avObject);
			}
			@Override
			public void error(String error) {
				yzCallback_getSponsorProgress.getTimeLineProgressError(error);
			}
		});
	}
}
