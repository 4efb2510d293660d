/*
 * Receives the update check result: the newest newer version, nothing newer (checkUpdateLasted),
 * or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.appCheckUpdate;

import com.prirotor.yunzanxy.yzBean.VersionManagerBean;

public interface YzCallback_AppCheckUpdate {

    void checkUpdateSucceed(VersionManagerBean versionManagerBean);

    void checkUpdateLasted();

    void checkUpdateError(String errMsg);
}
