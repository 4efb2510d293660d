/*
 * Loads the three home-screen sections (recommended practices, recommended sponsors and the
 * banner), each through its own business object, and passes the results to the fragment's view
 * interface. The three loads do not depend on each other, so each public method starts one request
 * and they may be called in any order. The view comes in as a separate argument instead of being
 * cast from the Context, so here the Context is only used to build the business objects.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.homeFragment.YzFgInterface_HomeBase;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.RecommandPracticeBean;
import com.prirotor.yunzanxy.yzBean.RecommandSponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandPracticeBean.YzBiz_GetRecommandPracticeBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandPracticeBean.YzCallback_GetRecommandPracticeBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandSponsorBean.YzBiz_GetRecommandSponsorBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandSponsorBean.YzCallback_GetRecommandSponsorBean;
import com.prirotor.yunzanxy.yzBiz.getYzAppBanner.YzBiz_GetAppBanner;
import com.prirotor.yunzanxy.yzBiz.getYzAppBanner.YzCallback_GetAppBanner;

import java.util.List;

public class YzPresent_HomeBaseFragment {
    Context context;
    YzBiz_GetRecommandPracticeBean yzBiz_getRecommandPracticeBean;
    YzBiz_GetRecommandSponsorBean yzBiz_getRecommandSponsorBean;
    YzBiz_GetAppBanner yzBiz_getAppBanner;
    YzFgInterface_HomeBase yzFgInterface_homeBase;
    /**
     * The view is taken as given and not checked, so a null here fails only when a callback first
     * tries to deliver a result.
     */
    public YzPresent_HomeBaseFragment(Context context, YzFgInterface_HomeBase yzFgInterface_base) {

        this.yzBiz_getRecommandPracticeBean = new YzBiz_GetRecommandPracticeBean(context);
        this.yzBiz_getRecommandSponsorBean = new YzBiz_GetRecommandSponsorBean(context);
        this.yzBiz_getAppBanner = new YzBiz_GetAppBanner(context);
        this.context = context;
        this.yzFgInterface_homeBase = yzFgInterface_base;
    }

    public void getRecommandPracticeBean() {
        // LOCATE_NUM_HOME picks the slot for this query, while the practice tab presenter asks for
        // LOCATE_NUM_HOME_TAB with the same business class. The constant is what keeps the two
        // lists apart.
        yzBiz_getRecommandPracticeBean.getRecommandPractice(RecommandPracticeBean.LOCATE_NUM_HOME, new YzCallback_GetRecommandPracticeBean() {
            @Override
            public void getRecommandPracticeSucceed(List<PracticeBean> practiceList) {
                yzFgInterface_homeBase.getHomeRecomPracticeSucceed(practiceList);
            }

            // The Find and Rela failure callbacks both go to the same view error method, so the
            // view cannot tell which stage failed.
            @Override
            public void getRecommandPracticeFindError(String error) {
                yzFgInterface_homeBase.getHomeRecomPracticeError(error);
            }

            @Override
            public void getRecommandPracticeRelaError(String error) {
                yzFgInterface_homeBase.getHomeRecomPracticeError(error);
            }
        });
    }
    public void getRecommandSponsorBean() {
        // Works like the practice load above: LOCATE_NUM_HOME chooses the home slot, and both
        // failure callbacks end in getHomeRecomSponsorError.
        yzBiz_getRecommandSponsorBean.getRecommandSponsor(RecommandSponsorBean.LOCATE_NUM_HOME, new YzCallback_GetRecommandSponsorBean() {
            @Override
            public void getRecommandSponsorSucceed(List<SponsorBean> sponsorList) {
                yzFgInterface_homeBase.getHomeRecomSponsorSucceed(sponsorList);
            }

            @Override
            public void getRecommandSponsorFindError(String error) {
                yzFgInterface_homeBase.getHomeRecomSponsorError(error);
            }

            @Override
            public void getRecommandSponsorRelaError(String error) {
                yzFgInterface_homeBase.getHomeRecomSponsorError(error);
            }
        });
    }
    public void getAppBanner(){
        yzBiz_getAppBanner.getAppBanner(new YzCallback_GetAppBanner() {
            @Override
            public void getAppBannerSucceed(List<BannerStuAppBean> list) {
                // The banner list goes to the view exactly as the business object returns it, with
                // no filtering or copying here.
                yzFgInterface_homeBase.getHomeBannerSucceed(list);
            }

            @Override
            public void getAppBannerError(String error) {

            }
        });
    }
}
