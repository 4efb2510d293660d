/*
 * Event object carrying a clicked search item together with its YzEnum_SearchType, so a receiver
 * can tell which category the item belongs to before handling it. Both values are stored exactly
 * as given, null included.
 */
package com.prirotor.yunzanxy.yzEventBus;

import com.prirotor.yunzanxy.yzBean.searchBean.YzBeanInterface_Searchable;
import com.prirotor.yunzanxy.yzEnum.YzEnum_SearchType;

public class YzEvent_ClickSearchItem {
	YzEnum_SearchType yzEnum_searchType;
	YzBeanInterface_Searchable item;

	public YzEvent_ClickSearchItem(YzEnum_SearchType yzEnum_searchType,
			YzBeanInterface_Searchable item) {
		super();
		this.yzEnum_searchType = yzEnum_searchType;
		this.item = item;
	}

	public YzBeanInterface_Searchable getItem() {
		return item;
	}

	public YzEnum_SearchType getYzEnum_searchType() {
		return yzEnum_searchType;
	}
	
	
}
