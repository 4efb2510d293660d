/*
 * Checks whether an EditText holds no text. isNull and isFull name the true and false results.
 */
package com.prirotor.yunzanxy.tools;

import android.widget.EditText;

public class EvNullJudgeTools {
	public static final boolean isNull=true;
	public static final boolean isFull=false;

	public static boolean judgeEtNull(EditText et){
		return et.getText().toString()==null|| et.getText().length()==0||et.getText().toString().equals("");
	}

}
