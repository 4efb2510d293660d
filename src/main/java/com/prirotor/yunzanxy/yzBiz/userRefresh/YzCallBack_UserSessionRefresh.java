/*
 * Refresh outcome: reloaded user on success, error message on failure.
 */
package com.prirotor.yunzanxy.yzBiz.userRefresh;

import com.prirotor.yunzanxy.yzBean.YzUserBean;

public interface YzCallBack_UserSessionRefresh {
    public void refreshSucceed(YzUserBean yzUserBean);

    public void refreshError(String errorInfo);
}
