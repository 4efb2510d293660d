/*
 * Receives the integer state from the user-practice lookup, or the cause of the failure.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeUserState;

public interface YzCallback_GetPracticeUserState {
    public void getPracticeUserStateSucceed(Integer stateReturn);
    public void getPracticeUserStateError(String causeString);
}
