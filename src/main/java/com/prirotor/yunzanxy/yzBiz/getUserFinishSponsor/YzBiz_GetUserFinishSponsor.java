/*
 * Lists the given user's sponsor applications whose state is anything other than the in-progress
 * constant, querying in the background. It passes the list, or an error message, to the caller's
 * callback. Unlike the practice lookup, the user is supplied by the caller rather than read from
 * the session.
 */
package com.prirotor.yunzanxy.yzBiz.getUserFinishSponsor;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_GetUserFinishSponsor extends YzBaseBiz{
	public YzBiz_GetUserFinishSponsor(Context context) {
		super(context);
	}
	public void getUserFinishSponsor(YzUserBean yzUserBean,final YzCallback_GetUserFinishSponsor yzCallback_getUserFinishSponsor){
		AVQuery<ApplySponsorBean> applySponsorBeanAVQuery=ApplySponsorBean.getQuery(ApplySponsorBean.class);
		applySponsorBeanAVQuery.whereEqualTo("applySponsorUserPoi", yzUserBean);
		// This is an exclusion, not a range, so every state value except that one constant counts
		// as finished here.
		applySponsorBeanAVQuery.whereNotEqualTo("applySponsorStateInt", ApplySponsorBean.APPLY_SPONSOR_STATE_ING);
		applySponsorBeanAVQuery.include("applySponsorPoi.sponsorNameStr");
		applySponsorBeanAVQuery.findInBackground(new YzFindCallback<ApplySponsorBean>() {
			@Override
			public void yzFindDone(List<ApplySponsorBean> list) {
				yzCallback_getUserFinishSponsor.getUserFinishSponsorSucceed(list);
			}
			@Override
			public void yzFindError(String error) {
				yzCallback_getUserFinishSponsor.getUserFinishSponsorError(error);
			}
		});
	}
}
