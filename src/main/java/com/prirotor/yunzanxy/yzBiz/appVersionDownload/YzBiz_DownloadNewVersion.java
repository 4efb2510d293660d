/*
 * Downloads an AVFile's bytes in the background, saves them as a package file on external storage
 * and reports the result through a YzCallback_DownloadNewVersion. downloadNewVersion starts the
 * download, and its completion handler hands the bytes to generateApkFile. That method returns the
 * saved File, or null when writing fails. Progress values from the SDK go straight to the callback
 * while the download runs. The callback then gets either downloadSucceed with the file or
 * downloadError with a message.
 */
package com.prirotor.yunzanxy.yzBiz.appVersionDownload;

import android.content.Context;
import android.os.Environment;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.GetDataCallback;
import com.avos.avoscloud.ProgressCallback;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YzBiz_DownloadNewVersion extends YzBaseBiz {
    public YzBiz_DownloadNewVersion(Context context) {
        super(context);
    }

    /**
     * Returns at once; results come later through the callback passed in, so callers must not
     * expect the file on return.
     */
    public void downloadNewVersion(AVFile avFile, final YzCallback_DownloadNewVersion yzCallback_downloadNewVersion) {
        avFile.getDataInBackground(new GetDataCallback() {
            @Override
            public void done(byte[] bytes, AVException e) {
                // A download failure forwards the SDK message and writes nothing to disk.
                if (e != null) {
                    yzCallback_downloadNewVersion.downloadError(e.getMessage());
                }
                else {
                    File APK = generateApkFile(bytes);
                    // A null file means generateApkFile caught an exception, so the bytes are
                    // reported as not saved with a fixed message.
                    if (APK == null) {
                        yzCallback_downloadNewVersion.downloadError("安装包保存失败");
                    } else {
                        yzCallback_downloadNewVersion.downloadSucceed(APK);
                    }
                }
            }
        }, new ProgressCallback() {
            @Override
            public void done(Integer integer) {
                // Each progress update from the SDK is passed on unchanged.
                yzCallback_downloadNewVersion.downloadProgress(integer);
            }
        });
    }

    /**
     * Writes the whole byte array to yzxy.apk in the external storage root and returns that File,
     * or null if any step throws. Every call uses the same path, so a new download replaces the
     * previous one.
     */
    private File generateApkFile(byte[] data) {
        File APK = new File(Environment.getExternalStorageDirectory(), "yzxy.apk");
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // Any earlier copy is deleted and a new empty file created before writing.
            if (APK.exists()) {
                APK.delete();
            }
            APK.createNewFile();
            fileOutputStream = new FileOutputStream(APK);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the streams get closed on the
            // failure path too.
            return null;
        } finally {
            // Close failures are only logged; they never change the returned file or the null
            // result.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return APK;
    }
}
