/*
 * Runs a caller-built sponsor query in the background and passes the found sponsors or the error
 * text to YzCallback_GetAllSponsorByPage. Filters or paging are whatever the caller put on the
 * query; this class adds nested includes and newest-first ordering before running it.
 */
package com.prirotor.yunzanxy.yzBiz.getAllSponsorByPage;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

public class YzBiz_GetAllSponsorByPage extends YzBaseBiz {
    public YzBiz_GetAllSponsorByPage(Context context) {
        super(context);
    }
    /**
     * The passed query is changed in place, so reusing it later keeps these includes and the
     * ordering.
     */
    public void getAllSponsorByPage(AVQuery<SponsorBean> query, final YzCallback_GetAllSponsorByPage yzCallback_getAllSponsorByPage){
        // Dotted include paths run through sponsorPublishUserPoi and then userBusinessPoi, so the
        // publisher's business data comes back with each sponsor.
        query.include("sponsorPublishUserPoi.userBusinessPoi.businessNameStr");
        query.include("sponsorPublishUserPoi.userBusinessPoi.businessBrandFile");
        query.orderByDescending("createdAt");
        query.findInBackground(new YzFindCallback<SponsorBean>() {
            @Override
            public void yzFindDone(List<SponsorBean> result) {
                yzCallback_getAllSponsorByPage.getAllSponsorByPageSucceed(result);
            }

            @Override
            public void yzFindError(String errorInfo) {
                yzCallback_getAllSponsorByPage.getAllSponsorByPageError(errorInfo);
            }
        });
    }

}
