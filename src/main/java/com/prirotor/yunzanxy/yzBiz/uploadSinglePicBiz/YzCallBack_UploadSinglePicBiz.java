/*
 * Upload outcome callbacks: saved file on success, error message on failure, and progress updates.
 */
package com.prirotor.yunzanxy.yzBiz.uploadSinglePicBiz;

import com.avos.avoscloud.AVFile;

public interface YzCallBack_UploadSinglePicBiz {
    public void uploadSinglePicSucceed(AVFile avFile);

    public void uploadSinglePicError(String errorInfo);

    public void uploadSinglePicProgress(Integer progress);
}
