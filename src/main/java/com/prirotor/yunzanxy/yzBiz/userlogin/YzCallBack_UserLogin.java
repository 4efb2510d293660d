/*
 * Callbacks reporting whether login succeeded or failed with a message.
 */
package com.prirotor.yunzanxy.yzBiz.userlogin;

public interface YzCallBack_UserLogin {
    public void loginSucceed();

    public void loginError(String errorInfo);
}
