/*
 * Gets a single LiveBean by objectId with the pointer fields in LiveListLoader.LIVE_INCLUDES
 * expanded, then hands it to onLiveFetched. On failure the subclass is not called.
 */
package com.prirotor.e;

import android.content.Context;

import cn.bmob.v3.BmobQuery;

import com.prirotor.bean.LiveBean;
import com.prirotor.callback.ObjectCallback;
import com.prirotor.loader.LiveListLoader;

/**
 * Fetches one live by id with its cooperation's group, activity and publisher.
 */
public abstract class LiveFetcher {
    final Context context;

    public LiveFetcher(Context context) {
        this.context = context;
    }

    public abstract void onLiveFetched(LiveBean live);

    public void fetchLive(String liveId) {
        BmobQuery<LiveBean> query = new BmobQuery<>();
        // Uses the same include set as the live lists, so a fetched live can be shown the same way
        // as a listed one.
        query.include(LiveListLoader.LIVE_INCLUDES);
        query.getObject(context, liveId, new ObjectCallback<LiveBean>(context) {
            @Override
            public void onSuccess(LiveBean live) {
                onLiveFetched(live);
            }
        });
    }
}
