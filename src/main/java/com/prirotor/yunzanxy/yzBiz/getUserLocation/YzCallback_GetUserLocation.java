/*
 * Callback pair that receives the located province and city, or an error message.
 */
package com.prirotor.yunzanxy.yzBiz.getUserLocation;

public interface YzCallback_GetUserLocation {
	public void getUserLocationSucceed(String province,String city);
	
	public void getUserLocationError(String errorMessage);
}
