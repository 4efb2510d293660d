/*
 * Callbacks reporting a sponsorship refusal's success position or error message.
 */
package com.prirotor.yunzanxy.yzActivity.userSponsorActivity;

public interface YzAcInterface_UserSponsor {
    void userRefuseSponsorSucceed(int finishingPosition);
    void userRefuseSponsorError(String message);

}
