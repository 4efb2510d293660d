/*
 * Callbacks the sponsorship presenter uses to return results to AllSponsorActivity: the initial
 * list, a refreshed list, an additional page, a list error, and the sponsorship form tags or their
 * error.
 */
package com.prirotor.yunzanxy.yzActivity.allSponsorActivity;

import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;

import java.util.List;

public interface YzAcInterface_AllSponsorActivity {

    //请求所有赞助成功返回值
    void initAllSponsorSucceed(List<SponsorBean> sponsorBean);

    //请求更新数据成功的返回值
    void refreshAllSponsorSucceed(List<SponsorBean> sponsorBean);

    //请求更多数据成功的返回值
    void getAllSponsorMoreSucceed(List<SponsorBean> sponsorBean);

    //请求所有赞助处理错误
    void getAllSponsorError(String msg);

    //获取赞助标签成功
    void getSponsorFormFinish(List<SponsorFormTagBean> sponsorTag);

    //获取赞助标签错误处理
    void getSponsorFormError(String msg);

}
