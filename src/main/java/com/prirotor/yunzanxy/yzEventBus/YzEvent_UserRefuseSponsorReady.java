/*
 * Event object pairing applySponsorId with a list position, both stored as given and read back
 * through getters.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserRefuseSponsorReady {
	String applySponsorId;
	int listPosition;
	public YzEvent_UserRefuseSponsorReady(String applySponsorId, int listPosition) {
		super();
		this.applySponsorId = applySponsorId;
		this.listPosition = listPosition;
	}
	public String getApplySponsorId() {
		return applySponsorId;
	}
	public int getListPosition() {
		return listPosition;
	}
	
}
