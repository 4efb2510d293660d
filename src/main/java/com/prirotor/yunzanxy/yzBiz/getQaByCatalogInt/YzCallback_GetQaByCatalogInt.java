/*
 * Receives the Q&A entries matched for one catalog number, or an error text when the query fails.
 */
package com.prirotor.yunzanxy.yzBiz.getQaByCatalogInt;

import com.prirotor.yunzanxy.yzBean.QaShowBean;

import java.util.List;

public interface YzCallback_GetQaByCatalogInt {
    public void getQaByCatalogSucceed(List<QaShowBean> QaList);
    public void getQaByCatalogError(String errorString);
}
