/*
 * Callback pair that receives either the loaded sponsor record or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getSponsorDetail;

import com.prirotor.yunzanxy.yzBean.SponsorBean;

public interface YzCallback_GetSponsorDetail {
	public void getSponsorDetailSucceed(SponsorBean sponsorBean);
	
	public void getSponsorDetailError(String errorMessage);
}
