/*
 * Event object wrapping one UniversityBean, set in the constructor and returned unchanged by its
 * getter; the class adds no checks or copies.
 */
package com.prirotor.yunzanxy.yzEventBus;

import com.prirotor.yunzanxy.yzBean.UniversityBean;

public class YzEvent_UserEditResumeUniversity {
	
	UniversityBean universityBean;
	
	public YzEvent_UserEditResumeUniversity(UniversityBean universityBean) {
		super();
		this.universityBean = universityBean;
	}

	public UniversityBean getUniversityBean() {
		return universityBean;
	}
	
	
	
	
}
