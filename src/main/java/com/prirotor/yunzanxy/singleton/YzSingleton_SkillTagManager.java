/*
 * Caches skill tags in memory, grouped by catalog number, along with the catalog titles in the
 * order each catalog first appears. init rebuilds both collections from a flat list, and isFull
 * reports whether the cache has been filled. Both collections are static and are handed out
 * directly, so callers see and can change the live cache.
 */
package com.prirotor.yunzanxy.singleton;

import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public enum  YzSingleton_SkillTagManager {

	manager;//实例化对象

	private static HashMap<Integer, List<StuSkillTagBean>> skillBeanMap=new HashMap<>();//Integer对应skillCatalogNumInt
	private static List<String> skillCatalogTitles=new ArrayList<>();//对应skillCatalogNameStr，大标签名必须是unique的

	public HashMap<Integer, List<StuSkillTagBean>> getSkillBeanMap() {
		return skillBeanMap;
	}

	public List<String> getSkillCatalogTitles() {
		return skillCatalogTitles;
	}


	/**
	 * 本地缓存的填入
	 * @param list
	 */
	public void init(List<StuSkillTagBean> list){
		skillBeanMap.clear();
		skillCatalogTitles.clear();

		// The first tag of a catalog creates its group and records that tag's catalog name as the
		// title. Later tags with the same number only join the group. Example: catalog numbers 2,
		// 5, 2 give the title of 2, then the title of 5, and two tags under key 2.
		for(StuSkillTagBean temp:list){
			//加入相关的map
			if (!skillBeanMap.containsKey(temp.getSkillCatalogNumInt())){
				List<StuSkillTagBean> tmpList=new ArrayList<>();
				tmpList.add(temp);
				skillCatalogTitles.add(temp.getSkillCatalogNameStr());
				skillBeanMap.put(temp.getSkillCatalogNumInt(),tmpList);
			}else {
				skillBeanMap.get(temp.getSkillCatalogNumInt()).add(temp);
			}
		}
	}

	/**
	 * True only when both the map and the title list are non-empty.
	 */
	public boolean isFull(){
		if (skillBeanMap.size()>0&&skillCatalogTitles.size()>0){
			return true;
		}else {
			return false;
		}
	}

}
