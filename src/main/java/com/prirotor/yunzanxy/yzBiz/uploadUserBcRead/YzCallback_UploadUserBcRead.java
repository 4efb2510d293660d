/*
 * Callbacks for the read-state update; neither success nor failure carries any data.
 */
package com.prirotor.yunzanxy.yzBiz.uploadUserBcRead;

public interface YzCallback_UploadUserBcRead {
    void uploadUserBcReadSucceed();

    void uploadUserBcReadError();
}
