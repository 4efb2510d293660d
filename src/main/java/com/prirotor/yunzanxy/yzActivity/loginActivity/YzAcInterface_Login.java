/*
 * Callbacks for the login screen: success or error for login and for sending the SMS code.
 */
package com.prirotor.yunzanxy.yzActivity.loginActivity;

//若有异步请求，监听接口在此出添加
public interface YzAcInterface_Login {

    void loginSucceed();

    void loginError(String errorMsg);

    void sendSmsCodeSucceed();

    void sendSmsCodeError(String errorMsg);

}
