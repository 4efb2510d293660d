/*
 * Single-instance enum tracking first use of the app. The flag reads true until setFirstUseAlready
 * stores false.
 */
package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;

public enum YzSpFirstUseStregy {

    yzCoreFirstUseStregy;

    public static final boolean IS_FIRST_USE=true;
    public static final boolean NOT_FIRST_USE=false;

    public boolean getFirstUseState(Context context){
        return SPFileManager.getInstance().getSPFile(context).getBoolean("yzxy_sp_file_firstuse_bool",IS_FIRST_USE);
    }

    public void setFirstUseAlready(Context context){
        // Marking first use done also turns the push, version-check and feedback switches on, each
        // through its own editor and commit. These direct writes skip YzSetting_PushStregy, so the
        // push library is not told.
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_receivepush_bool", true).commit();
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_versionupdate_bool", true).commit();
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_userfeedback_bool", true).commit();
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("yzxy_sp_file_firstuse_bool", NOT_FIRST_USE).commit();
    }

    /**
     * Removing the key makes the next read return true again, while the three switches written
     * above are kept.
     */
    public void clearFirstUseData(Context context){
        SPFileManager.getInstance().getSPFileEditor(context).remove("yzxy_sp_file_firstuse_bool").commit();
    }
}
