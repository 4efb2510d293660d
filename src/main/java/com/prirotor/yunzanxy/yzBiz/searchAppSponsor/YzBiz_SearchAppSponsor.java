/*
 * Finds sponsors whose name contains the search keys. It caps the result count and hands the list,
 * or the error message, to the callback.
 */
package com.prirotor.yunzanxy.yzBiz.searchAppSponsor;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzBiz_SearchAppPractice;

import java.util.List;

public class YzBiz_SearchAppSponsor extends YzBaseBiz {
    public YzBiz_SearchAppSponsor(Context context) {
        super(context);
    }

    /**
     * Sponsors whose name contains the keys, at most limit of them (-1 = all). SponsorBean's
     * search texts read only its own fields, so nothing is included.
     */
    public void searchAppSponsor(String keys, String userId, int limit, final YzCallback_SearchAppSponsor yzCallback_searchAppSponsor) {
        AVQuery<SponsorBean> query = SponsorBean.getQuery(SponsorBean.class);
        // whereContains is a substring match on the name field, not a match on the whole name.
        query.whereContains("sponsorNameStr", keys);
        // -1 maps to the practice search's shared cap of 1000. Any other value, for example 20, is
        // used as the limit directly.
        query.limit(limit == -1 ? YzBiz_SearchAppPractice.SEARCH_ALL_LIMIT : limit);
        query.findInBackground(new YzFindCallback<SponsorBean>() {
            @Override
            public void yzFindDone(List<SponsorBean> list) {
                yzCallback_searchAppSponsor.searchAppSponsorSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_searchAppSponsor.searchAppSponsorError(errorMessage);
            }
        });
    }
}
