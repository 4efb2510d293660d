/*
 * Loads the recommended sponsor list for the sponsor tab of the home screen and sends the result
 * or error to the view interface given at construction. This is the same query the home base
 * presenter runs, only for a different slot.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.homeFragment.YzFgInterface_HomeSponsor;
import com.prirotor.yunzanxy.yzBean.RecommandSponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandSponsorBean.YzBiz_GetRecommandSponsorBean;
import com.prirotor.yunzanxy.yzBiz.getRecommandSponsorBean.YzCallback_GetRecommandSponsorBean;

import java.util.List;

public class YzPresent_HomeSponsorFragment {
    Context context;
    YzBiz_GetRecommandSponsorBean yzBiz_getRecommandSponsorBean;
    YzFgInterface_HomeSponsor yzFgInterface_homeSponsor;
    public YzPresent_HomeSponsorFragment(Context context, YzFgInterface_HomeSponsor yzFgInterface_homeSponsor) {
        this.yzBiz_getRecommandSponsorBean = new YzBiz_GetRecommandSponsorBean(context);
        this.context = context;
        this.yzFgInterface_homeSponsor = yzFgInterface_homeSponsor;
    }

    public void getHomeSponsorList() {
        // LOCATE_NUM_HOME_TAB picks the tab's list, where the home base presenter uses
        // LOCATE_NUM_HOME.
        yzBiz_getRecommandSponsorBean.getRecommandSponsor(RecommandSponsorBean.LOCATE_NUM_HOME_TAB, new YzCallback_GetRecommandSponsorBean() {

            @Override
            public void getRecommandSponsorSucceed(List<SponsorBean> sponsorList) {
                yzFgInterface_homeSponsor.getHomeSponsorSucceed(sponsorList);
            }

            // Both the Find and Rela failures end in getHomeSponsorError, so the two error paths
            // look the same to the view.
            @Override
            public void getRecommandSponsorFindError(String error) {
                yzFgInterface_homeSponsor.getHomeSponsorError(error);
            }

            @Override
            public void getRecommandSponsorRelaError(String error) {

                yzFgInterface_homeSponsor.getHomeSponsorError(error);
            }
        });
    }
}
