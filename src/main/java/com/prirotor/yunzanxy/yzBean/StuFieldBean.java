/*
 * Holds an int resource id paired with a name, both set once in the constructor and exposed only
 * through getters.
 */
package com.prirotor.yunzanxy.yzBean;

public class StuFieldBean {

	int fieldResourceIdInt;

	String fieldNameStr;
	
	public StuFieldBean(int fieldResourceIdInt,String fieldNameStr) {
		super();
		this.fieldNameStr = fieldNameStr;
		this.fieldResourceIdInt = fieldResourceIdInt;
	}

	public int getFieldResourceIdInt() {
		return fieldResourceIdInt;
	}

	public String getFieldNameStr() {
		return fieldNameStr;
	}
	
	
}
