package com.prirotor.yunzanxy.yzBiz.searchAppPractice;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public class YzBiz_SearchAppPractice extends YzBaseBiz {
    /** limit -1: all results (a limit above the server's default page) */
    public static final int SEARCH_ALL_LIMIT = 1000;

    public YzBiz_SearchAppPractice(Context context) {
        super(context);
    }

    /**
     * Practices whose name contains the keys, at most limit of them (-1 = all). Includes the
     * publisher's business, which PracticeBean.getSubText reads.
     */
    public void searchAppPractice(String keys, String userId, int limit, final YzCallback_SearchAppPractice yzCallback_searchAppPractice) {
        AVQuery<PracticeBean> query = PracticeBean.getQuery(PracticeBean.class);
        query.whereContains("practiceNameStr", keys);
        query.include("practicePublishUserPoi.userBusinessPoi");
        query.limit(limit == -1 ? SEARCH_ALL_LIMIT : limit);
        query.findInBackground(new YzFindCallback<PracticeBean>() {
            @Override
            public void yzFindDone(List<PracticeBean> list) {
                yzCallback_searchAppPractice.searchAppPracticeSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_searchAppPractice.searchAppPracticeError(errorMessage);
            }
        });
    }
}
