/*
 * Feeds the practice tab of the home screen with two independent loads: the recommended practice
 * list for the tab slot and the full list of practice subjects. Each method starts one
 * asynchronous request and forwards its success or error straight to the view interface passed to
 * the constructor. No state is shared between the two calls beyond the business objects built once
 * in the constructor.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.homeFragment.YzFgInterface_HomePractice;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;
import com.prirotor.yunzanxy.yzBean.RecommandPracticeBean;
import com.prirotor.yunzanxy.yzBiz.getAllPracticeSubject.YzBiz_GetPracticeSubject;
import com.prirotor.yunzanxy.yzBiz.getAllPracticeSubject.YzCallback_GetPracticeSubject;
import com.prirotor.yunzanxy.yzBiz.getRecommandPracticeBean.YzBiz_GetRecommandPracticeBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandPracticeBean.YzCallback_GetRecommandPracticeBean;

import java.util.List;

public class YzPresent_HomePracticeFragment {
    Context context;
    YzBiz_GetRecommandPracticeBean yzBiz_getRecommandPracticeBean;
    YzBiz_GetPracticeSubject yzBiz_getPracticeSubject;
    YzFgInterface_HomePractice yzFgInterface_homePractice;
    public YzPresent_HomePracticeFragment(Context context, YzFgInterface_HomePractice yzFgInterface_homePractice) {
        this.yzBiz_getRecommandPracticeBean = new YzBiz_GetRecommandPracticeBean(context);
        this.context = context;
        this.yzFgInterface_homePractice = yzFgInterface_homePractice;
        this.yzBiz_getPracticeSubject = new YzBiz_GetPracticeSubject(context);
    }

    public void getPracticeShow() {
        // LOCATE_NUM_HOME_TAB asks for the tab's list, unlike the LOCATE_NUM_HOME slot used by the
        // home base presenter for the same query.
        yzBiz_getRecommandPracticeBean.getRecommandPractice(RecommandPracticeBean.LOCATE_NUM_HOME_TAB, new YzCallback_GetRecommandPracticeBean() {

            @Override
            public void getRecommandPracticeSucceed(List<PracticeBean> practiceList) {
                yzFgInterface_homePractice.getHomeFragmentPracticeSucceed(practiceList);
            }

            // The Find and Rela failures both map to getHomeFragmentPracticeError, so the view
            // receives only the message and not the stage.
            @Override
            public void getRecommandPracticeFindError(String error) {
                yzFgInterface_homePractice.getHomeFragmentPracticeError(error);
            }

            @Override
            public void getRecommandPracticeRelaError(String error) {
                yzFgInterface_homePractice.getHomeFragmentPracticeError(error);
            }
        });
    }

    public void getPracticeSubject() {
        // Subjects need no slot argument, and the list reaches getPracticeSubjectSucceed as
        // received.
        yzBiz_getPracticeSubject.getPracticeSubject(new YzCallback_GetPracticeSubject() {
            @Override
            public void getPracticeSubjectSucceed(List<PracticeSubjectBean> list) {
                yzFgInterface_homePractice.getPracticeSubjectSucceed(list);
            }

            @Override
            public void getPracticeSubjectError(String error) {
                yzFgInterface_homePractice.getPracticeSubjectError(error);
            }
        });
    }
}
