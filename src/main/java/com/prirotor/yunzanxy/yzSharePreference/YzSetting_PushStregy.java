package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;

/**
 * Single-instance enum for the push switch. An unset key reads as OPEN_PUSH.
 */
public enum YzSetting_PushStregy{


    yzSetting_PushStregy;

    public static final boolean OPEN_PUSH=true;
    public static final boolean CLOSE_PUSH=false;

    public boolean getPushState(Context context){
        return SPFileManager.getInstance().getSPFile(context).getBoolean("sys_setting_receivepush_bool",OPEN_PUSH);
    }

    public void setPushState(Context context,boolean newState) {
        // commit() writes synchronously before returning.
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_receivepush_bool",newState).commit();
    }
}
