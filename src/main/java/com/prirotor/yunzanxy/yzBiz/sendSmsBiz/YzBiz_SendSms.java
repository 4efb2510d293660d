/*
 * Asks the cloud service to send a verification code by SMS to the given number. The single
 * callback is turned into a success or an error call on YzCallback_SendSms.
 */
package com.prirotor.yunzanxy.yzBiz.sendSmsBiz;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;

public class YzBiz_SendSms extends YzBaseBiz {
    public YzBiz_SendSms(Context context) {
        super(context);
    }

    /**
     * Requests the SMS code that signUpOrLoginByMobilePhoneInBackground checks (YzBiz_UserLogin).
     */
    public void userGetSMSCode(String phoneNumber, final YzCallback_SendSms yzCallback_sendSms) {
        AVOSCloud.requestSMSCodeInBackground(phoneNumber, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                // A null exception means the request was accepted; otherwise its message is passed
                // on.
                if (e == null) {
                    yzCallback_sendSms.sendSmsSucceed();
                } else {
                    yzCallback_sendSms.sendSmsError(e.getMessage());
                }
            }
        });
    }
}
