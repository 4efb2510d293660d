/*
 * Saves a sponsor application that the caller has already filled in, after checking that the same
 * user has not applied to the same sponsor. The check queries on the user and sponsor pointers
 * taken from the bean itself. The state is put and the bean saved only when no match is found. The
 * query error, the duplicate error and the save error all arrive through registerSponsorError.
 */
package com.prirotor.yunzanxy.yzBiz.registerSponsorBiz;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

import java.util.List;

public class YzBiz_RegisterSponsorBiz extends YzBaseBiz {
    public YzBiz_RegisterSponsorBiz(Context context) {
        super(context);
    }

    /**
     * Saves the application the detail screen prepared (user, sponsor, progress, prefer, info) in
     * state 100. If the user already has an application for the sponsor, the error message is
     * "exist".
     */
    public void registerSponsor(final ApplySponsorBean applySponsorBean, final YzCallback_RegisterSponsorBiz yzCallback_registerSponsorBiz) {
        AVQuery<ApplySponsorBean> query = ApplySponsorBean.getQuery(ApplySponsorBean.class);
        // The duplicate test reads the user and sponsor pointers from the given bean, so both must
        // be set before this call.
        query.whereEqualTo("applySponsorUserPoi", applySponsorBean.getApplySponsorUserPoi());
        query.whereEqualTo("applySponsorPoi", applySponsorBean.getApplySponsorPoi());
        query.findInBackground(new YzFindCallback<ApplySponsorBean>() {
            @Override
            public void yzFindDone(List<ApplySponsorBean> list) {
                if (list.size() > 0) {
                    // Any existing match counts as a duplicate; the bean's state is not set and
                    // nothing is saved.
                    yzCallback_registerSponsorBiz.registerSponsorError("exist");
                    return;
                }
                // The state is set only after the check has passed, just before the save.
                applySponsorBean.put("applySponsorStateInt", ApplySponsorBean.APPLY_SPONSOR_STATE_ING);
                applySponsorBean.saveInBackground(new YzSaveCallback() {
                    @Override
                    public void yzSaveSucceed() {
                        yzCallback_registerSponsorBiz.registerSponsorSucceed();
                    }

                    @Override
                    public void yzSaveError(String errorMessage) {
                        yzCallback_registerSponsorBiz.registerSponsorError(errorMessage);
                    }
                });
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_registerSponsorBiz.registerSponsorError(errorMessage);
            }
        });
    }
}
