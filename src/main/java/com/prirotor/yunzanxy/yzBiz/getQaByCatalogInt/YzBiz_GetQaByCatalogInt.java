/*
 * Fetches the Q&A entries whose "qaCatalogInt" field equals a given number and delivers the list,
 * or an error text, to a callback. The query runs in the background. No ordering or limit is set
 * here, so the order and count of the results follow the backend's defaults.
 */
package com.prirotor.yunzanxy.yzBiz.getQaByCatalogInt;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.QaShowBean;

import java.util.List;

public class YzBiz_GetQaByCatalogInt extends YzBaseBiz {
    public YzBiz_GetQaByCatalogInt(Context mContext) {
        super(mContext);
    }

    public void getQaByCatalogByInt(int catalogInt, final YzCallback_GetQaByCatalogInt yzCallback_getQaByCatalogInt) {
        AVQuery<QaShowBean> avQuery= AVObject.getQuery(QaShowBean.class);
        // Only exact matches count. For example, catalogInt 3 selects only the entries stored with
        // 3.
        avQuery.whereEqualTo("qaCatalogInt",catalogInt);
        avQuery.findInBackground(new YzFindCallback<QaShowBean>() {
            @Override
            public void yzFindDone(List<QaShowBean> avObjects) {
                yzCallback_getQaByCatalogInt.getQaByCatalogSucceed(avObjects);
            }

            @Override
            public void yzFindError(String errorString) {
                yzCallback_getQaByCatalogInt.getQaByCatalogError(errorString);
            }
        });
    }

}
