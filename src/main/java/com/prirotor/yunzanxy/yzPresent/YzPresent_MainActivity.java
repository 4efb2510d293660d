/*
 * Presenter for the main screen: each public method starts one task through its own biz object and
 * passes that task's callbacks on to the view interface. The view is the same Context given to the
 * constructor, cast to YzAcInterface_Main. The four tasks are independent and share only that
 * context. checkUpdate differs from the others because it filters results, so not every update it
 * finds reaches the view.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.yzActivity.mainActivity.YzAcInterface_Main;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.appCheckUpdate.YzBiz_AppCheckUpdate;
import com.prirotor.yunzanxy.yzBiz.appCheckUpdate.YzCallback_AppCheckUpdate;
import com.prirotor.yunzanxy.yzBiz.appVersionDownload.YzBiz_DownloadNewVersion;
import com.prirotor.yunzanxy.yzBiz.appVersionDownload.YzCallback_DownloadNewVersion;
import com.prirotor.yunzanxy.yzBiz.getUserUnreadBcCount.YzBiz_GetUserUnreadBcCount;
import com.prirotor.yunzanxy.yzBiz.getUserUnreadBcCount.YzCallback_GetUserUnreadBcCount;
import com.prirotor.yunzanxy.yzBiz.updateUserDeviceToken.YzBiz_UploadUserDeviceToken;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_CheckVersionStregy;

import java.io.File;

public class YzPresent_MainActivity {
    YzAcInterface_Main yzAcInterface_main;
    YzBiz_GetUserUnreadBcCount yzBiz_getUserUnreadBcCount;
    YzBiz_DownloadNewVersion yzBiz_downloadNewVersion;
    YzBiz_AppCheckUpdate yzBiz_appCheckUpdate;
    YzBiz_UploadUserDeviceToken yzBiz_uploadUserDeviceToken;
    Context context;
    /**
     * The context must implement YzAcInterface_Main, or the cast on the last line throws
     * ClassCastException, after the four biz objects have already been built.
     */
    public YzPresent_MainActivity(Context context){
        yzBiz_getUserUnreadBcCount=
                new YzBiz_GetUserUnreadBcCount(context);
        yzBiz_uploadUserDeviceToken=new YzBiz_UploadUserDeviceToken(context);
        yzBiz_downloadNewVersion=new YzBiz_DownloadNewVersion(context);
        yzBiz_appCheckUpdate=new YzBiz_AppCheckUpdate(context);
        this.context=context;
        yzAcInterface_main=(YzAcInterface_Main)context;
    }

    /**
     * The unread count and any error message reach the view unchanged; this presenter keeps no
     * copy of either.
     */
    public void getUserUnreadBcCount() {
        yzBiz_getUserUnreadBcCount.getUserUnreadBcCount(new YzCallback_GetUserUnreadBcCount() {
            @Override
            public void getUserUnreadBcCountSucceed(int unreadBcCount) {
                yzAcInterface_main.getUserUnreadBcCountSucceed(unreadBcCount);
            }

            @Override
            public void getUserUnreadBcCountError(String errorMsg) {
                yzAcInterface_main.getUserUnreadBcCountError(errorMsg);
            }
        });

    }
    public void uploadUserDeviceToken(){
        // No callback is passed here, so the view is never told whether the token upload worked.
        yzBiz_uploadUserDeviceToken.uploadUserDeviceToken(YzUserBean.getCurrentUser(YzUserBean.class));
    }

    /**
     * A result reaches the view only from checkUpdateSucceed or checkUpdateError;
     * checkUpdateLasted calls nothing.
     */
    public void checkUpdate() {
        //检测APK版本
        yzBiz_appCheckUpdate.checkAppUpdate(new YzCallback_AppCheckUpdate() {
            @Override
            public void checkUpdateSucceed(VersionManagerBean versionManagerBean) {
                // An update is shown if the stored check-state setting is on or the version is
                // marked force-install. For example, with the setting off and force-install false,
                // the view hears nothing; with the setting off and force-install true, the update
                // still goes through.
                if(YzSetting_CheckVersionStregy.yzSetting_CheckVersionStregy.getCheckState(context)
                ||versionManagerBean.getVersionForceInstall()
                        ){
                yzAcInterface_main.checkAppVersionUpdateSucceed(versionManagerBean);
                }
            }

            @Override
            public void checkUpdateError(String errorMsg) {
                yzAcInterface_main.checkAppVersionUpdateError(errorMsg);
            }

            @Override
            public void checkUpdateLasted() {

            }
        });
    }

    /**
     * The biz object reports progress while the file downloads, then ends with either the saved
     * APK file or an error, and each of these is passed straight to the view.
     */
    public void downloadNewApk(AVFile avFile){
        yzBiz_downloadNewVersion.downloadNewVersion(avFile, new YzCallback_DownloadNewVersion() {
            @Override
            public void downloadSucceed(File newAPKFile) {
                yzAcInterface_main.updateAPPSucceed(newAPKFile);

            }

            @Override
            public void downloadError(String errorMsg) {
                yzAcInterface_main.updateAPPError(errorMsg);
            }

            @Override
            public void downloadProgress(int progress) {
                yzAcInterface_main.updateAPPProgress(progress);
            }
        });

    }
}
