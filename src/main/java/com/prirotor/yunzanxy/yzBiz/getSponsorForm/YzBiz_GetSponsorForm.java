/*
 * Fetches the sponsor form tag records in the background, sorted by ascending weight. It passes
 * the list, or an error message, straight to the caller's callback.
 */
package com.prirotor.yunzanxy.yzBiz.getSponsorForm;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;

import java.util.List;

public class YzBiz_GetSponsorForm extends YzBaseBiz{
	public YzBiz_GetSponsorForm(Context context) {
		super(context);
	}
	public void getSponsorForm(final YzCallback_GetSponsorForm callback){
		AVQuery<SponsorFormTagBean> avQuery=AVObject.getQuery(SponsorFormTagBean.class);
		avQuery.addAscendingOrder("sponsorFormTagWeightInt");
		// A cached result is returned when one exists, so a repeat call may not reach the server
		// at all. The network is used only when the cache has no entry for this query.
		avQuery.setCachePolicy(AVQuery.CachePolicy.CACHE_ELSE_NETWORK);
		avQuery.findInBackground(new YzFindCallback<SponsorFormTagBean>() {
			@Override
			public void yzFindDone(List<SponsorFormTagBean> list) {
				callback.getFormSucceed(list);
			}
			@Override
			public void yzFindError(String errorMessage) {
				callback.getFormError(errorMessage);
			}
		});
	}
}
