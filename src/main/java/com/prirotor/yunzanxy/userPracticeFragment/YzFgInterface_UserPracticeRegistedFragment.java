/*
 * Callback that the registered-practice presenter uses to give the fragment the loaded application
 * list or an error message.
 */
package com.prirotor.yunzanxy.userPracticeFragment;

import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;

import java.util.List;

public interface YzFgInterface_UserPracticeRegistedFragment {
    void getUserRegistedFragmentSucceed(List<ApplyPracticeBean> applyPracticeBeans);
    void getUserRegistedFragmentError(String errorMessage);
}
