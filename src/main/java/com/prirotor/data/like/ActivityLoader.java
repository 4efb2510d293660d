/*
 * Queries the activities tied to a user through the user's userLikeActivity relation, newest
 * first, and passes the result to the subclass through onDataLoaded, which runs only on success.
 */
package com.prirotor.data.like;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.ListCallback;

import java.util.List;

/**
 * Loads the activities a user likes (the user's userLikeActivity relation), newest first.
 */
public abstract class ActivityLoader {
    final Context context;

    public ActivityLoader(Context context) {
        this.context = context;
    }

    public abstract void onDataLoaded(List<ActivityBean> list);

    public void load(YZUserBean user, BmobQuery.CachePolicy policy) {
        BmobQuery<ActivityBean> query = new BmobQuery<>();
        // The relation is stored on the user row, so this matches ActivityBean rows linked to that
        // user's pointer. The user must already have an objectId to build the pointer.
        query.addWhereRelatedTo("userLikeActivity", new BmobPointer(user));
        query.order("-createdAt");
        query.setCachePolicy(policy);
        query.findObjects(context, new ListCallback<ActivityBean>(context) {
            @Override
            public void onSuccess(List<ActivityBean> list) {
                onDataLoaded(list);
            }
        });
    }
}
