/*
 * Single-instance enum storing the receive-push switch in the shared file, which reads true when
 * absent. setPushState first commits the new value. It then asks the push agent to enable or
 * disable push and logs the outcome through a callback.
 */
package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;

import com.prirotor.yunzanxy.log.YzLogUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public enum YzSetting_PushStregy{


    yzSetting_PushStregy;

    public static final boolean OPEN_PUSH=true;
    public static final boolean CLOSE_PUSH=false;

    public boolean getPushState(Context context){
        return SPFileManager.getInstance().getSPFile(context).getBoolean("sys_setting_receivepush_bool",OPEN_PUSH);
    }

    public void setPushState(Context context,boolean newState) {
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_receivepush_bool",newState).commit();
        // The push library turns the device's push on or off.
        IUmengCallback callback = new IUmengCallback() {
            @Override
            public void onSuccess() {
                YzLogUtil.d("推送开关 " + newState);
            }

            @Override
            public void onFailure(String s, String s1) {
                YzLogUtil.d("推送开关失败 " + s + " " + s1);
            }
        };
        // true enables push and false disables it. A failure is only logged, and the value
        // committed above stays, so the stored switch and the library's state can differ.
        if (newState) {
            PushAgent.getInstance(context).enable(callback);
        } else {
            PushAgent.getInstance(context).disable(callback);
        }
    }
}
