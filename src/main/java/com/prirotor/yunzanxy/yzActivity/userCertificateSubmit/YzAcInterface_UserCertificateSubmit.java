/*
 * Callbacks reporting file-upload errors and certification submission success or failure.
 */
package com.prirotor.yunzanxy.yzActivity.userCertificateSubmit;

public interface YzAcInterface_UserCertificateSubmit {
	void uploadCertifyFilesError(int i, String errorStr);
	void userCertifyBeanSucceed();
	void userCertifyBeanError(String errorStr);
}
