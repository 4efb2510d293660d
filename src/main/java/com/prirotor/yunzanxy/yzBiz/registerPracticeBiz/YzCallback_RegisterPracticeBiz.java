package com.prirotor.yunzanxy.yzBiz.registerPracticeBiz;

/**
 * The error message "exist" means the user has already applied for this practice.
 */
public interface YzCallback_RegisterPracticeBiz {
    public void registerPracticeSucceed();

    public void registerPracticeError(String errorMessage);
}
