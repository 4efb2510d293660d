/*
 * Attaches an extra file to the current user's resume in three steps, each started from the
 * previous step's success callback. First the file is uploaded, then its object id is linked to
 * the user, then the user session is refreshed. The view hears uploadResumeExtraSucceed only after
 * all three steps have finished. A failure at any step ends the chain and reports
 * uploadResumeExtraError. The view is the YzAcInterface_UploadResumeExtra cast from the
 * constructor's Context.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.yzActivity.resumeUploadExtraActivity.YzAcInterface_UploadResumeExtra;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.uploadResumeExtra.YzBiz_UploadResumeExtra;
import com.prirotor.yunzanxy.yzBiz.uploadResumeExtra.YzCallBack_UploadResumeExtra;
import com.prirotor.yunzanxy.yzBiz.uploadSinglePicBiz.YzBiz_UploadSinglePicBiz;
import com.prirotor.yunzanxy.yzBiz.uploadSinglePicBiz.YzCallBack_UploadSinglePicBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;

public class YzPresent_ResumeExtraActivity {
    Context context;
    YzAcInterface_UploadResumeExtra yzAcInterface_uploadResumeExtra;
    YzBiz_UploadResumeExtra yzBiz_uploadResumeExtra;
    YzBiz_UserSessionRefreshBiz yzBiz_userSessionRefreshBiz;
    YzBiz_UploadSinglePicBiz yzBiz_uploadSinglePicBiz;

    /**
     * The cast throws ClassCastException if the context does not implement
     * YzAcInterface_UploadResumeExtra.
     */
    public YzPresent_ResumeExtraActivity(Context context){
        yzBiz_uploadResumeExtra=new YzBiz_UploadResumeExtra(context);
        yzBiz_userSessionRefreshBiz=new YzBiz_UserSessionRefreshBiz(context);
        yzBiz_uploadSinglePicBiz=new YzBiz_UploadSinglePicBiz(context);
        this.context=context;
        yzAcInterface_uploadResumeExtra=(YzAcInterface_UploadResumeExtra) context;

    }
    /**
     * This only starts step one. Any later result arrives through the chained callbacks, not as a
     * return value.
     */
    public void uploadResumeExtra(AVFile avFile){
        yzBiz_uploadSinglePicBiz.uploadSinglePic(avFile, new YzCallBack_UploadSinglePicBiz() {
            @Override
            public void uploadSinglePicSucceed(AVFile avFile) {
                // An AVException thrown while linking the file goes to the view as an error.
                try {
                    // The file passed on is the one given to the callback, which shadows the
                    // method's own parameter, so the id used in the next step comes from the
                    // uploaded file.
                    relativeFileToResume(avFile);
                } catch (AVException e) {
                    e.printStackTrace();
                    yzAcInterface_uploadResumeExtra.uploadResumeExtraError(e.getMessage());
                }
            }

            @Override
            public void uploadSinglePicProgress(Integer integer) {

            }

            @Override
            public void uploadSinglePicError(String errorMsg) {
                yzAcInterface_uploadResumeExtra.uploadResumeExtraError(errorMsg);

            }
        });

    }
    /**
     * Step two links the user's object id to the uploaded file's object id. AVException is
     * declared here and handled by the caller, which turns it into a view error.
     */
    private void relativeFileToResume(AVFile avFile) throws AVException {
        yzBiz_uploadResumeExtra.uploadUserResumeExtra(YzUserBean.getCurrentUser().getObjectId(),
                avFile.getObjectId(), new YzCallBack_UploadResumeExtra() {
            @Override
            public void uploadSucceed() {
                // Success here does not reach the view yet; the session refresh must finish first.
                refreshSession();

            }

            @Override
            public void uploadError(String errorMsg) {
                yzAcInterface_uploadResumeExtra.uploadResumeExtraError(errorMsg);

            }
        });

    }
    /**
     * Step three. On success the refreshed user object from the callback is ignored, and only the
     * success signal goes to the view.
     */
    private void refreshSession(){
        yzBiz_userSessionRefreshBiz.refreshUserSession(new YzCallBack_UserSessionRefresh() {
            @Override
            public void refreshSucceed(YzUserBean yzUserBean) {
                yzAcInterface_uploadResumeExtra.uploadResumeExtraSucceed();

            }

            @Override
            public void refreshError(String errorMsg) {
                yzAcInterface_uploadResumeExtra.uploadResumeExtraError(errorMsg);

            }
        });

    }
}
