/*
 * Event object carrying one city name string, stored as given, null included.
 */
package com.prirotor.yunzanxy.yzEventBus;

public class YzEvent_UserSelectCityInFilter {
	
	String cityName;
	
	public YzEvent_UserSelectCityInFilter(String cityName) {
		super();
		this.cityName = cityName;
	}
	
	public String getCityName() {
		return cityName;
	}
	
	
}
