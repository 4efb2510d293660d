/*
 * Chooses the first screen at app entry by calling exactly one of three callbacks, synchronously.
 * If LeanCloud already holds a current user, it calls autoLogin. If not, the stored first-use
 * state from YzSpFirstUseStregy chooses between the landing guide and the login screen.
 */
package com.prirotor.yunzanxy.yzBiz.appEntranceBiz;

import android.content.Context;

import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;

public class YzBiz_AppEntranceBiz extends YzBaseBiz {

    public YzBiz_AppEntranceBiz(Context context) {
        super(context);
    }


    /**
     * 入口处跳转图
     */
    public void jumpToEntrance(YzCallback_AppEntranceInterface yzBizInterfaceAppEntranceInterface) {
        //如果已经保存一个用户，就自动登录，如果没有就显示引导或登录界面
        if (AVUser.getCurrentUser() == null) {
            //判断是否需要显示用户引导
            if (YzSpFirstUseStregy.yzCoreFirstUseStregy.getFirstUseState(getContext())) {
                // A true first-use state sends the user to the guide. Once that state is false,
                // the login screen is shown instead.
                yzBizInterfaceAppEntranceInterface.jumpToLanding();
            } else {
                yzBizInterfaceAppEntranceInterface.jumpToLogin();
            }
        } else {
            // Only the locally saved user is checked here, so an expired or removed account still
            // reaches autoLogin.
            yzBizInterfaceAppEntranceInterface.autoLogin();
        }
    }
}
