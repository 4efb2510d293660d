/*
 * Receives the ordered banner list from getAppBanner, or the error message if the query failed.
 */
package com.prirotor.yunzanxy.yzBiz.getYzAppBanner;

import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;

import java.util.List;

public interface YzCallback_GetAppBanner {
    public void getAppBannerSucceed(List<BannerStuAppBean> list);

    public void getAppBannerError(String errorMessage);
}
