/*
 * Asks a cloud function for the relation state between one user and one sponsor. It passes both
 * object ids and relays the Integer reply or the failure text.
 */
package com.prirotor.yunzanxy.yzBiz.getUserSponsorState;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;

import java.util.HashMap;
import java.util.Map;

public class YzBiz_GetSponsorUserState extends YzBaseBiz {
    public YzBiz_GetSponsorUserState(Context mContext) {
        super(mContext);
    }

    /**
     * The sponsor counterpart of YzBiz_GetPracticeUserState: the cloud function
     * getUserSponsor_RelativeState returns the user's state for the sponsor
     * (SponsorBean.SPONSOR_USER_STATE_*).
     */
    public void getSponsorUserState(String userObjid, String sponsorObjid, final YzCallback_GetSponsorUserState callback_getSponsorUserState) {
        // The keys userId and sponsorId must match the parameter names the cloud function reads,
        // so renaming either here breaks the call.
        Map<String, String> dicParameters = new HashMap<String, String>();
        dicParameters.put("userId", userObjid);
        dicParameters.put("sponsorId", sponsorObjid);
        // Runs in the background, and the result arrives only through the two callback methods
        // below.
        AVCloud.rpcFunctionInBackground("getUserSponsor_RelativeState", dicParameters, new YzCloudFunctionCallback<Integer>() {
            @Override
            public void yzCloudDone(Integer requestReturn) {
                callback_getSponsorUserState.getSponsorUserStateSucceed(requestReturn);
            }

            @Override
            public void yzCloudError(String causeString) {
                callback_getSponsorUserState.getSponsorUserStateError(causeString);
            }
        });
    }
}
