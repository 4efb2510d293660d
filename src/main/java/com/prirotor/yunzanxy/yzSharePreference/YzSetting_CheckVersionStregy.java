/*
 * Single-instance enum storing the version-update check switch in the shared file. A key never
 * written reads as OPEN_CHECK (true), and setCheckState writes the given value synchronously with
 * commit.
 */
package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;

public enum YzSetting_CheckVersionStregy{


    yzSetting_CheckVersionStregy;

    public static final boolean OPEN_CHECK=true;
    public static final boolean CLOSE_CHECK=false;

    public boolean getCheckState(Context context){
        return SPFileManager.getInstance().getSPFile(context).getBoolean("sys_setting_versionupdate_bool",OPEN_CHECK);
    }

    public void setCheckState(Context context,boolean newState){
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_versionupdate_bool", newState).commit();
    }
}
