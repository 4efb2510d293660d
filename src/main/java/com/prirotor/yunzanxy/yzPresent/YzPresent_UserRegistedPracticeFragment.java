/*
 * Fetches the current user's in-progress practice applications through
 * YzBiz_GetUserRegistedPractice and passes the list, or the error text, on to the fragment's view
 * interface. Like the finished-practice presenter, it takes the view explicitly, so a fragment can
 * be the view while the context is something else.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.userPracticeFragment.YzFgInterface_UserPracticeRegistedFragment;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBiz.getUserRegistedPracticeBiz.YzBiz_GetUserRegistedPractice;
import com.prirotor.yunzanxy.yzBiz.getUserRegistedPracticeBiz.YzCallback_GetUserRegistedPractice;

import java.util.List;

/**
 * 获取用户已经正在进行的 进行中的p层
 */
public class YzPresent_UserRegistedPracticeFragment {

    Context context;

    YzFgInterface_UserPracticeRegistedFragment yzFgInterface_userPracticeRegistedFragment;


    YzBiz_GetUserRegistedPractice yzBiz_getUserRegistedPractice;




    public YzPresent_UserRegistedPracticeFragment(Context context, YzFgInterface_UserPracticeRegistedFragment yzFgInterface_userPracticeRegistedFragment) {
        // The biz shares the presenter's context and is built before the other fields are set.
        this.yzBiz_getUserRegistedPractice = new YzBiz_GetUserRegistedPractice(context);
        this.context = context;
        this.yzFgInterface_userPracticeRegistedFragment = yzFgInterface_userPracticeRegistedFragment;
    }

    /**
     *  获取用户正在进行的实习
     */
    public void getUserRegistedPractice() {
        // No state is kept between calls; each call issues a new request and answers only through
        // this callback.
        yzBiz_getUserRegistedPractice.getUserRegistedPractice(new YzCallback_GetUserRegistedPractice() {
            @Override
            public void getUserRegistedPracticeSucceed(List<ApplyPracticeBean> applyPracticeBeanList) {
                yzFgInterface_userPracticeRegistedFragment.getUserRegistedFragmentSucceed(applyPracticeBeanList);
            }

            @Override
            public void getUserRegistedPracticeError(String error) {
                yzFgInterface_userPracticeRegistedFragment.getUserRegistedFragmentError(error);
            }
        });
    }
}
