/*
 * Callback contract through which loaded Q&A items, or an error message, reach the help screen.
 */
package com.prirotor.yunzanxy.yzActivity.qaInfoActivity;

import com.prirotor.yunzanxy.yzBean.QaShowBean;

import java.util.List;

/**
 * 帮助 界面 接口
 */

public interface YzAcInterface_QaShow {
    void getQaInfoListSucceed(List<QaShowBean> qaShowBeen);

    void getQaInfoListError(String errorMsg);
}
