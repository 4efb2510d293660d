/*
 * Queries the sponsor applications of a user chosen by the caller, not necessarily the logged-in
 * one, and passes the list or the error text to the callback.
 */
package com.prirotor.yunzanxy.yzBiz.getUserRegisterSponsor;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_GetUserRegisterSponsor extends YzBaseBiz {
    public YzBiz_GetUserRegisterSponsor(Context context) {
        super(context);
    }

    /**
     * Lists the given user's sponsor applications in state 100 (going on); every other state is
     * read by YzBiz_GetUserFinishSponsor.
     */
    public void getUserRegisterSponsor(YzUserBean yzUserBean, final YzCallback_GetUserRegisterSponsor yzCallback_getUserRegisterSponsor) {
        AVQuery<ApplySponsorBean> applySponsorBeanAVQuery = ApplySponsorBean.getQuery(ApplySponsorBean.class);
        applySponsorBeanAVQuery.whereEqualTo("applySponsorUserPoi", yzUserBean);
        applySponsorBeanAVQuery.whereEqualTo("applySponsorStateInt", ApplySponsorBean.APPLY_SPONSOR_STATE_ING);
        // Pulls in the linked sponsor record with each application, so the list can show it
        // directly.
        applySponsorBeanAVQuery.include("applySponsorPoi");
        applySponsorBeanAVQuery.findInBackground(new YzFindCallback<ApplySponsorBean>() {
            @Override
            public void yzFindDone(List<ApplySponsorBean> list) {
                // The list goes to the caller unchanged; no sort order is set on this query.
                yzCallback_getUserRegisterSponsor.getUserRegisterSponsorSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_getUserRegisterSponsor.getUserRegisterSponsorError(errorMessage);
            }
        });
    }
}
