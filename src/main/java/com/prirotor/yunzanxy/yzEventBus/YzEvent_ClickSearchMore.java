/*
 * Event object carrying only a YzEnum_SearchType, set in the constructor and read through its
 * getter; no other data travels with it.
 */
package com.prirotor.yunzanxy.yzEventBus;

import com.prirotor.yunzanxy.yzEnum.YzEnum_SearchType;

public class YzEvent_ClickSearchMore {
	
	YzEnum_SearchType yzEnum_searchType;

	public YzEvent_ClickSearchMore(YzEnum_SearchType yzEnum_searchType) {
		super();
		this.yzEnum_searchType = yzEnum_searchType;
	}

	public YzEnum_SearchType getYzEnum_searchType() {
		return yzEnum_searchType;
	}
	
	
	
}
