/*
 * View contract through which a presenter delivers the home tab's banner, recommended practice and
 * recommended sponsor lists. Only the two recommendation lists have an error callback.
 */
package com.prirotor.yunzanxy.homeFragment;

import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

/**
 * Tips:
 * <p/>
 * homeBaseFg对接 下载主页数据 的接口
 * 使用MVP框架
 */
public interface YzFgInterface_HomeBase {
    void getHomeBannerSucceed(List<BannerStuAppBean> list);

    void getHomeRecomPracticeSucceed(List<PracticeBean> list);

    void getHomeRecomPracticeError(String massage);

    void getHomeRecomSponsorSucceed(List<SponsorBean> list);

    void getHomeRecomSponsorError(String massage);
}
