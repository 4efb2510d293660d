/*
 * Callback pair that receives either the filtered practice applications or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getUserFinishPracticeBiz;

import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;

import java.util.List;

public interface YzCallback_GetUserFinishPractice {
	public void getUserFinishPracticeSucceed(List<ApplyPracticeBean> practiceList);
	
	public void getUserFinishPracticeError(String errorMessage);
}
