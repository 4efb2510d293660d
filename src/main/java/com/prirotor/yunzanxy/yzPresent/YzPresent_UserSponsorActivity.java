/*
 * Withdraws a user's sponsorship application. refuseUserSponsor sends the application id, the
 * current user's object id, the selected refusal reasons and the list position to
 * YzBiz_UserRefuseSponsor. Success comes back with a position and failure with error text, and
 * both are forwarded to the activity, which must implement YzAcInterface_UserSponsor.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.userSponsorActivity.YzAcInterface_UserSponsor;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.refuseSponsor.YzBiz_UserRefuseSponsor;
import com.prirotor.yunzanxy.yzBiz.refuseSponsor.YzCallback_RefuseUserSponsor;

import java.util.List;

/**
 *
 *用户赞助解除Present
 */
public class YzPresent_UserSponsorActivity {

    Context context;

    YzAcInterface_UserSponsor yzAcInterface_userSponsor;



    YzBiz_UserRefuseSponsor yzBiz_userRefuseSponsor;


    public YzPresent_UserSponsorActivity(Context context) {

        this.yzBiz_userRefuseSponsor = new YzBiz_UserRefuseSponsor(context);
        this.context = context;
        this.yzAcInterface_userSponsor = (YzAcInterface_UserSponsor) context;
    }

    /**
     *  解除赞助实习
     *
     *
     * @param applySponsorId 申请赞助id
     * @param reasonList 勾选的婉拒原因（文本）
     * @param position   在 list中的位置
     */
    public void refuseUserSponsor(String applySponsorId, List<String> reasonList, final int position) {
        // The user id comes from YzUserBean.getCurrentUser() at the moment of the call, so a
        // current user must already be set.
        yzBiz_userRefuseSponsor.refuseUserSponsor(applySponsorId, YzUserBean.getCurrentUser().getObjectId(),
                reasonList, position, new YzCallback_RefuseUserSponsor() {
                    @Override
                    public void refuseUserSponsorSucceed(int position) {
                        // The view receives the callback's position parameter, which shadows the
                        // method argument, so the biz decides the value reported.
                        yzAcInterface_userSponsor.userRefuseSponsorSucceed(position);
                    }

                    @Override
                    public void refuseUserSponsorError(String error) {
                        yzAcInterface_userSponsor.userRefuseSponsorError(error);
                    }
                });
    }

}
