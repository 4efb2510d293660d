/*
 * Reports whether the logged-in user has a ban record. It queries BlackUserBean objects whose
 * blackUserPoi pointer equals the current user. It answers true when at least one matches, and
 * false when none do. Query failures pass their message to checkBanUserListError instead.
 */
package com.prirotor.yunzanxy.yzBiz.checkBanUserList;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.BlackUserBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import java.util.List;

public class YzBiz_CheckBanUserList extends YzBaseBiz {
    public YzBiz_CheckBanUserList(Context context) {
        super(context);
    }

    /**
     * Asynchronous: returns immediately, and exactly one callback method fires when the query
     * finishes.
     */
    public void checkBanUserList(final YzCallback_CheckBanUserList yzCallback_checkBanUserList) {
        AVQuery<BlackUserBean> blackUserBeanAVQuery = BlackUserBean.getQuery(BlackUserBean.class);
        blackUserBeanAVQuery.whereEqualTo("blackUserPoi", YzUserBean.getCurrentUser(YzUserBean.class));
        blackUserBeanAVQuery.findInBackground(new YzFindCallback<BlackUserBean>() {
            @Override
            public void yzFindDone(List<BlackUserBean> list) {
                // Any match counts as banned, so duplicate records still give true; an empty
                // result gives false.
                if (list.size() > 0)
                    yzCallback_checkBanUserList.checkBanUserListSucceed(true);
                else
                    yzCallback_checkBanUserList.checkBanUserListSucceed(false);
            }

            @Override
            public void yzFindError(String errorMessage) {
                yzCallback_checkBanUserList.checkBanUserListError(errorMessage);
            }
        });
    }
}
