/*
 * Fetches the current user's finished sponsor applications and passes the outcome to a
 * fragment-side interface. The constructor builds the business object from the context and stores
 * the interface. getUserFinishSponsor hands the current user and an anonymous callback to that
 * business object. The callback forwards either the list of ApplySponsorBean or the error message
 * to the stored interface, mapping the finish callbacks onto its ending methods.
 */
package com.prirotor.yunzanxy.yzPresent.userSponsorFragment;

import android.content.Context;

import com.prirotor.yunzanxy.userSponsorFragment.YzFgInterface_UserSponsorEndingFragment;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.getUserFinishSponsor.YzBiz_GetUserFinishSponsor;
import com.prirotor.yunzanxy.yzBiz.getUserFinishSponsor.YzCallback_GetUserFinishSponsor;

import java.util.List;

public class YzPresent_UserFinishSponsorFragment {

    YzBiz_GetUserFinishSponsor yzBiz_getUserFinishSponsor;
    Context context;
    YzFgInterface_UserSponsorEndingFragment yzFgInterface_userSponsorEndingFragment;

    public YzPresent_UserFinishSponsorFragment(Context context,YzFgInterface_UserSponsorEndingFragment yzFgInterface) {
        this.yzBiz_getUserFinishSponsor = new YzBiz_GetUserFinishSponsor(context);
        this.context = context;yzFgInterface_userSponsorEndingFragment =yzFgInterface;
    }

    public void getUserFinishSponsor(){
        // The current user is read anew on each call. The result comes back only through the
        // callback, not as a return value.
        yzBiz_getUserFinishSponsor.getUserFinishSponsor(YzUserBean.getCurrentUser(YzUserBean.class),new YzCallback_GetUserFinishSponsor(){

            @Override
            public void getUserFinishSponsorSucceed(List<ApplySponsorBean> allSponsorFinished) {
                yzFgInterface_userSponsorEndingFragment.getUserEndingSponsorSucceed(allSponsorFinished);
            }

            @Override
            public void getUserFinishSponsorError(String errormsg) {
                yzFgInterface_userSponsorEndingFragment.getUserEndingSponsorError(errormsg);
            }
        });
    }
}
