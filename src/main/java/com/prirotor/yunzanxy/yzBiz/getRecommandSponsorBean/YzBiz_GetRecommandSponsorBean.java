/*
 * Resolves a numbered recommendation slot to its record, then reads the sponsors attached to that
 * record through a relation and passes the list to a callback. Two background queries run in
 * sequence. The second is built from the object the first returns, so it can only start in the
 * first query's done handler. Failures are split: a failed slot query goes to
 * getRecommandSponsorFindError, and a failed relation query goes to getRecommandSponsorRelaError.
 */
package com.prirotor.yunzanxy.yzBiz.getRecommandSponsorBean;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVRelation;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.rootCallback.YzGetterCallback;
import com.prirotor.yunzanxy.yzBean.RecommandSponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

public class YzBiz_GetRecommandSponsorBean extends YzBaseBiz {
    public YzBiz_GetRecommandSponsorBean(Context mContext) {
        super(mContext);
    }

    public void getRecommandSponsor(int locateNum, final YzCallback_GetRecommandSponsorBean callback_getRecommandSponsorBeanBean) {
        AVQuery<RecommandSponsorBean> avQuery =AVObject.getQuery(RecommandSponsorBean.class);
        avQuery.whereEqualTo("recomSponLocateNum",locateNum);
        // When a cached copy of the slot record exists, it is used instead of a network request.
        // The query goes to the server only when no cache entry exists. The relation query below
        // sets no cache policy of its own.
        avQuery.setCachePolicy(AVQuery.CachePolicy.CACHE_ELSE_NETWORK);
        avQuery.getFirstInBackground(new YzGetterCallback<RecommandSponsorBean>() {
            @Override
            public void done(RecommandSponsorBean avObject) {
                AVRelation<SponsorBean> relation= avObject.getRelation("recomSponRela");
                AVQuery<SponsorBean> rela_query= relation.getQuery();
                rela_query.findInBackground(new YzFindCallback<SponsorBean>() {
                    @Override
                    public void yzFindDone(List<SponsorBean> avObjects) {
                        callback_getRecommandSponsorBeanBean.getRecommandSponsorSucceed(avObjects);
                    }

                    @Override
                    public void yzFindError(String errorString) {
                        callback_getRecommandSponsorBeanBean.getRecommandSponsorRelaError(errorString);
                    }
                });
            }

            @Override
            public void error(String errorString) {
                callback_getRecommandSponsorBeanBean.getRecommandSponsorFindError(errorString);
            }
        });
    }

}
