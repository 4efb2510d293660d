/*
 * Callbacks through which the splash screen learns the initialization result, a network failure,
 * the chosen entrance or a ban.
 */
package com.prirotor.yunzanxy.yzActivity.welcomeActivity;

public interface YzAcInterface_Welcome {

    //app初始化
    void init_succeed();

    void init_error();

    //网络问题
    void net_error();

    //跳转输入
    void jumpToLogin();

    void jumpToLanding();

    //自动登录
    void autoLogin();

    void userBanned();
}
