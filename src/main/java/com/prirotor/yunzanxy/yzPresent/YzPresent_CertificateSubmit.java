/*
 * Submits a user's certification in three steps: upload the two image files, save the
 * certification record with the uploaded files, then refresh the user session. Each step starts
 * only inside the success callback of the step before, so the steps run strictly in order. A
 * failure at any step ends the chain and reports an error to the screen, and success is reported
 * only after the session refresh. The hosting Context also acts as the view, so it must implement
 * the screen's callback interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;
import android.util.Log;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.YzAcInterface_UserCertificateSubmit;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.uploadGroupCertify.YzBiz_UploadGroupCertify;
import com.prirotor.yunzanxy.yzBiz.uploadGroupCertify.YzCallback_UploadGroupCertify;
import com.prirotor.yunzanxy.yzBiz.uploadMultiPicBiz.YzBiz_UploadMultiPic;
import com.prirotor.yunzanxy.yzBiz.uploadMultiPicBiz.YzCallback_UploadMultiPic;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;

import java.util.Arrays;
import java.util.List;

public class YzPresent_CertificateSubmit {

    Context context;
    YzAcInterface_UserCertificateSubmit yzAcInterface_userCertificateSubmit;
    YzBiz_UploadGroupCertify yzBiz_uploadGroupCertify;
    YzBiz_UserSessionRefreshBiz yzBiz_userSessionRefreshBiz;
    YzBiz_UploadMultiPic yzBiz_uploadMultiPic;

    public YzPresent_CertificateSubmit(Context context) {
        this.context = context;
        // The cast throws ClassCastException at construction if the Context does not implement the
        // view interface, and every result of this class is delivered through this reference.
        this.yzAcInterface_userCertificateSubmit = (YzAcInterface_UserCertificateSubmit) context;
        this.yzBiz_uploadMultiPic = new YzBiz_UploadMultiPic(context);
        this.yzBiz_uploadGroupCertify = new YzBiz_UploadGroupCertify(context);
        this.yzBiz_userSessionRefreshBiz = new YzBiz_UserSessionRefreshBiz(context);
    }

    public void uploadCertifyBean(final GroupCertifyBean groupCertifyBean){
        // The list holds the passer file first and the id file second, and Arrays.asList makes it
        // a fixed-size list backed by these two values.
        List<AVFile> list = Arrays.asList(groupCertifyBean.getGroupCertifyPasserFile(),groupCertifyBean.getGroupCertifyIdFile());
        yzBiz_uploadMultiPic.uploadMultiPicFile(list, new YzCallback_UploadMultiPic() {

            @Override
            public void uploadMultiPicFileError(int code, String error) {
                Log.e("keke", "上传文件:"+error);
                // Upload failures go to uploadCertifyFilesError with the numeric code, while the
                // later steps report through userCertifyBeanError with a message only.
                yzAcInterface_userCertificateSubmit.uploadCertifyFilesError(code, error);
            }

            @Override
            public void uploadMultiPicFileSucceed(List<AVFile> fileList) {
                // The record is built from the list the uploader hands back, not from the list
                // passed in above.
                yzBiz_uploadGroupCertify.uploadGroupCertify(groupCertifyBean, fileList, new YzCallback_UploadGroupCertify() {
                    @Override
                    public void uploadGroupCertifyError(String error) {
                        Log.e("keke", "上传认证:"+error);
                        yzAcInterface_userCertificateSubmit.userCertifyBeanError(error);
                    }

                    @Override
                    public void uploadGroupCertifySucceed() {
                        // The session is refreshed before success is reported, so the screen sees
                        // updated user data when userCertifyBeanSucceed fires. A refresh failure
                        // is reported as a certification error even though the record was already
                        // saved.
                        yzBiz_userSessionRefreshBiz.refreshUserSession(new YzCallBack_UserSessionRefresh() {
                            @Override
                            public void refreshSucceed(YzUserBean yzUserBean) {
                                yzAcInterface_userCertificateSubmit.userCertifyBeanSucceed();
                            }

                            @Override
                            public void refreshError(String error) {
                                Log.e("keke", "刷新用户:"+error);
                                yzAcInterface_userCertificateSubmit.userCertifyBeanError(error);
                            }
                        });
                    }
                });
            }
        });
    }
}
