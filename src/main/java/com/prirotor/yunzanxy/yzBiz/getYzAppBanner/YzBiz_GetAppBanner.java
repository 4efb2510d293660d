/*
 * Loads the home banner records from the cloud with no filter, and passes the ordered list or the
 * error text to the callback.
 */
package com.prirotor.yunzanxy.yzBiz.getYzAppBanner;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;

import java.util.List;

public class YzBiz_GetAppBanner extends YzBaseBiz {
    public YzBiz_GetAppBanner(Context context) {
        super(context);
    }

    /**
     * Lists the home banners ordered by bannerStuWeightInt (ascending, like the sponsor form tags).
     */
    public void getAppBanner(final YzCallback_GetAppBanner yzCallback_getAppBanner) {
        AVQuery<BannerStuAppBean> query = BannerStuAppBean.getQuery(BannerStuAppBean.class);
        // Lower weights come first: a banner weighted 1 shows before one weighted 5.
        query.addAscendingOrder("bannerStuWeightInt");
        query.findInBackground(new YzFindCallback<BannerStuAppBean>() {
            @Override
            public void yzFindDone(List<BannerStuAppBean> list) {
                // The banner list is handed over unchanged, and any display logic lives in the
                // caller.
                yzCallback_getAppBanner.getAppBannerSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_getAppBanner.getAppBannerError(errorMessage);
            }
        });
    }
}
