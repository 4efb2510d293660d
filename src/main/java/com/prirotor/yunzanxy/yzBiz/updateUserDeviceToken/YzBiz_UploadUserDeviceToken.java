/*
 * Stores this device's push registration id on the given user record and saves it in the
 * background. The id comes from the push agent bound to the base class's context. The save has no
 * callback, so the caller is not told whether it worked.
 */
package com.prirotor.yunzanxy.yzBiz.updateUserDeviceToken;

import android.content.Context;

import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.umeng.message.PushAgent;

/**
 * 上传userDevice到Server
 */
public class YzBiz_UploadUserDeviceToken extends YzBaseBiz {


    public YzBiz_UploadUserDeviceToken(Context context) {
        super(context);
    }

    public void uploadUserDeviceToken(YzUserBean yzUserBean) {
        // 获取UmengMessageAgent对象
        PushAgent mPushAgent = PushAgent.getInstance(getContext());
        String dt = mPushAgent.getRegistrationId();

        yzUserBean.setDeviceTokenId(dt);
        yzUserBean.saveInBackground();

    }
}
