/*
 * Reports success with the array, a failed result save, or a failed link to the user.
 */
package com.prirotor.yunzanxy.yzBiz.uploadJobTestResult;

/**
 * 上传用户生涯测试结果
 */
public interface YzCallback_UploadJobTestResult {

    void uploadJobTestResultSucceed(int[] array);
    void uploadJobTestResultError(String AVExceptionErrorString);

    /** 更新用户自身的值错误*/
    void refreshYzUserResultError(String AVExceptionErrorString);

}
