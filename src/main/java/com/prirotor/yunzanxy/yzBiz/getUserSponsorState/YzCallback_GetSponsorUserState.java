package com.prirotor.yunzanxy.yzBiz.getUserSponsorState;

/**
 * Receives the Integer state from getSponsorUserState (SponsorBean.SPONSOR_USER_STATE_*), or the
 * failure cause text.
 */
public interface YzCallback_GetSponsorUserState {
    public void getSponsorUserStateSucceed(Integer stateReturn);

    public void getSponsorUserStateError(String causeString);
}
