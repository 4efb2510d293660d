/*
 * Callback that the registered-sponsor presenter uses to return the loaded sponsor list or an
 * error message to the fragment.
 */
package com.prirotor.yunzanxy.userSponsorFragment;

import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

import java.util.List;

public interface YzFgInterface_UserSponsorRegisterFragment {
    void getUserRegisterSponsorSucceed(List<ApplySponsorBean> applySponsorBeans);

    void getUserRegisterSponsorError(String errorMessage);
}
