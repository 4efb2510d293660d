/*
 * Presenter for the system settings screen, handling a manual update check and the download of a
 * new package. The check has three outcomes, each relayed to the view: a newer version with its
 * details, already up to date, or an error. The download forwards progress values as they arrive
 * and ends with the downloaded file or an error text. The view is the constructor's Context cast
 * to the settings interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.yzActivity.sysSettingActivity.YzAcInterface_SysSetting;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;
import com.prirotor.yunzanxy.yzBiz.appCheckUpdate.YzBiz_AppCheckUpdate;
import com.prirotor.yunzanxy.yzBiz.appCheckUpdate.YzCallback_AppCheckUpdate;
import com.prirotor.yunzanxy.yzBiz.appVersionDownload.YzBiz_DownloadNewVersion;
import com.prirotor.yunzanxy.yzBiz.appVersionDownload.YzCallback_DownloadNewVersion;

import java.io.File;

public class YzPresent_SysSettingActivity {

    Context context;
    YzAcInterface_SysSetting yzAcInterface_sysSetting;
    YzBiz_AppCheckUpdate yzBiz_appCheckUpdate;
    YzBiz_DownloadNewVersion yzBiz_downloadNewVersion;

    public YzPresent_SysSettingActivity(Context context) {
        yzBiz_downloadNewVersion = new YzBiz_DownloadNewVersion(context);
        yzBiz_appCheckUpdate = new YzBiz_AppCheckUpdate(context);
        this.context = context;
        yzAcInterface_sysSetting = (YzAcInterface_SysSetting) context;
    }


    public void checkUpdate() {
        yzBiz_appCheckUpdate.checkAppUpdate(new YzCallback_AppCheckUpdate() {
            @Override
            public void checkUpdateSucceed(VersionManagerBean versionManagerBean) {
                // The user asked for this check, so the auto-check switch does not hold it back.
                yzAcInterface_sysSetting.checkAppVersionUpdateSucceed(versionManagerBean);
            }

            // No newer version exists, so the view is told the app is current.
            @Override
            public void checkUpdateLasted() {
                yzAcInterface_sysSetting.checkAppVersionLatest();
            }

            @Override
            public void checkUpdateError(String err) {
                yzAcInterface_sysSetting.checkAppVersionUpdateError(err);
            }
        });
    }

    /**
     * Takes the cloud file of the package to fetch; each progress report reaches the view
     * unchanged, before the success or error call that ends the download.
     */
    public void downloadNewApk(AVFile avFile) {
        yzBiz_downloadNewVersion.downloadNewVersion(avFile, new YzCallback_DownloadNewVersion() {
            @Override
            public void downloadSucceed(File apkFile) {
                yzAcInterface_sysSetting.updateAPPSucceed(apkFile);
            }

            @Override
            public void downloadError(String err) {
                yzAcInterface_sysSetting.updateAPPError(err);
            }

            @Override
            public void downloadProgress(int progress) {
                yzAcInterface_sysSetting.updateAPPProgress(progress);
            }
        });
    }
}
