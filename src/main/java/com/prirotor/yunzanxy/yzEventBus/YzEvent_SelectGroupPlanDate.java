/*
 * Event object carrying one Date, stored by reference as given.
 */
package com.prirotor.yunzanxy.yzEventBus;

import java.util.Date;

public class YzEvent_SelectGroupPlanDate {
	Date date;
	public YzEvent_SelectGroupPlanDate(Date date) {
		super();
		this.date = date;
	}
	public Date getDate() {
		return date;
	}
	
	
}
