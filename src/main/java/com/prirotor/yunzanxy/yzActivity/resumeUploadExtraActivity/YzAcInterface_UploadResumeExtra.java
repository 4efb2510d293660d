package com.prirotor.yunzanxy.yzActivity.resumeUploadExtraActivity;

/**
 * describe: com.prirotor.yunzanxy.yzActivity.resumeUploadExtraActivity
 */
public interface YzAcInterface_UploadResumeExtra {

    /**
     * 上传简历附件成功
     */
    void uploadResumeExtraSucceed();

    /**
     * 上传简历附件失败
     */
    void uploadResumeExtraError(String message);
}
