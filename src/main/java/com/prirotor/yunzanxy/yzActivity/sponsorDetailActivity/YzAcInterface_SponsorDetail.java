/*
 * Callbacks the sponsor-detail presenter uses to report a loaded sponsor with the user's state
 * code, load errors, and the outcome of an application: success, duplicate or error.
 */
package com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity;

import com.prirotor.yunzanxy.yzBean.SponsorBean;

public interface YzAcInterface_SponsorDetail {
    void getSponsorDetailSucceed(SponsorBean sponsorBean, Integer stateCode);
    void getSponsorDetailError(String errorMessage);
    void getSponsorUserStateError(String errorMessage);

    void registerSponsorSucceed();
    void registerSponsorExist();
    void registerSponsorError(String errorMessage);
}
