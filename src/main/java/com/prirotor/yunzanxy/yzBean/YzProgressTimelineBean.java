/*
 * Collects the name, state text, progress step list and creation time shown on a progress
 * timeline. Three constructors fill the same four fields: one from Intent extras, and one each
 * from a practice application or a sponsor application record, which reads the linked record's
 * name through its pointer. The getters only return what a constructor set.
 */
package com.prirotor.yunzanxy.yzBean;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

public class YzProgressTimelineBean {
	
	String progressName;
	
	String progressTime;
	
	String progressState;
	
	List<String> list;
	
	public String getProgressName() {
		return progressName;
	}

	public String getProgressTime() {
		return progressTime;
	}

	public String getProgressState() {
		return progressState;
	}

	public List<String> getList() {
		return list;
	}

	/**
	 * Arrays.asList needs the string-array extra to be present; a missing array makes it throw.
	 * The resulting list is a fixed-size view over that array.
	 */
	public YzProgressTimelineBean(Intent intent) {
		super();
		
		progressName = intent.getStringExtra("intent_data_progress_name");
		progressState = intent.getStringExtra("intent_data_progress_state");
		list = Arrays.asList(intent.getStringArrayExtra("intent_data_progress_array"));
		progressTime = intent.getStringExtra("intent_data_progress_created_at");
	}

	/**
	 * The linked practice pointer is dereferenced directly, so it must be loaded and non-null; the
	 * sponsor constructor below has the same need.
	 */
	public YzProgressTimelineBean(ApplyPracticeBean avObject) {
		super();
		progressName = avObject.getApplyPracticePoi().getPracticeNameStr();
		progressState = avObject.getApplyPracticeStateIntStr();
		list = avObject.getApplyPracticeProgressArray();
		progressTime = avObject.getPracticeCreatedFormat();
	}

	public YzProgressTimelineBean(ApplySponsorBean avObject) {
		super();
		progressName = avObject.getApplySponsorPoi().getSponsorNameStr();
		progressState = avObject.getApplySponsorStateIntStr();
		list = avObject.getApplySponsorProgressArray();
		progressTime = avObject.getSponsorCreatedFormat();
	}
	
	
	
	
	
	
}
