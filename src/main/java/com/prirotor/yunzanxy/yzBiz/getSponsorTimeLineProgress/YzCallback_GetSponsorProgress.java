/*
 * Callback pair that receives either the loaded sponsor application or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getSponsorTimeLineProgress;

import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

public interface YzCallback_GetSponsorProgress {
	public void getTimeLineProgressSucceed(ApplySponsorBean applySponsorBean);
	
	public void getTimeLineProgressError(String errorMessage);
}
