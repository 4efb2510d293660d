/*
 * Event object holding a group plan bean and an isUpdate flag, both set once in the constructor
 * and read back through getters; the class itself never changes them.
 */
package com.prirotor.yunzanxy.yzEventBus;

import com.prirotor.yunzanxy.yzBean.GroupPlanBean;

public class YzEventBus_SubmitGroupPlanSucceed {
	
	GroupPlanBean groupPlanBean;
	boolean isUpdate;

	public YzEventBus_SubmitGroupPlanSucceed(GroupPlanBean groupPlanBean,
			boolean isUpdate) {
		super();
		this.groupPlanBean = groupPlanBean;
		this.isUpdate = isUpdate;
	}

	public GroupPlanBean getGroupPlanBean() {
		return groupPlanBean;
	}

	public boolean isUpdate() {
		return isUpdate;
	}
	
	
}
