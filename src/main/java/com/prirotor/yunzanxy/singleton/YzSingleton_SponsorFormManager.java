/*
 * Caches sponsor form tags in a static list. init replaces the contents with the given list,
 * getForm returns the live list, and isFull reports whether it holds any entries.
 */
package com.prirotor.yunzanxy.singleton;

import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;

import java.util.ArrayList;
import java.util.List;

public enum  YzSingleton_SponsorFormManager {
	manager;

	/**
	 * 缓存赞助表单标签的列表
	 */
	private static List<SponsorFormTagBean> sponsorFormList=new ArrayList<>();

	public List<SponsorFormTagBean> getForm(){
		return sponsorFormList;
	}


	public void init(List<SponsorFormTagBean> list){
		sponsorFormList.clear();
		sponsorFormList.addAll(list);
	}

	public boolean isFull(){
		if (sponsorFormList.size()>0){
			return true;
		}else {
			return false;
		}
	}

}
