package com.prirotor.yunzanxy.yzEventBus;

/**
 * Event carrying the field of study chosen while editing the resume, with its index in the list.
 */
public class YzEvent_UserEditResumeField {

	String fieldName;
	int fieldIndex;

	public YzEvent_UserEditResumeField(String fieldName, int fieldIndex) {
		super();
		this.fieldName = fieldName;
		this.fieldIndex = fieldIndex;
	}

	public String getFieldName() {
		return fieldName;
	}
}
