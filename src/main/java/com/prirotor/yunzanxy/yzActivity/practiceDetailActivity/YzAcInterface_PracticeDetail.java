/*
 * Callbacks that PracticeDetailActivity implements and hands to its presenter: the detail with the
 * user's state code, load errors, and the outcome of an application.
 */
package com.prirotor.yunzanxy.yzActivity.practiceDetailActivity;

import com.prirotor.yunzanxy.yzBean.PracticeBean;

public interface YzAcInterface_PracticeDetail {

    void getPracticeDetailSucceed(PracticeBean practiceBean, Integer practiceUserState);
    void getPracticeDetailError(String e);

    void getPracticeUserStateError(String e);

    void registerPracticeSucceed();
    void registerPracticeExist();
    void registerPracticeError(String e);
}
