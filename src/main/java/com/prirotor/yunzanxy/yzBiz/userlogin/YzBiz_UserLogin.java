/*
 * Signs a user up or logs them in with a phone number and SMS code, creating the user as a
 * YzUserBean, and reports the outcome through YzCallBack_UserLogin.
 */
package com.prirotor.yunzanxy.yzBiz.userlogin;

import android.content.Context;

import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzLoginCallback;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

public class YzBiz_UserLogin extends YzBaseBiz {

    public YzBiz_UserLogin(Context Context) {
        super(Context);
    }

    public void userLogin(String tel, String smsCode, final YzCallBack_UserLogin yzCallBack_userLogin) {
        AVUser.signUpOrLoginByMobilePhoneInBackground(tel, smsCode, YzUserBean.class, new YzLoginCallback<YzUserBean>() {
            @Override
            public void yzDone() {
                // The logged-in user itself is not forwarded, so callers must read it from the
                // current session.
                yzCallBack_userLogin.loginSucceed();
            }

            @Override
            public void yzError(String errorInfo) {
                yzCallBack_userLogin.loginError(errorInfo);
            }
        });
    }
}
