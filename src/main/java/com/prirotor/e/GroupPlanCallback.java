/*
 * Finds the newest GroupPlanItemBean whose planBelong points at the given group. It reports that
 * plan through onPlanLoaded, or null when the group has no plans.
 */
package com.prirotor.e;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.callback.ListCallback;

import java.util.List;

/**
 * Loads a group's latest plan; null when it has none.
 */
public abstract class GroupPlanCallback {
    final Context context;

    public GroupPlanCallback(Context context) {
        this.context = context;
    }

    public abstract void onPlanLoaded(GroupPlanItemBean plan);

    public void load(String groupId) {
        // A bean with only its objectId set is enough to build the pointer for the where clause;
        // the group itself is never fetched.
        GroupBean group = new GroupBean();
        group.setObjectId(groupId);
        BmobQuery<GroupPlanItemBean> query = new BmobQuery<>();
        query.addWhereEqualTo("planBelong", new BmobPointer(group));
        query.order("-createdAt");
        // With the descending sort, a one-row limit returns just the latest plan.
        query.setLimit(1);
        query.findObjects(context, new ListCallback<GroupPlanItemBean>(context) {
            @Override
            public void onSuccess(List<GroupPlanItemBean> list) {
                onPlanLoaded(list.isEmpty() ? null : list.get(0));
            }
        });
    }
}
