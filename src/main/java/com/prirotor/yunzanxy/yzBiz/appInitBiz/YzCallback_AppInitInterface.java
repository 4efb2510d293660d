/*
 * The possible outcomes of app start-up: SDK ready, SDK initialization failed with a message, or
 * no network.
 */
package com.prirotor.yunzanxy.yzBiz.appInitBiz;

/**
 * 类说明: APP初始化逻辑接口
 */

public interface YzCallback_AppInitInterface {
    /**
     * 初始化成功后，要做的事情
     */
    void initSucceed();

    /**
     * 初始化异常，提示用户的错误信息
     */
    void initError(String errMsg);

    /**
     * Called instead of both others when the connectivity check fails, before any SDK setup has
     * run.
     */
    void netWorkError();
}
