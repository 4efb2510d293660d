/*
 * Fetches a single GroupBean by its object id with Bmob's getObject and passes it to the
 * subclass's onGroupLoaded; the call is asynchronous, so load returns before the group arrives.
 */
package com.prirotor.loader;

import android.content.Context;

import cn.bmob.v3.BmobQuery;

import com.prirotor.bean.GroupBean;
import com.prirotor.callback.ObjectCallback;

/**
 * Loads one group by id.
 */
public abstract class GroupLoader {
    final Context context;

    public GroupLoader(Context context) {
        this.context = context;
    }

    public abstract void onGroupLoaded(GroupBean group);

    public void load(String groupId) {
        new BmobQuery<GroupBean>().getObject(context, groupId, new ObjectCallback<GroupBean>(context) {
            @Override
            public void onSuccess(GroupBean group) {
                onGroupLoaded(group);
            }
        });
    }
}
