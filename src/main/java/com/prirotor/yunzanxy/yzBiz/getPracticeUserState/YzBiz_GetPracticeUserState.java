/*
 * Asks a server-side cloud function for a number that describes how a given user relates to a
 * given practice, then passes that number or an error cause to a callback. The two ids go in as
 * named parameters. The call is asynchronous, so the answer reaches the callback after
 * getPracticeUserState returns.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeUserState;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;

import java.util.HashMap;
import java.util.Map;

public class YzBiz_GetPracticeUserState extends YzBaseBiz {
    public YzBiz_GetPracticeUserState(Context mContext) {
        super(mContext);
    }

    public void getPracticeUserState(String userObjid, String practiceObjid, final YzCallback_GetPracticeUserState callback_getPracticeUserState) {
        Map<String, String> dicParameters =new HashMap<String, String>();
        // The cloud function receives these values under exactly these keys, so renaming a key
        // changes what the function sees.
        dicParameters.put("userId",userObjid);
        dicParameters.put("practiceId",practiceObjid);
        AVCloud.rpcFunctionInBackground("getUserPractice_RelativeState", dicParameters, new YzCloudFunctionCallback<Integer>() {
            @Override
            public void yzCloudDone(Integer requestReturn) {
            callback_getPracticeUserState.getPracticeUserStateSucceed(requestReturn);
            }

            @Override
            public void yzCloudError(String causeString) {
                callback_getPracticeUserState.getPracticeUserStateError(causeString);
            }
        });
    }
}
