/*
 * Receives the certification check result or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.checkUserCertificate;

public interface YzCallback_CheckCertificateState {
    void checkUserCertificateSucceed(boolean isSucceed);

    void checkUserCertificateError(String errorMessage);
}
