/*
 * Data-free marker event: it carries no fields, so its type is the message.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserBcRead {
	
	public YzEvent_UserBcRead() {
		super();
	}

	
	
}
