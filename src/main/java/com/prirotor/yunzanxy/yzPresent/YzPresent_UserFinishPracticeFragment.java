/*
 * Loads the current user's finished practice applications through YzBiz_GetUserFinishPractice and
 * relays the list or the error text to the fragment's view interface. The view is passed in
 * explicitly rather than cast from the context, so the view object need not be the context itself.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.userPracticeFragment.YzFgInterface_UserPracticeFinishFragment;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBiz.getUserFinishPracticeBiz.YzBiz_GetUserFinishPractice;
import com.prirotor.yunzanxy.yzBiz.getUserFinishPracticeBiz.YzCallback_GetUserFinishPractice;

import java.util.List;

/**
 *
 *
 *用户已经完结的实习
 *
 */
public class YzPresent_UserFinishPracticeFragment {

    Context context;

    YzFgInterface_UserPracticeFinishFragment yzFgInterface_userPracticeFinishFragment;


    YzBiz_GetUserFinishPractice yzBiz_getUserFinishPractice;






    public YzPresent_UserFinishPracticeFragment(Context context, YzFgInterface_UserPracticeFinishFragment yzFgInterface_userPracticeFinishFragment) {
        // The biz gets the same context. It is created before the fields are assigned, but nothing
        // here depends on that order.
        this.yzBiz_getUserFinishPractice = new YzBiz_GetUserFinishPractice(context);
        this.context = context;
        this.yzFgInterface_userPracticeFinishFragment = yzFgInterface_userPracticeFinishFragment;
    }

    /**
     *  获取用户已经完成的实习
     */
    public void getUserFinishPractice() {
        // Each call starts a fresh request, and results reach the fragment only through these two
        // callbacks.
        yzBiz_getUserFinishPractice.getUserFinishPractice(new YzCallback_GetUserFinishPractice() {
            @Override
            public void getUserFinishPracticeSucceed(List<ApplyPracticeBean> applyPracticeBeanList) {
                yzFgInterface_userPracticeFinishFragment.getUserFinishFragmentSucceed(applyPracticeBeanList);
            }

            @Override
            public void getUserFinishPracticeError(String error) {
                yzFgInterface_userPracticeFinishFragment.getUserFinishFragmentError(error);
            }
        });
    }


}
