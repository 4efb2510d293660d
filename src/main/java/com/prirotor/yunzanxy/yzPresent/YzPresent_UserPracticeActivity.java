/*
 * Ends a user's practice agreement. refuseUserPractice sends the application id, the current
 * user's object id, the chosen refusal reasons and the list position to YzBiz_UserRefusePractice.
 * It then reports success, with a position, or failure, with error text, to the activity's view
 * interface, which the context must implement.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.userPracticeActivity.YzAcInterface_UserPractice;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.refusePractice.YzBiz_UserRefusePractice;
import com.prirotor.yunzanxy.yzBiz.refusePractice.YzCallback_RefuseUserPractice;

import java.util.List;

/**
 *
* 用户实习解除Present
 */
public class YzPresent_UserPracticeActivity {

    Context context;

    YzAcInterface_UserPractice yzAcInterface_userPractice;


    YzBiz_UserRefusePractice yzBiz_userRefusePractice;


    public YzPresent_UserPracticeActivity(Context context) {

        this.yzBiz_userRefusePractice = new YzBiz_UserRefusePractice(context);
        this.context = context;

        this.yzAcInterface_userPractice = (YzAcInterface_UserPractice) context;
    }

    /**
     *
     *  解除用户实习协议
     *
     * @param applyPracticeId  实习id
     * @param reasonList 勾选的婉拒原因（文本）
     * @param position  在列表中的位置
     */
    public void refuseUserPractice(String applyPracticeId, List<String> reasonList , final int position) {
        // The user id is read from YzUserBean.getCurrentUser() at call time, so a current user
        // must be set whenever this runs.
        yzBiz_userRefusePractice.refuseUserPractice(applyPracticeId, YzUserBean.getCurrentUser().getObjectId(),
                reasonList, position, new YzCallback_RefuseUserPractice() {
                    @Override
                    public void refuseUserPracticeSucceed(int position) {
                        // This position is the callback's own parameter, which shadows the
                        // method's; the view gets whatever value the biz hands back.
                        yzAcInterface_userPractice.userRefusePracticeSucceed(position);
                    }

                    @Override
                    public void refuseUserPracticeError(String error) {
                        yzAcInterface_userPractice.userRefusePracticeError(error);
                    }
                });

    }


}
