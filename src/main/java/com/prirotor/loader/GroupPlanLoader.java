/*
 * Queries the plans whose planBelong pointer refers to the group with the given id, sorted by
 * creation time descending, and reports them to onLoaded.
 */
package com.prirotor.loader;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.callback.ListCallback;

import java.util.List;

/**
 * Loads a group's plans, newest first; null when it has none.
 */
public abstract class GroupPlanLoader {
    final Context context;

    public GroupPlanLoader(Context context) {
        this.context = context;
    }

    public abstract void onLoaded(List<GroupPlanItemBean> items);

    public void load(String groupId) {
        // A bare GroupBean with only the object id set is enough to build the pointer; the group
        // itself is never fetched.
        GroupBean group = new GroupBean();
        group.setObjectId(groupId);
        BmobQuery<GroupPlanItemBean> query = new BmobQuery<>();
        query.addWhereEqualTo("planBelong", new BmobPointer(group));
        query.order("-createdAt");
        query.findObjects(context, new ListCallback<GroupPlanItemBean>(context) {
            @Override
            public void onSuccess(List<GroupPlanItemBean> list) {
                // An empty result becomes null, so onLoaded must treat null as no plans.
                onLoaded(list.isEmpty() ? null : list);
            }
        });
    }
}
