package com.prirotor.e;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.CountCallback;

/**
 * Counts a group's members: the users whose userGroup is the group.
 */
public abstract class GroupMemberCountCallback {
    final Context context;

    public GroupMemberCountCallback(Context context) {
        this.context = context;
    }

    public abstract void onCountLoaded(int count);

    public void load(String groupId) {
        GroupBean group = new GroupBean();
        group.setObjectId(groupId);
        BmobQuery<YZUserBean> query = new BmobQuery<>();
        query.addWhereEqualTo("userGroup", new BmobPointer(group));
        query.count(context, YZUserBean.class, new CountCallback(context) {
            @Override
            public void onSuccess(int count) {
                onCountLoaded(count);
            }
        });
    }
}
