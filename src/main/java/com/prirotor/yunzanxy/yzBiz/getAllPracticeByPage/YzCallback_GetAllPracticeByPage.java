/*
 * Receives one batch of practice records, newest first, or the error message.
 */
package com.prirotor.yunzanxy.yzBiz.getAllPracticeByPage;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public interface YzCallback_GetAllPracticeByPage {
    void getAllPracticeByPageSucceed(List<PracticeBean> practiceBeanList);

    void getAllPracticeByPageError(String errorMessage);
}
