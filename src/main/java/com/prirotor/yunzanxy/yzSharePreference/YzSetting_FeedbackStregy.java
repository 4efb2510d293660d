/*
 * Single-instance enum storing the user feedback switch in the shared file. A key never written
 * reads as OPEN_FEEDBACK (true), and setFeedbackState writes the given value synchronously with
 * commit.
 */
package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;

public enum  YzSetting_FeedbackStregy{


    yzSetting_FeedbackStregy;

    public static final boolean OPEN_FEEDBACK=true;
    public static final boolean CLOSE_FEEDBACK=false;

    public boolean getFeedbackState(Context context){
        return SPFileManager.getInstance().getSPFile(context).getBoolean("sys_setting_userfeedback_bool",OPEN_FEEDBACK);
    }

    public void setFeedbackState(Context context,boolean newState){
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("sys_setting_userfeedback_bool", newState).commit();
    }

}
