/*
 * Callbacks reporting whether the resume extra upload succeeded or failed with a message.
 */
package com.prirotor.yunzanxy.yzBiz.uploadResumeExtra;

public interface YzCallBack_UploadResumeExtra {
    public void uploadSucceed();

    public void uploadError(String errorInfo);
}
