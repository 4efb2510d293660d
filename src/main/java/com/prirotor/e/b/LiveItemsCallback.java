/*
 * Lists every LiveItemBean whose belongLiveBean points to the given live id, newest first, and
 * hands the possibly empty list to onItemsLoaded.
 */
package com.prirotor.e.b;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.LiveItemBean;
import com.prirotor.callback.ListCallback;

import java.util.List;

/**
 * Loads the items posted to a live, newest first.
 */
public abstract class LiveItemsCallback {
    final Context context;

    public LiveItemsCallback(Context context) {
        this.context = context;
    }

    public abstract void onItemsLoaded(List<LiveItemBean> items);

    public void loadItems(String liveId) {
        // Only the objectId is set, which is enough to build the pointer for the equality match.
        LiveBean live = new LiveBean();
        live.setObjectId(liveId);
        BmobQuery<LiveItemBean> query = new BmobQuery<>();
        query.addWhereEqualTo("belongLiveBean", new BmobPointer(live));
        query.order("-createdAt");
        // onItemsLoaded is called only when the query succeeds.
        query.findObjects(context, new ListCallback<LiveItemBean>(context) {
            @Override
            public void onSuccess(List<LiveItemBean> list) {
                onItemsLoaded(list);
            }
        });
    }
}
