/*
 * Callback pair that receives either the weight-ordered list of form tag records or an error
 * message.
 */
package com.prirotor.yunzanxy.yzBiz.getSponsorForm;

import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;

import java.util.List;

public interface YzCallback_GetSponsorForm {
	public void getFormSucceed(List<SponsorFormTagBean> sponsorFormTagBeanList);
	
	public void getFormError(String errorMessageString);
}
