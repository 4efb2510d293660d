/*
 * Withdraws a user's sponsor application. It loads the application by id, sets its state to the
 * withdrawn value, appends a progress entry and saves it. Once that save succeeds, it saves a
 * cancel record pointing at the user and the sponsor. The chain stops at the first failure (fetch,
 * pointer creation or either save) and reports it through refuseUserSponsorError.
 * refuseUserSponsorSucceed comes only after both saves. Because the saves are separate, a failed
 * cancel save leaves the application already stored as withdrawn.
 */
package com.prirotor.yunzanxy.yzBiz.refuseSponsor;

import android.content.Context;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.CancelSponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class YzBiz_UserRefuseSponsor extends YzBaseBiz {
    public YzBiz_UserRefuseSponsor(Context context) {
        super(context);
    }

    /**
     * The user withdraws the application: its state becomes
     * ApplySponsorBean.APPLY_SPONSOR_STATE_STU_REFUSE (the ended list), and a
     * CancelSponsorBean records the user, the sponsor and the reasons. Success echoes the list position.
     */
    public void refuseUserSponsor(String applySponsorId, final String userId, final List<String> reasonList, final int position,
            final YzCallback_RefuseUserSponsor yzCallback_refuseUserSponsor) {
        AVQuery<ApplySponsorBean> query = ApplySponsorBean.getQuery(ApplySponsorBean.class);
        // Only starts the fetch. The rest of the work runs in the callback once the application
        // has been loaded.
        query.getInBackground(applySponsorId, new YzGetterCallback<ApplySponsorBean>() {
            @Override
            public void done(ApplySponsorBean applySponsorBean) {
                final CancelSponsorBean cancelSponsorBean = new CancelSponsorBean();
                try {
                    // The user pointer is made from the id without a fetch. An AVException here is
                    // reported, and the method returns with nothing modified or saved.
                    cancelSponsorBean.setCancelSponsorUserPoi(AVObject.createWithoutData(YzUserBean.class, userId));
                } catch (AVException e) {
                    yzCallback_refuseUserSponsor.refuseUserSponsorError(e.getMessage());
                    return;
                }
                cancelSponsorBean.setCancelApplySponsorPoi(applySponsorBean.getApplySponsorPoi());
                // Full-width semicolon as separator, for example ["x", "y", "z"] gives "x；y；z". No
                // reasons gives an empty string.
                cancelSponsorBean.setCancelSponsorReasonStr(TextUtils.join("；", reasonList));
                applySponsorBean.put("applySponsorStateInt", ApplySponsorBean.APPLY_SPONSOR_STATE_STU_REFUSE);
                // The withdrawal also becomes the latest progress entry, which the rows and the timeline show.
                List<String> progress = new ArrayList<>(applySponsorBean.getApplySponsorProgressArray());
                // The progress text is generated from the state string read after the withdrawn
                // state has been put on the bean.
                progress.add(YzTimeProgressHelper.generateTimeProgress(applySponsorBean.getApplySponsorStateIntStr()));
                applySponsorBean.setApplySponsorProgressArray(progress);
                applySponsorBean.saveInBackground(new YzSaveCallback() {
                    @Override
                    public void yzSaveSucceed() {
                        // The cancel record waits for the application save, so it is never stored
                        // for an application whose save failed.
                        cancelSponsorBean.saveInBackground(new YzSaveCallback() {
                            @Override
                            public void yzSaveSucceed() {
                                // Echoes the caller's list position so the matching row can be
                                // changed.
                                yzCallback_refuseUserSponsor.refuseUserSponsorSucceed(position);
                            }

                            @Override
                            public void yzSaveError(String errorMessage) {
                                yzCallback_refuseUserSponsor.refuseUserSponsorError(errorMessage);
                            }
                        });
                    }

                    @Override
                    public void yzSaveError(String errorMessage) {
                        yzCallback_refuseUserSponsor.refuseUserSponsorError(errorMessage);
                    }
                });
            }

            @Override
            public void error(String errorMessage) {
                yzCallback_refuseUserSponsor.refuseUserSponsorError(errorMessage);
            }
        });
    }
}
