/*
 * Callbacks MainActivity receives from its presenter: the unread broadcast count, the update check
 * result, and download progress, the finished file or an error. Each error arrives as a message
 * string.
 */
package com.prirotor.yunzanxy.yzActivity.mainActivity;

import com.prirotor.yunzanxy.yzBean.VersionManagerBean;

import java.io.File;

//若有异步请求，监听接口在此出添加
public interface YzAcInterface_Main {

    void getUserUnreadBcCountSucceed(int count);

    void getUserUnreadBcCountError(String errorMsg);

    void checkAppVersionUpdateSucceed(VersionManagerBean versionManagerBean);

    void checkAppVersionUpdateError(String errorMsg);

    void updateAPPProgress(int progress);

    void updateAPPSucceed(File file);

    void updateAPPError(String errorMsg);
}
