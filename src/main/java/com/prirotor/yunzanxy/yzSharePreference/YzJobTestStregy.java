/*
 * Single-instance enum storing whether the job test notice should still show. An absent key reads
 * as true and setJobNotifyNoShow stores false. clearJobNotifyData removes the key, so the next
 * read is true again.
 */
package com.prirotor.yunzanxy.yzSharePreference;

import android.content.Context;

public enum YzJobTestStregy {


    yzJobTestStregy;

    public static final boolean IS_NOTIFY=true;
    public static final boolean NOT_NOTIFY_AGAIN=false;

    public boolean getJobNotifyState(Context context){
        return SPFileManager.getInstance().getSPFile(context).getBoolean("yzxy_job_test_notify_bool",IS_NOTIFY);
    }

    public void setJobNotifyNoShow(Context context){
        SPFileManager.getInstance().getSPFileEditor(context).putBoolean("yzxy_job_test_notify_bool", NOT_NOTIFY_AGAIN).commit();
    }

    public void clearJobNotifyData(Context context){
        SPFileManager.getInstance().getSPFileEditor(context).remove("yzxy_job_test_notify_bool").commit();
    }
}
