/*
 * Looks up the recommendation record stored for a numbered slot, then loads the practices linked
 * to that record through a relation and delivers them to a callback. The work is two chained
 * background queries. The relation query starts only inside the first query's success handler,
 * because it needs the record just loaded. Each stage reports its own failure through a separate
 * callback method, so callers can tell a failed slot lookup from a failed relation load.
 */
package com.prirotor.yunzanxy.yzBiz.getRecommandPracticeBean;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVRelation;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.RecommandPracticeBean;

import java.util.List;

public class YzBiz_GetRecommandPracticeBean extends YzBaseBiz {
    public YzBiz_GetRecommandPracticeBean(Context mContext) {
        super(mContext);
    }

    public void getRecommandPractice(int locateNum, final YzCallback_GetRecommandPracticeBean callback_getRecommandPracticeBean) {
        AVQuery<RecommandPracticeBean> avQuery =AVObject.getQuery(RecommandPracticeBean.class);
        avQuery.whereEqualTo("recomPracLocateNum",locateNum);
        // The slot record is read from the local cache when a cached copy exists and from the
        // network otherwise, so repeated calls for the same slot can avoid a server round trip.
        avQuery.setCachePolicy(AVQuery.CachePolicy.CACHE_ELSE_NETWORK);
        avQuery.getFirstInBackground(new YzGetterCallback<RecommandPracticeBean>() {
            @Override
            public void done(RecommandPracticeBean avObject) {
                AVRelation<PracticeBean> relation= avObject.getRelation("recomPracRela");
                AVQuery<PracticeBean> rela_query= relation.getQuery();
                rela_query.findInBackground(new YzFindCallback<PracticeBean>() {
                    @Override
                    public void yzFindDone(List<PracticeBean> avObjects) {
                        callback_getRecommandPracticeBean.getRecommandPracticeSucceed(avObjects);
                    }

                    @Override
                    public void yzFindError(String errorString) {
                        callback_getRecommandPracticeBean.getRecommandPracticeRelaError(errorString);
                    }
                });
            }

            @Override
            public void error(String errorString) {
                callback_getRecommandPracticeBean.getRecommandPracticeFindError(errorString);
            }
        });
    }

}
