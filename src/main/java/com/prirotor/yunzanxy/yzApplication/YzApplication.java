/*
 * Runs once per process before any screen. It starts the cloud SDK, gives the image loader its
 * default setup, registers the device for push with a handler for notification taps, and then
 * applies the user's push setting again.
 */
package com.prirotor.yunzanxy.yzApplication;

import android.app.Application;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.yzBiz.appInitBiz.YzBiz_AppInitBiz;
import com.prirotor.yunzanxy.yzPushNotificationHandle.YzMessageHandler;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_PushStregy;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 进程级初始化：LeanCloud、图片加载、友盟推送（注册设备与通知点击处理）
 */
public class YzApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Android 直接恢复某个界面时不经过欢迎页，SDK 在这里先就绪
        YzBiz_AppInitBiz.initAVCloud(this, new AVCallback() {
            @Override
            protected void internalDone0(Object o, AVException e) {
                // The init result is only logged, and a failure here does not stop any of the
                // steps that follow.
                YzLogUtil.d("YzApplication AVOSCloud " + (e == null ? "正常" : "异常" + e.getMessage()));
            }
        });
        // ImageLoader must be configured before any screen asks it to load an image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        PushAgent pushAgent = PushAgent.getInstance(this);
        // Registration finishes asynchronously, and both outcomes are only logged.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                YzLogUtil.d("推送注册成功 " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                YzLogUtil.d("推送注册失败 " + s + " " + s1);
            }
        });
        pushAgent.setNotificationClickHandler(new YzMessageHandler());
        // 设置里关闭了推送：注册后仍保持关闭
        if (!YzSetting_PushStregy.yzSetting_PushStregy.getPushState(this)) {
            // The stored state is read from the preferences on each launch; when push is on,
            // nothing is changed here.
            YzSetting_PushStregy.yzSetting_PushStregy.setPushState(this, YzSetting_PushStregy.CLOSE_PUSH);
        }
    }
}
