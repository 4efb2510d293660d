/*
 * Contract through which the practice tab receives the practice list and the subject list from its
 * presenter, or an error message for either.
 */
package com.prirotor.yunzanxy.homeFragment;

import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;

import java.util.List;

/**
 * Tips:
 * <p/>
 * 实习Fg主页面 下载数据 接口
 */
public interface YzFgInterface_HomePractice {

    void getHomeFragmentPracticeSucceed(List<PracticeBean> list);

    void getHomeFragmentPracticeError(String massage);

    void getPracticeSubjectSucceed(List<PracticeSubjectBean> list);

    void getPracticeSubjectError(String massage);
}
