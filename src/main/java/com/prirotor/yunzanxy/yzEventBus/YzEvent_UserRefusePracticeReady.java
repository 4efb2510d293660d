/*
 * Event object pairing applyPracticeId with a list position, both stored as given; the position is
 * a plain int that the class does not range-check.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserRefusePracticeReady {
	
	String applyPracticeId;
	int listPosition;
	
	public YzEvent_UserRefusePracticeReady(String applyPracticeId, int listPosition) {
		super();
		this.applyPracticeId = applyPracticeId;
		this.listPosition = listPosition;
	}

	public String getApplyPracticeId() {
		return applyPracticeId;
	}

	public int getListPosition() {
		return listPosition;
	}
	
}
