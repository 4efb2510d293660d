/*
 * Receives the practices recommended for a slot, or one of two errors: the relation load failed,
 * or the slot lookup itself failed.
 */
package com.prirotor.yunzanxy.yzBiz.getRecommandPracticeBean;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public interface YzCallback_GetRecommandPracticeBean {
    public void getRecommandPracticeSucceed(List<PracticeBean> recommandPracticeList);

    public void getRecommandPracticeRelaError(String errorString);

    public void getRecommandPracticeFindError(String errorString);
}
