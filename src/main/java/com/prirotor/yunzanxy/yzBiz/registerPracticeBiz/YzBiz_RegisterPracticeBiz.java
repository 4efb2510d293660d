/*
 * Creates a practice application for the logged-in user, but only if the user has no application
 * for that practice yet. It builds a pointer to the practice and queries for an existing
 * application by user and practice. If none is found, it saves a new application carrying the
 * registered state, a single progress entry and the optional message. Every outcome reaches the
 * callback exactly once: success after the save, or an error from pointer creation, the query, the
 * save or the duplicate check.
 */
package com.prirotor.yunzanxy.yzBiz.registerPracticeBiz;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;

import java.util.Arrays;
import java.util.List;

public class YzBiz_RegisterPracticeBiz extends YzBaseBiz {
    public YzBiz_RegisterPracticeBiz(Context context) {
        super(context);
    }

    /**
     * Applies the current user for the practice: a new ApplyPracticeBean in state 100 with the
     * first progress entry and the optional message. If the user already has an application for
     * it, the error message is "exist".
     */
    public void registerPractice(String practiceId, final String userRegisterInfo, final YzCallback_RegisterPracticeBiz yzCallback_registerPracticeBiz) {
        final PracticeBean practiceBean;
        try {
            // Only a pointer built from the id, without fetching the practice. If creation throws,
            // the error is reported before any query is sent.
            practiceBean = AVObject.createWithoutData(PracticeBean.class, practiceId);
        } catch (AVException e) {
            yzCallback_registerPracticeBiz.registerPracticeError(e.getMessage());
            return;
        }
        final YzUserBean yzUserBean = YzUserBean.getCurrentUser(YzUserBean.class);
        AVQuery<ApplyPracticeBean> query = ApplyPracticeBean.getQuery(ApplyPracticeBean.class);
        // The two conditions together match an application by this user for this practice, which
        // is the duplicate test.
        query.whereEqualTo("applyPracticeUserPoi", yzUserBean);
        query.whereEqualTo("applyPracticePoi", practiceBean);
        query.findInBackground(new YzFindCallback<ApplyPracticeBean>() {
            @Override
            public void yzFindDone(List<ApplyPracticeBean> list) {
                // Any match at all counts as a duplicate, and nothing is saved in that case.
                if (list.size() > 0) {
                    yzCallback_registerPracticeBiz.registerPracticeError("exist");
                    return;
                }
                ApplyPracticeBean applyPracticeBean = new ApplyPracticeBean();
                applyPracticeBean.setApplyPracticePoi(practiceBean);
                applyPracticeBean.setApplyPracticeUserPoi(yzUserBean);
                applyPracticeBean.put("applyPracticeStateInt", ApplyPracticeBean.APPLY_PRACTICE_STATE_REGISTED);
                // Arrays.asList gives a fixed-size one-entry list, which is why the refuse code
                // copies the progress into an ArrayList before appending.
                applyPracticeBean.setApplyPracticeProgressArray(Arrays.asList(YzTimeProgressHelper.generateTimeProgress("简历已投递")));
                // A null message leaves the field unset instead of storing null.
                if (userRegisterInfo != null) {
                    applyPracticeBean.setApplyPracticeInfoMsgStr(userRegisterInfo);
                }
                applyPracticeBean.saveInBackground(new YzSaveCallback() {
                    @Override
                    public void yzSaveSucceed() {
                        yzCallback_registerPracticeBiz.registerPracticeSucceed();
                    }

                    @Override
                    public void yzSaveError(String errorMessage) {
                        yzCallback_registerPracticeBiz.registerPracticeError(errorMessage);
                    }
                });
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_registerPracticeBiz.registerPracticeError(errorMessage);
            }
        });
    }
}
