/*
 * Holds a cancellation request for a sponsorship: the sponsorship, the reason text and the
 * requesting user. Each setter stores its argument under a string key spelled like the matching
 * field, so the saved record carries all three.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * Class: 取消赞助后，告诉后台申请取消赞助的用户及其赞助
 */
@AVClassName("CancelSponsorBean")
public class CancelSponsorBean extends AVObject {
    SponsorBean cancelApplySponsorPoi;
    String cancelSponsorReasonStr;
    YzUserBean cancelSponsorUserPoi;

    public void setCancelApplySponsorPoi(SponsorBean sponsorPoi){
        put("cancelApplySponsorPoi",sponsorPoi);
    }
    public void setCancelSponsorReasonStr(String cancelReason){
        put("cancelSponsorReasonStr",cancelReason);
    }
    public void setCancelSponsorUserPoi(YzUserBean userPoi){
        put("cancelSponsorUserPoi", userPoi);
    }
}
