/*
 * Turns a launch intent built from a tapped push into a start of the matching screen. transfer
 * reads the integer under nt_target and maps each known target to one activity. Detail screens get
 * the id string and user list screens get the index int, each under the key that screen reads. The
 * home target, an unknown target, a missing target and a null intent start nothing and only log.
 * transferExtend points an existing intent at another class.
 */
package com.prirotor.yunzanxy.yzPushGuideHelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzActivity.userPracticeActivity.UserPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.userSponsorActivity.UserSponsorActivity;
import com.prirotor.yunzanxy.yzPushNotificationHandle.YzMessageHandler;

public class YzPushGuideTransfer {

    public static void transfer(Intent intent,Context context){
        Intent tranfer=null;
        if(intent!=null){
            // -1 is the default when nt_target was never put, which sends control to the "no
            // target" log branch.
            if(intent.getIntExtra("nt_target",-1)!=-1)
            {
                switch (intent.getIntExtra("nt_target",-1)){
                    // Home returns before the start step below, so no activity is opened for it.
                    case YzMessageHandler.NT_TARGET_APP_HOME:
                        Log.e("keke", "目标主页，中转结束");
                        return;
                    case YzMessageHandler.NT_TARGET_APP_PRACTICE:
                        tranfer = new Intent(context,PracticeDetailActivity.class);
                        tranfer.putExtra("intent_practice_detail_id",intent.getStringExtra("nt_param_id"));
                        Log.e("keke", "跳转目标PracticeDetailActivity  id"+intent.getStringExtra("nt_param_id"));
                        break;
                    case YzMessageHandler.NT_TARGET_APP_SPONSOR:
                        tranfer = new Intent(context,SponsorDetailActivity.class);
                        tranfer.putExtra("intent_sponsor_detail_id",intent.getStringExtra("nt_param_id"));
                        Log.e("keke", "跳转目标SponsorDetailActivity  id"+intent.getStringExtra("nt_param_id"));
                        break;
                    case YzMessageHandler.NT_TARGET_APP_USER_PRACTICE:
                        tranfer = new Intent(context, UserPracticeActivity.class);
                        // Through YzMessageHandler a missing index arrives as 0, because
                        // getIntValue yields 0, so the -1 default shows only when the extra was
                        // never put at all.
                        tranfer.putExtra("intent_data_diaplay_index",intent.getIntExtra("nt_param_index",-1));
                        Log.e("keke", "跳转目标UserPracticeActivity  index"+intent.getIntExtra("nt_param_index",-1));
                        break;
                    case YzMessageHandler.NT_TARGET_APP_USER_SPONSOR:
                        tranfer = new Intent(context, UserSponsorActivity.class);
                        tranfer.putExtra("intent_data_diaplay_index",intent.getIntExtra("nt_param_index",-1));
                        Log.e("keke", "跳转目标UserSponsorActivity  index"+intent.getIntExtra("nt_param_index",-1));
                        break;
                }
                // A target that matches no case leaves tranfer null. For example, NT_TARGET_HTML
                // (101) has no case here, so nothing starts.
                if(tranfer!=null)
                    context.startActivity(tranfer);
            }else{
                Log.e("keke", "没有中转目标，忽略中转");
            }
        }else{
            Log.e("keke", "忽略中转");
        }
    }

    /**
     * Changes the class of the given intent in place and returns that same object, so its extras
     * carry over and the caller's intent is altered.
     */
    public static Intent transferExtend(Context context,Class<?> classname,Intent orignal){
        orignal.setClass(context,classname);
        return orignal;
    }
}
