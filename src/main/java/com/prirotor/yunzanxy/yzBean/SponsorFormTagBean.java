/*
 * Read-only wrapper over a cloud-stored form tag record, returning its name and integer weight by
 * stored key.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("SponsorFormTagBean")
public class SponsorFormTagBean extends AVObject {

	String sponsorFormTagNameStr;

	Integer sponsorFormTagWeightInt;

	public String getSponsorFormTagNameStr() {
		return getString("sponsorFormTagNameStr");
	}

	public Integer getSponsorFormTagWeightInt() {
		return getInt("sponsorFormTagWeightInt");
	}

}
