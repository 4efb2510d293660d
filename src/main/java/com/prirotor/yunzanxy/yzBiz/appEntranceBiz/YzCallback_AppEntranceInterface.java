/*
 * The three screens the entry decision can route to: landing guide, auto login, or login.
 */
package com.prirotor.yunzanxy.yzBiz.appEntranceBiz;

/**
 * Bizz接口：欢迎画面基础实现接口
 */

public interface YzCallback_AppEntranceInterface {
    void jumpToLanding();

    void autoLogin();

    void jumpToLogin();
}
