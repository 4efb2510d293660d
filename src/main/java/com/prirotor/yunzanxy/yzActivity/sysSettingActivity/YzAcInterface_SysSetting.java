/*
 * Callbacks that the settings presenter uses to report the update check (newer version, already
 * latest, or error) and then the APK download's progress, completion or failure.
 */
package com.prirotor.yunzanxy.yzActivity.sysSettingActivity;

import com.prirotor.yunzanxy.yzBean.VersionManagerBean;

import java.io.File;

public interface YzAcInterface_SysSetting {

    void checkAppVersionUpdateSucceed(VersionManagerBean versionManagerBean);

    void checkAppVersionUpdateError(String errorString);

    void checkAppVersionLatest();

    void updateAPPProgress(int progress);

    void updateAPPSucceed(File apkFile);

    void updateAPPError(String errorString);
}
