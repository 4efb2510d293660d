/*
 * Reports whether the SMS code request was accepted or failed.
 */
package com.prirotor.yunzanxy.yzBiz.sendSmsBiz;

public interface YzCallback_SendSms {
    public void sendSmsSucceed();

    public void sendSmsError(String errorMessage);
}
