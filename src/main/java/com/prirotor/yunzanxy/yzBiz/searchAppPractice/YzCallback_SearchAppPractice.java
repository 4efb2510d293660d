/*
 * Receives the practice search result: either the list of matching practices or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.searchAppPractice;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public interface YzCallback_SearchAppPractice {
    public void searchAppPracticeSucceed(List<PracticeBean> practiceBeanList);

    public void searchAppPracticeError(String errorMessage);
}
