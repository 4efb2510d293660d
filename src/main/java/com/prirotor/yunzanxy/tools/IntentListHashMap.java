/*
 * Wraps a list of hash maps in a Serializable holder, storing the list as given. Serialization
 * succeeds only if the keys and values in the maps are themselves serializable.
 */
package com.prirotor.yunzanxy.tools;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class IntentListHashMap implements Serializable{

	private List<HashMap<Object,Object>> listMap;

	public IntentListHashMap(List<HashMap<Object,Object>> listMap){
		this.listMap=listMap;
	}

	public List<HashMap<Object, Object>> getListMap() {
		return listMap;
	}

	public void setListMap(List<HashMap<Object, Object>> listMap) {
		this.listMap = listMap;
	}

}
