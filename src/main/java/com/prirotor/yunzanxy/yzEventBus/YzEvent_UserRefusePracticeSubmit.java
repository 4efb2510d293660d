/*
 * Event object carrying only a list position, an int stored without any range check.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserRefusePracticeSubmit {
	
	int listPosition;
	
	public YzEvent_UserRefusePracticeSubmit(int listPosition) {
		super();
		this.listPosition = listPosition;
	}

	public int getListPosition() {
		return listPosition;
	}
	
	
}
