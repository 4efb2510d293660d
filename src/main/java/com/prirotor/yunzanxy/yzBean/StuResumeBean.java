/*
 * Wraps a cloud-stored student resume, reading and writing each value by string key through
 * AVObject get and put calls. Static helpers look up the current logged-in user's resume pointer
 * to report whether an extra file is attached and to fetch its URL. Two setter overloads turn form
 * labels into stored values: grade text into 1 to 5, and a sex label into a boolean.
 * getDefaultStuResume builds an unsaved resume prefilled with a field, a sex and a grade.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

import java.util.List;

@AVClassName("StuResumeBean")
public class StuResumeBean extends AVObject {

	public static final int EXTRA_RESUME_EXIST =  2;
	public static final int EXTRA_RESUME_UNEXIST  =  1;	
	public static final int EXTRA_RESUME_NO_PREMISSION =  0;
	
	/**
	 * Requires a logged-in current user, whose result is used without a null check. A missing
	 * resume pointer gives 0, and so does a lookup exception, because getUserResumePoi swallows it
	 * and returns null; a resume without an extra file gives 1; otherwise 2.
	 */
	public static int checkUserResumeStateExtra(){
		StuResumeBean stuResumeBean = YzUserBean.getCurrentUser(YzUserBean.class).getUserResumePoi();
		if(stuResumeBean == null){
			return EXTRA_RESUME_NO_PREMISSION;
		}else if(stuResumeBean.getResumeExtraFile() == null){
			return EXTRA_RESUME_UNEXIST;
		}else{
			return EXTRA_RESUME_EXIST;
		}
	}

	/**
	 * Returns the extra file's URL only when both the resume and its file exist, and null in every
	 * other case.
	 */
	public static String getUserResumeExtraUrl(){
		StuResumeBean stuResumeBean = YzUserBean.getCurrentUser(YzUserBean.class).getUserResumePoi();
		if(stuResumeBean == null){
			return null;
		}else if(stuResumeBean.getResumeExtraFile() != null){
			return stuResumeBean.getResumeExtraFile().getUrl();
		}else{
			return null;
		}		
	}
	
	/**
	 * Grade 1 matches the "大一" label in the string overload of setResumeGradeInt; the object is
	 * not saved here.
	 */
	public static StuResumeBean getDefaultStuResume() {
		StuResumeBean stuResumeBean = new StuResumeBean();
		stuResumeBean.setResumeFieldStr("哲学");
		stuResumeBean.setResumeSexBool(true);
		stuResumeBean.setResumeGradeInt(1);
		return stuResumeBean;
	}

	/**
	 * These declared fields are not read by the accessors, which go through the stored keys.
	 */
	AVFile resumeExtraFile;

	String resumeCityStr;

	String resumeFieldStr;

	Integer resumeGradeInt;

	Integer resumeHightInt;

	String resumeMoreExpStr;

	AVFile resumePhotoFile;

	String resumeProvinceStr;

	String resumeRealNameStr;

	Boolean resumeSexBool;

	List<String> resumeSkillTagArray;

	String resumeUniversityStr;

	public AVFile getResumeExtraFile() {
		return getAVFile("resumeExtraFile");
	}

	public void setResumeExtraFile(AVFile resumeExtraFile) {
		put("resumeExtraFile", resumeExtraFile);
	}

	public String getResumeCityStr() {
		return getString("resumeCityStr");
	}

	public void setResumeCityStr(String resumeCityStr) {
		put("resumeCityStr", resumeCityStr);
	}

	public String getResumeFieldStr() {
		return getString("resumeFieldStr");
	}

	public void setResumeFieldStr(String resumeFieldStr) {
		put("resumeFieldStr", resumeFieldStr);
	}

	public Integer getResumeGradeInt() {
		return getInt("resumeGradeInt");
	}

	public void setResumeGradeInt(Integer resumeGradeInt) {
		put("resumeGradeInt", resumeGradeInt);
	}

	/**
	 * Maps labels to 1 through 5, so "大三" stores 3. An unmatched label stores nothing and keeps
	 * the previous grade; a null argument throws on equals.
	 */
	public void setResumeGradeInt(String resumeGradeStr) {
		if (resumeGradeStr.equals("大一")) {
			put("resumeGradeInt", 1);
		} else if (resumeGradeStr.equals("大二")) {
			put("resumeGradeInt", 2);
		} else if (resumeGradeStr.equals("大三")) {
			put("resumeGradeInt", 3);
		} else if (resumeGradeStr.equals("大四")) {
			put("resumeGradeInt", 4);
		} else if (resumeGradeStr.equals("研一以上")) {
			put("resumeGradeInt", 5);
		}
	}

	public Integer getResumeHightInt() {
		return getInt("resumeHightInt");
	}

	public void setResumeHightInt(Integer resumeHightInt) {
		put("resumeHightInt", resumeHightInt);
	}

	public String getResumeMoreExpStr() {
		return getString("resumeMoreExpStr");
	}

	/**
	 * Null is ignored; empty text clears the stored value.
	 */
	public void setResumeMoreExpStr(String resumeMoreExpStr) {
		if (resumeMoreExpStr != null) {
			put("resumeMoreExpStr", resumeMoreExpStr);
		}
	}

	public AVFile getResumePhotoFile() {
		return getAVFile("resumePhotoFile");
	}

	public void setResumePhotoFile(AVFile resumePhotoFile) {
		put("resumePhotoFile", resumePhotoFile);
	}

	public String getResumeProvinceStr() {
		return getString("resumeProvinceStr");
	}

	public void setResumeProvinceStr(String resumeProvinceStr) {
		put("resumeProvinceStr", resumeProvinceStr);
	}

	public String getResumeRealNameStr() {
		return getString("resumeRealNameStr");
	}

	public void setResumeRealNameStr(String resumeRealNameStr) {
		put("resumeRealNameStr", resumeRealNameStr);
	}

	public Boolean getResumeSexBool() {
		return getBoolean("resumeSexBool");
	}

	public void setResumeSexBool(Boolean resumeSexBool) {
		put("resumeSexBool", resumeSexBool);
	}

	/**
	 * Only the exact label "男生" stores true; any other text, including an empty string, stores
	 * false, and null throws.
	 */
	public void setResumeSexBool(String resumeSexStr) {
		if (resumeSexStr.equals("男生")) {
			put("resumeSexBool", true);
		} else {
			put("resumeSexBool", false);
		}
	}

	public List<String> getResumeSkillTagArray() {
		return getList("resumeSkillTagArray");
	}
	
	/**
	 * Each tag is followed by three spaces, so ["a","b"] gives "a   b   ". A resume with no stored
	 * tag list gives "".
	 */
	public String getResumeSkillTagArrayString() {
		
		List<String> tagList = getList("resumeSkillTagArray");
		StringBuffer tagStringBuffer = new StringBuffer("");
		if (tagList != null) {
			for(String tagString : tagList){
				tagStringBuffer.append(tagString+"   ");
			}
		}
		return tagStringBuffer.toString();
	}

	public void setResumeSkillTagArray(List<String> resumeSkillTagArray) {
		put("resumeSkillTagArray", resumeSkillTagArray);
	}

	public String getResumeUniversityStr() {
		return getString("resumeUniversityStr");
	}

	public void setResumeUniversityStr(String resumeUniversityStr) {
		put("resumeUniversityStr", resumeUniversityStr);
	}

}
