/*
 * Lists GroupPlanBean items in GroupPlan_ViewHolder rows. It also lets a caller swap an updated
 * bean into the slot of the item with the same object id, keeping its position.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.viewHolder.groupPlan.GroupPlan_ViewHolder;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public class YzEasyAdapter_GroupPlan extends RecyclerArrayAdapter<GroupPlanBean> {
    public YzEasyAdapter_GroupPlan(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupPlan_ViewHolder(parent);
    }

    /**
     * Puts bean at the index of the first item whose objectId equals bean's, by removing the old
     * item and inserting at that index. The loop stops right after because the list has just
     * changed. An empty list or no match changes nothing, and each stored objectId must be
     * non-null.
     */
    public void replace(GroupPlanBean bean) {
        if (getAllData().size() > 0) {
            for (GroupPlanBean old :
                    getAllData()) {
                if (old.getObjectId().equals(bean.getObjectId())) {
                    int index = getAllData().indexOf(old);
                    remove(old);
                    insert(bean, index);
                    break;
                }
            }
        }
    }
}
