/*
 * Fetches the current user's registered sponsor applications and passes the outcome to a
 * fragment-side interface. The constructor builds the business object from the context and keeps
 * the interface. getUserRegistedSponsor hands the current user and an anonymous callback to that
 * business object. The callback then calls the interface's matching success method with the list,
 * or its error method with the message.
 */
package com.prirotor.yunzanxy.yzPresent.userSponsorFragment;

import android.content.Context;

import com.prirotor.yunzanxy.userSponsorFragment.YzFgInterface_UserSponsorRegisterFragment;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.getUserRegisterSponsor.YzBiz_GetUserRegisterSponsor;
import com.prirotor.yunzanxy.yzBiz.getUserRegisterSponsor.YzCallback_GetUserRegisterSponsor;

import java.util.List;

public class YzPresent_UserRegistedSponsorFragment {

    YzBiz_GetUserRegisterSponsor yzBiz_getUserRegisterSponsor;
    Context context;
    YzFgInterface_UserSponsorRegisterFragment yzFgInterface_userSponsorRegisterFragment;

    public YzPresent_UserRegistedSponsorFragment(Context context,YzFgInterface_UserSponsorRegisterFragment yzFgInterface) {
        this.yzBiz_getUserRegisterSponsor = new YzBiz_GetUserRegisterSponsor(context);
        this.context = context;
        this.yzFgInterface_userSponsorRegisterFragment=yzFgInterface;
    }

    public void getUserRegistedSponsor(){
        // The current user is looked up at call time, not stored in the constructor. The list or
        // error arrives later through the callback, so this method returns nothing.
        yzBiz_getUserRegisterSponsor.getUserRegisterSponsor(YzUserBean.getCurrentUser(YzUserBean.class),new YzCallback_GetUserRegisterSponsor(){

            @Override
            public void getUserRegisterSponsorSucceed(List<ApplySponsorBean> allSponsorRegisted) {
                yzFgInterface_userSponsorRegisterFragment.getUserRegisterSponsorSucceed(allSponsorRegisted);
            }

            @Override
            public void getUserRegisterSponsorError(String errormsg) {
                yzFgInterface_userSponsorRegisterFragment.getUserRegisterSponsorError(errormsg);
            }
        });
    }
}
