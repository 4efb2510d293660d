/*
 * Loads at most four practice subjects from the cloud store and passes them to a caller-supplied
 * callback. One call builds the query, runs it in the background, and forwards either the result
 * list or the error text to YzCallback_GetPracticeSubject.
 */
package com.prirotor.yunzanxy.yzBiz.getAllPracticeSubject;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;

import java.util.List;

public class YzBiz_GetPracticeSubject extends YzBaseBiz{

    public YzBiz_GetPracticeSubject(Context context) {
        super(context);
    }

    public void getPracticeSubject(final YzCallback_GetPracticeSubject yzCallback_getPracticeSubject){
        AVQuery<PracticeSubjectBean> query = AVObject.getQuery(PracticeSubjectBean.class);
        // Caps the result at four subjects; any further stored subjects are not returned.
        query.limit(4);
        // Cache-then-network can deliver results twice, first from the local cache and then from
        // the server, so the receiver should handle repeated calls.
        query.setCachePolicy(AVQuery.CachePolicy.CACHE_THEN_NETWORK);
        query.findInBackground(new YzFindCallback<PracticeSubjectBean>() {
            @Override
            public void yzFindDone(List<PracticeSubjectBean> result) {
                yzCallback_getPracticeSubject.getPracticeSubjectSucceed(result);
            }

            @Override
            public void yzFindError(String errorInfo) {
                yzCallback_getPracticeSubject.getPracticeSubjectError(errorInfo);
            }
        });
    }

}
