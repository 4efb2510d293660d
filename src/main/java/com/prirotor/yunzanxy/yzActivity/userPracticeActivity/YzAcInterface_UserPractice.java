/*
 * Callbacks reporting a refuse request's success with its list position, or its error text.
 */
package com.prirotor.yunzanxy.yzActivity.userPracticeActivity;

public interface YzAcInterface_UserPractice {

    void userRefusePracticeSucceed(int position);
    void userRefusePracticeError(String error);
}
