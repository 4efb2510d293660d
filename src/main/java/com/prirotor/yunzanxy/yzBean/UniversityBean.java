/*
 * Read-only wrapper over a cloud-stored university record, returning its name, city and province
 * by stored key through AVObject getters.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("UniversityBean")
public class UniversityBean extends AVObject {

	String universityCity;

	String universityName;

	String universityProvince;

	public String getUniversityCity() {
		return getString("universityCity");
	}

	public String getUniversityName() {
		return getString("universityName");
	}

	public String getUniversityProvince() {
		return getString("universityProvince");
	}

}
