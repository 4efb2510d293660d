/*
 * Extends the cloud SDK's user class with app-specific values stored by key: nickname, icon,
 * location, a timestamp, a device token, and pointers to business info, group certification, job
 * test result and resume records. Setters call put, so changes stay local until the user object is
 * saved. Pointer getters catch any exception from the lookup and return null instead, so callers
 * see a failed lookup the same way as an absent pointer.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;

import java.util.Date;

public class YzUserBean extends AVUser{

	String deviceTokenId;
	
	Date userBcTimeStampDate;
	
	BusinessInfoBean userBusinessPoi;
	
	GroupCertifyBean userGroupCertifyPoi;

	AVFile userIconFile;

	JobTestResultBean userJobResultPoi;
	
	String userNicknameStr;
	
	AVGeoPoint userRealLocationDateGeo;
	
	StuResumeBean userResumePoi;

	
	public void setUserJobResultPoi(JobTestResultBean userJobResultPoi) {
		put("userJobResultPoi", userJobResultPoi);
	}
	
	public JobTestResultBean getUserJobResultPoi() {
		JobTestResultBean testResultBean=null;
		try{
			testResultBean = getAVObject("userJobResultPoi",
					JobTestResultBean.class);			
		}catch(Exception e){
			
		}
		return testResultBean;
	}


	public BusinessInfoBean getUserBusinessPoi() {
		BusinessInfoBean businessInfoBean = null;
		try{
			businessInfoBean = getAVObject("userBusinessPoi",
					BusinessInfoBean.class);
		}catch(Exception e){
	
		}
		return businessInfoBean;
	}

	public GroupCertifyBean getUserGroupCertifyPoi() {
		GroupCertifyBean certifyGroupBean = null;
		try{
			certifyGroupBean = getAVObject("userGroupCertifyPoi",
					GroupCertifyBean.class);
		}catch(Exception e){
	
		}
		return certifyGroupBean;
	}
	
	public void setUserGroupCertifyPoi(GroupCertifyBean groupCertifyBean) {
		put("userGroupCertifyPoi", groupCertifyBean);
	}
	

	public AVFile getUserIconFile() {
		return getAVFile("userIconFile");
	}


	public String getUserNicknameStr() {
		// A missing or empty nickname falls back to "云赞用户" plus username characters 5 through 10,
		// so username "abcdefghijkl" gives "云赞用户fghijk". A username shorter than 11 characters
		// makes substring throw.
		if(getString("userNicknameStr") != null && getString("userNicknameStr").length() !=0 ){
			return getString("userNicknameStr");
		}else{
			// No nickname set: build a default one from part of the username
			return "云赞用户" + getUsername().substring(5, 11);
		}
	}

	/**
	 * Unlike the other pointer getters, this one prints the stack trace before returning null;
	 * checkUserResumeStateExtra in StuResumeBean relies on that null.
	 */
	public StuResumeBean getUserResumePoi() {
		StuResumeBean resumeBean = null;
		try {
			resumeBean = getAVObject("userResumePoi",
					StuResumeBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resumeBean;
	}

	public void setUserBusinessPoi(BusinessInfoBean userBusinessPoi) {
		put("userBusinessPoi", userBusinessPoi);
	}


	public void setUserIconFile(AVFile userIconFile) {
		put("userIconFile", userIconFile);
	}


	public void setUserNicknameStr(String userNicknameStr) {
		put("userNicknameStr", userNicknameStr);
	}


	public void setUserResumePoi(StuResumeBean userResumePoi) {
		put("userResumePoi",userResumePoi);
	}

	public AVGeoPoint getUserRealLocationDateGeo() {
		return getAVGeoPoint("userRealLocationDateGeo");
	}


	public void setUserRealLocationDateGeo(AVGeoPoint userRealLocationDateGeo) {
		put("userRealLocationDateGeo", userRealLocationDateGeo);
	}

	public Date getUserBcTimeStampDate() {
		return getDate("userBcTimeStampDate");
	}


	public void setUserBcTimeStampDate(Date userBcTimeStampDate) {
		put("userBcTimeStampDate", userBcTimeStampDate);
	}

	public String getDeviceTokenId() {
		return getString("deviceTokenId");
	}
	
	public void setDeviceTokenId(String deviceTokenId) {
		put("deviceTokenId", deviceTokenId);
	}
	
}
