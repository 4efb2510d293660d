/*
 * Holds a cancellation request sent to the backend after a practice is cancelled: the practice,
 * the reason text and the requesting user. Each setter puts its argument under a string key
 * spelled like the matching field, ready for saving.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * Class: 取消实践按钮后，告诉后台申请取消发起的用户及其实践
 */
@AVClassName("CancelPracticeBean")
public class CancelPracticeBean extends AVObject {
    PracticeBean cancelApplyPracticePoi;
    String cancelPracticeReasonStr;
    YzUserBean cancelPracticeUserPoi;

    public void setCancelApplyPracticePoi(PracticeBean practicePoi){
        put("cancelApplyPracticePoi",practicePoi);
    }
    public void setCancelPracticeReasonStr(String cancelReason){
        put("cancelPracticeReasonStr",cancelReason);
    }
    public void setCancelPracticeUserPoi(YzUserBean userPoi){
        put("cancelPracticeUserPoi", userPoi);
    }
}
