/*
 * Queries the lives tied to a user through the userLikeLive relation, newest first, and passes
 * them to onDataLoaded. The pointer fields named in LiveListLoader.LIVE_INCLUDES are filled in.
 */
package com.prirotor.data.like;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.ListCallback;
import com.prirotor.loader.LiveListLoader;

import java.util.List;

/**
 * Loads the lives a user likes (the user's userLikeLive relation), newest first.
 */
public abstract class LiveLoader {
    final Context context;

    public LiveLoader(Context context) {
        this.context = context;
    }

    public abstract void onDataLoaded(List<LiveBean> list);

    public void load(YZUserBean user, BmobQuery.CachePolicy policy) {
        BmobQuery<LiveBean> query = new BmobQuery<>();
        query.addWhereRelatedTo("userLikeLive", new BmobPointer(user));
        // Without the include, each live's pointer fields would come back as bare ids rather than
        // as the full related objects.
        query.include(LiveListLoader.LIVE_INCLUDES);
        query.order("-createdAt");
        query.setCachePolicy(policy);
        // onDataLoaded runs only on success; any failure is handled by ListCallback.
        query.findObjects(context, new ListCallback<LiveBean>(context) {
            @Override
            public void onSuccess(List<LiveBean> list) {
                onDataLoaded(list);
            }
        });
    }
}
