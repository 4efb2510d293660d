/*
 * Callback that the ended-sponsor presenter uses to pass the fragment either the loaded sponsor
 * list or an error message.
 */
package com.prirotor.yunzanxy.userSponsorFragment;

import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

import java.util.List;

public interface YzFgInterface_UserSponsorEndingFragment {
    void getUserEndingSponsorSucceed(List<ApplySponsorBean> applySponsorBeans);

    void getUserEndingSponsorError(String errorMessage);
}
