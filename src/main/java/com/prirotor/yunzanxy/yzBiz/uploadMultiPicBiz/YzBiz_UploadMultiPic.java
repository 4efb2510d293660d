/*
 * Saves a list of files through parallel background saves and reports once when all of them have
 * succeeded. Each success passes through a synchronized counter, and when the count reaches the
 * list size the caller gets the whole list. Each failure is reported on its own with the file's
 * list index. One call can therefore produce several error callbacks and then no success.
 */
package com.prirotor.yunzanxy.yzBiz.uploadMultiPicBiz;

import android.content.Context;
import android.util.Log;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;

import java.util.List;

/**
 * 上传多张图片
 */
public class YzBiz_UploadMultiPic {

    Context context;
    /**
     * count is the list size. cur counts successful saves; each call starts it at 0.
     */
    private int count;
    private int cur = 0;


    public YzBiz_UploadMultiPic(Context context) {
        this.context = context;
    }

    public void uploadMultiPicFile(final List<AVFile> avFileList,
                                   final YzCallback_UploadMultiPic yzCallback_uploadMultiPicFile) {
        count = avFileList.size();
        cur = 0;
        for (final AVFile avfile : avFileList) {
            avfile.saveInBackground(new YzSaveCallback() {
                @Override
                public void yzSaveSucceed() {
                    uploadMultiPicFileSucceed(avFileList, yzCallback_uploadMultiPicFile);
                }

                @Override
                public void yzSaveError(String AVExceptionErrorString) {
                    // indexOf returns the first equal entry, so a file listed twice reports the
                    // earlier index.
                    uploadMultiPicFileError(avFileList.indexOf(avfile),
                            AVExceptionErrorString, yzCallback_uploadMultiPicFile);
                }
            });
        }
    }

    private synchronized void uploadMultiPicFileError(int i,String errorStr, YzCallback_UploadMultiPic yzCallback_uploadMultiPicFile) {
        yzCallback_uploadMultiPicFile.uploadMultiPicFileError(i, errorStr);
    }

    private synchronized void uploadMultiPicFileSucceed(List<AVFile> avFileList,
                                                        final YzCallback_UploadMultiPic yzCallback_uploadMultiPicFile) {
        cur++;
        Log.e("keke", cur + "：" + count);
        // Three files give count 3. The third success moves cur from 2 to 3 and fires the
        // callback.
        if (count == cur) {
            Log.e("keke", "回调");
            yzCallback_uploadMultiPicFile.uploadMultiPicFileSucceed(avFileList);
            cur = 0;
        }
    }
}
