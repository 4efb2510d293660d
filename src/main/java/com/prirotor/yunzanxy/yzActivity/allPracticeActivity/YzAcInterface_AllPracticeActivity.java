/*
 * Callbacks the practice presenter uses to hand results to AllPracticeActivity: the initial,
 * refreshed and additional practice pages, a list error, and the loaded skill tags or their error.
 */
package com.prirotor.yunzanxy.yzActivity.allPracticeActivity;

import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public interface YzAcInterface_AllPracticeActivity {

    void initAllPracticeSucceed(List<PracticeBean> bean);

    void refreshAllPracticeSucceed(List<PracticeBean> bean);

    void getAllPracticeMoreSucceed(List<PracticeBean> bean);

    void getAllPracticeError(String msg);

    void getAllSkillTagFinish(YzSingleton_SkillTagManager skillTag);

    void getAllSkillTagError(String msg);

}
