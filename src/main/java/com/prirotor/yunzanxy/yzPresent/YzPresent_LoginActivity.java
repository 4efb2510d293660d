/*
 * Handles phone login for the login screen: sendSms asks for a code, and userLogin checks the
 * phone number and code, then refreshes the user session before reporting success. Both steps
 * report through the login view interface, which the Context must implement. The two methods share
 * no state, so the code request and the login are ordered only by the screen.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.loginActivity.YzAcInterface_Login;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.sendSmsBiz.YzBiz_SendSms;
import com.prirotor.yunzanxy.yzBiz.sendSmsBiz.YzCallback_SendSms;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;
import com.prirotor.yunzanxy.yzBiz.userlogin.YzBiz_UserLogin;
import com.prirotor.yunzanxy.yzBiz.userlogin.YzCallBack_UserLogin;
import com.umeng.analytics.MobclickAgent;

public class YzPresent_LoginActivity {
    Context context;
    YzAcInterface_Login yzAcInterface_login;
    YzBiz_UserLogin yzBiz_userLogin;
    YzBiz_UserSessionRefreshBiz yzBiz_userSessionRefreshBiz;
    YzBiz_SendSms yzBiz_sendSms;

    public YzPresent_LoginActivity(Context context) {
        this.yzBiz_userLogin = new YzBiz_UserLogin(context);
        this.yzBiz_userSessionRefreshBiz = new YzBiz_UserSessionRefreshBiz(context);
        this.yzBiz_sendSms = new YzBiz_SendSms(context);
        this.context = context;
        this.yzAcInterface_login = (YzAcInterface_Login) context;
    }

    public void userLogin(String phoneNumber, String smsCode){
        yzBiz_userLogin.userLogin(phoneNumber, smsCode, new YzCallBack_UserLogin() {
            @Override
            public void loginSucceed() {
                // Login counts as finished only once the session refresh succeeds, and a refresh
                // failure goes to loginError like a failed login.
                yzBiz_userSessionRefreshBiz.refreshUserSession(new YzCallBack_UserSessionRefresh() {
                    @Override
                    public void refreshSucceed(YzUserBean yzUserBean) {
                        yzAcInterface_login.loginSucceed();
                        // The analytics sign-in is recorded with the refreshed user's objectId,
                        // after the view has already been told about the success.
                        MobclickAgent.onProfileSignIn(yzUserBean.getObjectId());
                    }

                    @Override
                    public void refreshError(String error) {
                        yzAcInterface_login.loginError(error);
                    }


                });

            }

            @Override
            public void loginError(String error) {
                yzAcInterface_login.loginError(error);
            }
        });
    }

    public void sendSms(String phoneNumber){
        // A failed code request is passed to the view as a message and does not change any login
        // state here.
        yzBiz_sendSms.userGetSMSCode(phoneNumber, new YzCallback_SendSms() {
            @Override
            public void sendSmsSucceed() {
                yzAcInterface_login.sendSmsCodeSucceed();
            }

            @Override
            public void sendSmsError(String error) {
                yzAcInterface_login.sendSmsCodeError(error);
            }
        });
    }
}
