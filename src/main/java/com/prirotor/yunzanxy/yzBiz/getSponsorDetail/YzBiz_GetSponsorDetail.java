/*
 * Loads one sponsor record by id in the background and forwards the result or the error message
 * unchanged to the caller's callback. The publishing user and that user's business record come
 * back in the same query.
 */
package com.prirotor.yunzanxy.yzBiz.getSponsorDetail;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.SponsorBean;

public class YzBiz_GetSponsorDetail extends YzBaseBiz {
	public YzBiz_GetSponsorDetail(Context context) {
		super(context);
	}
	public void getSponsorDetail(String sponsorId,final YzCallback_GetSponsorDetail yzCallback_getSponsorDetail){
		AVQuery<SponsorBean> avQuery=AVObject.getQuery(SponsorBean.class);
		avQuery.include("sponsorPublishUserPoi");
		// The dotted include is needed for the user's business record; the first include alone
		// fetches the publishing user but not the record it points to.
		avQuery.include("sponsorPublishUserPoi.userBusinessPoi");
		avQuery.getInBackground(sponsorId, new YzGetterCallback<SponsorBean>() {
			@Override
			public void done(SponsorBean avObject) {
				yzCallback_getSponsorDetail.getSponsorDetailSucceed(avObject);
			}
			@Override
			public void error(String error) {
				yzCallback_getSponsorDetail.getSponsorDetailError(error);
			}
		});
	}
}
