package com.prirotor.yunzanxy.yzBiz.refuseSponsor;

/**
 * Success echoes the list position that was passed in.
 */
public interface YzCallback_RefuseUserSponsor {
    public void refuseUserSponsorSucceed(int position);

    public void refuseUserSponsorError(String errorMessage);
}
