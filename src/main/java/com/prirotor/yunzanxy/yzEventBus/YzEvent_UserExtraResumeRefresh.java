/*
 * Event object carrying an int state; the constructor stores any value, with FIRST_UPLOAD (0) and
 * NOT_FIRST_UPLOAD (1) as the named choices.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserExtraResumeRefresh {
	public static final int FIRST_UPLOAD = 0;
	public static final int NOT_FIRST_UPLOAD = 1;
	int state;

	public YzEvent_UserExtraResumeRefresh(int state) {
		super();
		this.state = state;
	}

	public int getState() {
		return state;
	}
	
	
}
