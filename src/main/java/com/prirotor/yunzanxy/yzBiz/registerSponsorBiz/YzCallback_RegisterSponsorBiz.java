package com.prirotor.yunzanxy.yzBiz.registerSponsorBiz;

/**
 * The error message "exist" means the user has already applied for this sponsor.
 */
public interface YzCallback_RegisterSponsorBiz {
    public void registerSponsorSucceed();

    public void registerSponsorError(String errorMessage);
}
