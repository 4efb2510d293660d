/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_SubmitPracticeFilter {

	public YzEvent_SubmitPracticeFilter() {
		super();
	}
	
	
	
}
