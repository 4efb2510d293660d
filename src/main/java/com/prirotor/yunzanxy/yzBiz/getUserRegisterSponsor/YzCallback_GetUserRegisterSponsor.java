/*
 * Receives the result of getUserRegisterSponsor: the matching sponsor applications, or the error
 * message when the query fails.
 */
package com.prirotor.yunzanxy.yzBiz.getUserRegisterSponsor;

import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

import java.util.List;

public interface YzCallback_GetUserRegisterSponsor {
    public void getUserRegisterSponsorSucceed(List<ApplySponsorBean> sponsorList);

    public void getUserRegisterSponsorError(String errorMessage);
}
