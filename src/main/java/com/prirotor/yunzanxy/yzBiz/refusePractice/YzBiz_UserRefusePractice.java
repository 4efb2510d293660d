/*
 * Withdraws a user's practice application through three chained background steps. First it fetches
 * the application by id. Then it marks the application withdrawn, appends a progress entry and
 * saves it. Only after that save succeeds is the cancel record saved. Any failure (the fetch,
 * building the user pointer or either save) ends in refuseUserPracticeError with its message, and
 * success is reported once, after both saves. The two saves are separate requests, so an error
 * from the cancel save arrives after the application is already stored as withdrawn.
 */
package com.prirotor.yunzanxy.yzBiz.refusePractice;

import android.content.Context;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.CancelPracticeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class YzBiz_UserRefusePractice extends YzBaseBiz {
    public YzBiz_UserRefusePractice(Context context) {
        super(context);
    }

    /**
     * The user withdraws the application: its state becomes
     * ApplyPracticeBean.APPLY_PRACTICE_STATE_STU_REFUSE (the ended list), and a
     * CancelPracticeBean records the user, the practice and the reasons. Success echoes the list position.
     */
    public void refuseUserPractice(String applyPracticeId, final String userId, final List<String> reasonList, final int position,
            final YzCallback_RefuseUserPractice yzCallback_refuseUserPractice) {
        AVQuery<ApplyPracticeBean> query = ApplyPracticeBean.getQuery(ApplyPracticeBean.class);
        // The lookup by object id runs in the background, so everything below happens later in its
        // callback, not during this call.
        query.getInBackground(applyPracticeId, new YzGetterCallback<ApplyPracticeBean>() {
            @Override
            public void done(ApplyPracticeBean applyPracticeBean) {
                final CancelPracticeBean cancelPracticeBean = new CancelPracticeBean();
                try {
                    // createWithoutData builds a pointer to the user from the id alone, without
                    // fetching it. If it throws, the error is reported and the method returns
                    // before anything is changed or saved.
                    cancelPracticeBean.setCancelPracticeUserPoi(AVObject.createWithoutData(YzUserBean.class, userId));
                } catch (AVException e) {
                    yzCallback_refuseUserPractice.refuseUserPracticeError(e.getMessage());
                    return;
                }
                cancelPracticeBean.setCancelApplyPracticePoi(applyPracticeBean.getApplyPracticePoi());
                // Reasons are joined with a full-width semicolon, so ["a", "b"] becomes "a；b" and
                // an empty list gives an empty string.
                cancelPracticeBean.setCancelPracticeReasonStr(TextUtils.join("；", reasonList));
                applyPracticeBean.put("applyPracticeStateInt", ApplyPracticeBean.APPLY_PRACTICE_STATE_STU_REFUSE);
                // The withdrawal also becomes the latest progress entry, which the rows and the timeline show.
                List<String> progress = new ArrayList<>(applyPracticeBean.getApplyPracticeProgressArray());
                // The progress label comes from the bean's state string, which is read after the
                // new state was put above.
                progress.add(YzTimeProgressHelper.generateTimeProgress(applyPracticeBean.getApplyPracticeStateIntStr()));
                applyPracticeBean.setApplyPracticeProgressArray(progress);
                applyPracticeBean.saveInBackground(new YzSaveCallback() {
                    @Override
                    public void yzSaveSucceed() {
                        // Nested here so the cancel record is saved only once the application
                        // itself has been stored.
                        cancelPracticeBean.saveInBackground(new YzSaveCallback() {
                            @Override
                            public void yzSaveSucceed() {
                                // The position given by the caller is passed back unchanged so the
                                // caller can update that row.
                                yzCallback_refuseUserPractice.refuseUserPracticeSucceed(position);
                            }

                            @Override
                            public void yzSaveError(String errorMessage) {
                                yzCallback_refuseUserPractice.refuseUserPracticeError(errorMessage);
                            }
                        });
                    }

                    @Override
                    public void yzSaveError(String errorMessage) {
                        yzCallback_refuseUserPractice.refuseUserPracticeError(errorMessage);
                    }
                });
            }

            @Override
            public void error(String errorMessage) {
                yzCallback_refuseUserPractice.refuseUserPracticeError(errorMessage);
            }
        });
    }
}
