package com.prirotor.yunzanxy.yzBiz.refusePractice;

/**
 * Success echoes the list position that was passed in.
 */
public interface YzCallback_RefuseUserPractice {
    public void refuseUserPracticeSucceed(int position);

    public void refuseUserPracticeError(String errorMessage);
}
