/*
 * Receives the outcome of the sponsor query: either the matching sponsors or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getAllSponsorByPage;

import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

public interface YzCallback_GetAllSponsorByPage {
    public void getAllSponsorByPageSucceed(List<SponsorBean> result);
    public void getAllSponsorByPageError(String errorInfo);
}
