/*
 * Posts one item to a live in two chained network steps. The photo is uploaded first, and only if
 * that succeeds is a LiveItemBean saved that points at the live and holds the text and the
 * uploaded file. Each step reports its own outcome: onUploadFailed if the upload fails,
 * onSubmitFailed if the save fails, and onSubmitted after both succeed.
 */
package com.prirotor.e;

import android.content.Context;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.LiveItemBean;

/**
 * Posts an item to a live: uploads the photo, then stores the text and photo as a LiveItemBean.
 */
public abstract class SubmitCallback {
    final Context context;

    public SubmitCallback(Context context) {
        this.context = context;
    }

    public abstract void onSubmitted();

    public abstract void onSubmitFailed(int code, String message);

    public abstract void onUploadFailed(int code, String message);

    public void submit(final BmobFile photo, final String text, final String liveId) {
        photo.upload(context, new UploadFileListener() {
            @Override
            public void onSuccess() {
                // The item has to reference an already uploaded file, which is why the save runs
                // inside the upload's success. A bean holding only the live's id is enough to act
                // as the belongLiveBean pointer.
                LiveBean live = new LiveBean();
                live.setObjectId(liveId);
                LiveItemBean item = new LiveItemBean();
                item.setBelongLiveBean(live);
                item.setLiveItemContent(text);
                item.setLiveItemImg(photo);
                item.save(context, new SaveListener() {
                    @Override
                    public void onSuccess() {
                        onSubmitted();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onSubmitFailed(code, msg);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                onUploadFailed(code, msg);
            }
        });
    }
}
