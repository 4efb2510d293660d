/*
 * Reads a cloud-stored sponsor record through AVObject's keyed getters and turns some of its
 * values into display text for a search result list. Each getter looks up a string key in the
 * object's stored data, so renaming a key means changing the getter's string, not only the field.
 * The search interface methods combine these getters: the name as main text, province and city as
 * the region line, and the sponsored-school count as the info line. Both date formats are static
 * and shared by every instance.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.yzBean.searchBean.YzBeanInterface_Searchable;
import com.prirotor.yunzanxy.yzEnum.YzEnum_SearchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@AVClassName("SponsorBean")
public class SponsorBean extends AVObject implements YzBeanInterface_Searchable {

	public static final int SPONSOR_STATE_FINISH = 401;
	public static final int SPONSOR_STATE_GOING = 101;

	public static final int SPONSOR_RUN_STATE_DALIGATE = 1;
	public static final int SPONSOR_RUN_STATE_YUNZAN = 2;
	
	public static final int SPONSOR_USER_STATE_CERTIFY_CHECKING = 13;
	public static final int SPONSOR_USER_STATE_CERTIFY_NULL = 12;
	public static final int SPONSOR_USER_STATE_UNSEND = 11;
	
	public static final int SPONSOR_USER_STATE_BUS_REFUSE = 301;
	public static final int SPONSOR_USER_STATE_FULL_CO = 14;
	public static final int SPONSOR_USER_STATE_FULL_USER_CO = 15;
	public static final int SPONSOR_USER_STATE_SENDING = 10;
	public static final int SPONSOR_USER_STATE_STU_REFUSE = 302;

	/**
	 * These declared fields mirror the stored keys, but every getter in this class reads the key
	 * through AVObject instead of the field.
	 */
	String sponsorCityStr;

	String sponsorContactNameStr;

	String sponsorContactTelStr;

	String sponsorContentStr;

	Integer sponsorCurrentCoInt;

	Date sponsorDeadlineDate;

	List<String> sponsorFormTagArray;

	Integer sponsorMaxCoInt;

	String sponsorNameStr;

	Integer sponsorNumberInt;

	String sponsorProvinceStr;

	YzUserBean sponsorPublishUserPoi;

	Integer sponsorRunStateInt;

	AVFile sponsorShowIconFile;

	Integer sponsorStateInt;

	public String getSponsorCityStr() {
		return getString("sponsorCityStr");
	}

	public String getSponsorContactNameStr() {
		return getString("sponsorContactNameStr");
	}

	public String getSponsorContactTelStr() {
		return getString("sponsorContactTelStr");

	}

	public String getSponsorContentStr() {
		return getString("sponsorContentStr");
	}

	/**
	 * getInt returns a primitive that is boxed here, so this and the other Integer getters in this
	 * class never return null.
	 */
	public Integer getSponsorCurrentCoInt() {
		return getInt("sponsorCurrentCoInt");
	}

	public Date getSponsorDeadlineDate() {
		return getDate("sponsorDeadlineDate");
	}

	public List<String> getSponsorFormTagArray() {
		return getList("sponsorFormTagArray");
	}

	public Integer getSponsorMaxCoInt() {
		return getInt("sponsorMaxCoInt");
	}

	public String getSponsorNameStr() {
		return getString("sponsorNameStr");
	}

	public Integer getSponsorNumberInt() {
		return getInt("sponsorNumberInt");
	}

	public String getSponsorProvinceStr() {
		return getString("sponsorProvinceStr");
	}

	public YzUserBean getSponsorPublishUserPoi() {
		// Resolves the pointer stored under this key as a YzUserBean, the app's user subclass.
		return getAVUser("sponsorPublishUserPoi",
				YzUserBean.class);
	}

	public Integer getSponsorRunStateInt() {
		return getInt("sponsorRunStateInt");
	}

	public Integer getSponsorStateInt() {
		return getInt("sponsorStateInt");
	}
	
	/**
	 * Gives the zero-padded month and day followed by literal text; getSponsorPublishTime is the
	 * only user in this class.
	 */
	private static final SimpleDateFormat publishFormat = new SimpleDateFormat(
			"MM-dd 发布");
	private static final SimpleDateFormat rangeFormat = new SimpleDateFormat(
			"yyyy 年 MM 月 dd 日");

	public String getSponsorPublishTime() {
		// Uses the server creation time; SimpleDateFormat.format needs a non-null Date, so the
		// record must carry one.
		return publishFormat.format(getCreatedAt());
	}

	public String getSponsorRangeTime() {
		// Joins the creation date and the deadline with " —— "; both dates must be present for
		// either format call to succeed.
		return rangeFormat.format(getCreatedAt()) + " —— "
				+ rangeFormat.format(getSponsorDeadlineDate());
	}

	/**
	 * Each tag gets two trailing spaces, so ["a","b"] gives "a  b  "; a missing list gives an
	 * empty string.
	 */
	public String getSponsorAllTagString() {
		String allTagString = "";
		if (getSponsorFormTagArray() == null) {
			return allTagString;
		} else {
			StringBuffer stringBuffer = new StringBuffer("");
			for (String tag : getSponsorFormTagArray()) {
				stringBuffer.append(tag + "  ");
			}
			allTagString = stringBuffer.toString();
			return allTagString;
		}
	}
	
	public AVFile getSponsorShowIconFile() {
		return getAVFile("sponsorShowIconFile");
	}

	@Override
	public YzEnum_SearchType getType() {
		return YzEnum_SearchType.Sponsor;
	}

	@Override
	public String getMainText() {
		return getSponsorNameStr();
	}

	@Override
	public String getSubText() {
		// The nationwide text is chosen when either province or city equals "全国"; for example,
		// province "全国" with any city takes the else branch. Both values are dereferenced, so
		// neither may be null.
		if(!getSponsorProvinceStr().equals("全国") && !getSponsorCityStr().equals("全国")){
			return "合作范围  " + getSponsorProvinceStr() + " " +getSponsorCityStr();
		}else{
			return "合作范围  全国不限区域";
		}
	}

	@Override
	public String getInfoText() {
		return "赞助 " + getSponsorNumberInt() + " 所高校";
	}

	
	
}
