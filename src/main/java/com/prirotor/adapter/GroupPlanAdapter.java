/*
 * Shows a club's plans as three-line text rows without a picture, built by RowViews.row.
 */
package com.prirotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.bean.GroupPlanItemBean;

import java.util.List;

/**
 * Club plan rows: name, scale and time, as on the club page.
 */
public class GroupPlanAdapter extends RowViews<GroupPlanItemBean> {
    public GroupPlanAdapter(Context context, List<GroupPlanItemBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupPlanItemBean plan = items.get(position);
        // The third line joins the year, month and day of the month, each followed by its label,
        // in that order.
        return RowViews.row(context, convertView, false, plan.getPlanName(),
                "活动覆盖规模 : " + plan.getPlanScale(),
                "具体执行时间 : " + plan.getPlanYear() + " 年 " + plan.getPlanMonth() + " 月 " + plan.getPlanMonthDay());
    }
}
