/*
 * Receives the outcome of a group certification upload: either success or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.uploadGroupCertify;

public interface YzCallback_UploadGroupCertify {

    void uploadGroupCertifySucceed();
    void uploadGroupCertifyError(String errorString);
}
