/*
 * Saves a career test result built from an int array, then links it to the current user in a
 * second save. The steps are chained, so the user's pointer is set only after the result object is
 * stored. Each stage reports its own failure through a separate callback method. On success the
 * caller gets back the original array.
 */
package com.prirotor.yunzanxy.yzBiz.uploadJobTestResult;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

/**
 * 上传用户生涯测试结果
 */
public class YzBiz_UploadJobTestResult extends YzBaseBiz {

    public YzBiz_UploadJobTestResult(Context context) {
        super(context);
    }

    public void uploadJobTestResult(final int[] array,
                                    final YzCallback_UploadJobTestResult yzCallback_uploadJobTestResult) {
        final JobTestResultBean jobTestResultBean = new JobTestResultBean(array);
        jobTestResultBean.saveInBackground(new YzSaveCallback() {
            @Override
            public void yzSaveSucceed() {
                try {
                    // Builds a reference to the current user by id instead of using the cached
                    // user object.
                    YzUserBean yzUserBean = YzUserBean.createWithoutData(YzUserBean.class,
                            YzUserBean.getCurrentUser().getObjectId());
                    yzUserBean.setUserJobResultPoi(jobTestResultBean);
                    yzUserBean.saveInBackground(new YzSaveCallback() {
                        @Override
                        public void yzSaveSucceed() {
                            yzCallback_uploadJobTestResult.uploadJobTestResultSucceed(array);
                        }

                        @Override
                        public void yzSaveError(String AVExceptionErrorString) {
                            // A failure here means the result was stored but not linked to the
                            // user.
                            yzCallback_uploadJobTestResult.refreshYzUserResultError(AVExceptionErrorString);
                        }
                    });
                } catch (AVException e) {

                }
            }

            @Override
            public void yzSaveError(String AVExceptionErrorString) {
                // The first save failed, so the user record was never touched.
                yzCallback_uploadJobTestResult.uploadJobTestResultError(AVExceptionErrorString);
            }
        });
    }
}
