/*
 * Callbacks reporting whether the resume update succeeded or failed with a message.
 */
package com.prirotor.yunzanxy.yzBiz.uploadStuResume;

public interface YzCallBack_UploadResume {
    public void uploadSucceed();

    public void uploadError(String errorInfo);
}
