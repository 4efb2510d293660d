/*
 * Event object carrying one user id string, returned by getId rather than a getUserId getter.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserResumeRefresh {
	
	String userId;

	public YzEvent_UserResumeRefresh(String userId) {
		super();
		this.userId = userId;
	}

	public String getId() {
		return userId;
	}
	
	
}
