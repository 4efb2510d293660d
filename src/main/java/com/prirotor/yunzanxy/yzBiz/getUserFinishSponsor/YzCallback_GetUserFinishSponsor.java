/*
 * Callback pair that receives either the user's non-in-progress sponsor applications or an error
 * message.
 */
package com.prirotor.yunzanxy.yzBiz.getUserFinishSponsor;

import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

import java.util.List;

public interface YzCallback_GetUserFinishSponsor {
	public void getUserFinishSponsorSucceed(List<ApplySponsorBean> sponsorList);
	
	public void getUserFinishSponsorError(String errorMessage);
}
