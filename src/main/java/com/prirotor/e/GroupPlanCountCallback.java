package com.prirotor.e;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.callback.CountCallback;

/**
 * Counts a group's plans (the club page shows it under "活动安排", reloads it when a plan is added
 * or deleted, and opens the plan list from it).
 */
public abstract class GroupPlanCountCallback {
    final Context context;

    public GroupPlanCountCallback(Context context) {
        this.context = context;
    }

    public abstract void onCountLoaded(int count);

    public void load(String groupId) {
        GroupBean group = new GroupBean();
        group.setObjectId(groupId);
        BmobQuery<GroupPlanItemBean> query = new BmobQuery<>();
        query.addWhereEqualTo("planBelong", new BmobPointer(group));
        query.count(context, GroupPlanItemBean.class, new CountCallback(context) {
            @Override
            public void onSuccess(int count) {
                onCountLoaded(count);
            }
        });
    }
}
