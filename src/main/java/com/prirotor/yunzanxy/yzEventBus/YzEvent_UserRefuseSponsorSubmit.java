/*
 * Event object whose single payload is a list position, stored as given with no range check.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserRefuseSponsorSubmit {
	int listPosition;

	public YzEvent_UserRefuseSponsorSubmit(int listPosition) {
		super();
		this.listPosition = listPosition;
	}

	public int getListPosition() {
		return listPosition;
	}
	
	
}
