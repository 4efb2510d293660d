/*
 * Binds one GroupPlanBean into a group-plan list row: the name, a combined category-and-budget
 * line, and a formatted date. The three TextViews are looked up in field initializers, which Java
 * runs after the super constructor has inflated item_groupplan into itemView, so the lookups find
 * this row's views.
 */
package com.prirotor.yunzanxy.viewHolder.groupPlan;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public class GroupPlan_ViewHolder extends BaseViewHolder<GroupPlanBean> {

    TextView item_groupitem_name_tv = (TextView) itemView.findViewById(R.id.item_groupitem_name_tv);
    TextView item_groupitem_info_tv = (TextView) itemView.findViewById(R.id.item_groupitem_info_tv);
    TextView item_groupitem_time_tv = (TextView) itemView.findViewById(R.id.item_groupitem_time_tv);

    public GroupPlan_ViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_groupplan);
    }

    @Override
    public void setData(GroupPlanBean data) {
        // Null data is skipped, so no text is set.
        if (data != null) {
            item_groupitem_name_tv.setText(data.getGroupPlanNameStr());
            // Category and budget share one TextView, separated by a run of spaces; the budget int
            // is appended through string concatenation.
            item_groupitem_info_tv.setText("活动分类：" +
                    data.getGroupPlanCatalogStr(getContext()) +
                    "      " +
                    "活动预算：" + data.getGroupPlanBudgetInt());
            item_groupitem_time_tv.setText("举办时间：" + GroupPlanBean.getGroupPlanDateStr(data.getGroupPlanDate()));
        }
    }
}
