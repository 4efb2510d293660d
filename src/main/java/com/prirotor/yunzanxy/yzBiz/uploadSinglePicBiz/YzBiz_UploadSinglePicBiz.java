/*
 * Saves an AVFile in the background and forwards three kinds of events to
 * YzCallBack_UploadSinglePicBiz: success with the same file, failure with a message, and upload
 * progress.
 */
package com.prirotor.yunzanxy.yzBiz.uploadSinglePicBiz;

import android.content.Context;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.ProgressCallback;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzSaveCallback;

public class YzBiz_UploadSinglePicBiz extends YzBaseBiz {
    public YzBiz_UploadSinglePicBiz(Context Context) {
        super(Context);
    }

    /**
     * The file is final so the success handler can hand back the very instance that was saved.
     */
    public void uploadSinglePic(final AVFile avFile, final YzCallBack_UploadSinglePicBiz yzCallBack_uploadSinglePicBiz) {
        avFile.saveInBackground(new YzSaveCallback() {
            @Override
            public void yzSaveSucceed() {
                yzCallBack_uploadSinglePicBiz.uploadSinglePicSucceed(avFile);
            }

            @Override
            public void yzSaveError(String errorInfo) {
                yzCallBack_uploadSinglePicBiz.uploadSinglePicError(errorInfo);
            }
        }, new ProgressCallback() {
            @Override
            public void done(Integer integer) {
                yzCallBack_uploadSinglePicBiz.uploadSinglePicProgress(integer);
            }
        });
    }
}
