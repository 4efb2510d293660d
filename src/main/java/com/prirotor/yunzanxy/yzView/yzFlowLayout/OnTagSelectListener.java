/*
 * Passes the flow layout and its selected positions as a list of Integers.
 */
package com.prirotor.yunzanxy.yzView.yzFlowLayout;

import java.util.List;

public interface OnTagSelectListener
{
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
