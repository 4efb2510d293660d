/*
 * Runs a practice query built by the caller and returns the matching records through a
 * YzCallback_GetAllPracticeByPage. The method adds an include path and a newest-first sort to that
 * query before running it. It sets no skip or limit itself, so any page boundaries must already be
 * on the query passed in.
 */
package com.prirotor.yunzanxy.yzBiz.getAllPracticeByPage;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.PracticeBean;

import java.util.List;

public class YzBiz_GetAllPracticeByPage extends YzBaseBiz {
    public YzBiz_GetAllPracticeByPage(Context context) {
        super(context);
    }

    public void getAllPracticeByPage(AVQuery<PracticeBean> practiceBeanAVQuery, final YzCallback_GetAllPracticeByPage allPracticeByPage) {
        // The include path fetches the publisher and that user's business record in the same
        // request; it changes the caller's query object in place.
        practiceBeanAVQuery.include("practicePublishUserPoi.userBusinessPoi.businessNameStr");
        // Results come newest first by creation time, so page one holds the latest records.
        practiceBeanAVQuery.orderByDescending("createdAt");
        practiceBeanAVQuery.findInBackground(new YzFindCallback<PracticeBean>() {
            @Override
            public void yzFindDone(List<PracticeBean> list) {
                allPracticeByPage.getAllPracticeByPageSucceed(list);
            }

            @Override
            public void yzFindError(String errorMessage) {
                allPracticeByPage.getAllPracticeByPageError(errorMessage);
            }
        });
    }
}
