/*
 * Receives progress and the outcome of a package download.
 */
package com.prirotor.yunzanxy.yzBiz.appVersionDownload;

import java.io.File;

public interface YzCallback_DownloadNewVersion {
    void downloadSucceed(File APK);

    void downloadProgress(int progress);

    void downloadError(String errorMessage);
}
