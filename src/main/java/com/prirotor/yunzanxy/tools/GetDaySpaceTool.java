/*
 * Buckets the whole-day gap between two dates into timeline periods, either as a display label or
 * as a numeric id from 1 to 5.
 */
package com.prirotor.yunzanxy.tools;

import java.util.Date;

/**
 *	这个类用于获取两个日历之间的相隔天数
 */

public class GetDaySpaceTool {
	public static int getDaySpace(Date begin,Date end){
		// Integer division truncates toward zero, so a gap of 3.9 days gives 3. If end is later
		// than begin, the result is negative.
		Long betweenDate = (begin.getTime() - end.getTime())/(24*60*60*1000);//date的毫秒数先算差值，再换成天
		return betweenDate.intValue();
	}

	public static final String DAY_SPACE_THREE_DAY="三天之内";
	public static final String DAY_SPACE_SAME_WEEK="一周之内";
	public static final String DAY_SPACE_HALF_MONTH="十五天之内";
	public static final String DAY_SPACE_WHOLE_MONTH="一个月之内";
	public static final String DAY_SPACE_OLDER="更早以前";


	//构造一系列的工具，去获取一系列time line上的 时期 列表的 时期参数
	public static String getDaySpaceTagDayTag(Date begin,Date end){
		int day_space=getDaySpace(begin,end);
		// A negative gap matches no range and yields an empty string.
		if (day_space>=0&&day_space<=3)
			return DAY_SPACE_THREE_DAY;
		else if (day_space>3&&day_space<=7)
			return DAY_SPACE_SAME_WEEK;
		else if (day_space>7&&day_space<=15)
			return DAY_SPACE_HALF_MONTH;
		else if(day_space>15&&day_space<=30)
			return DAY_SPACE_WHOLE_MONTH;
		else if(day_space>30)
			return DAY_SPACE_OLDER;
		return "";
	}

	public static long getDaySpaceTagID(Date begin,Date end){
		int day_space=getDaySpace(begin,end);
		// Unlike the label method, a negative gap falls into id 1 here. Example: a 10-day gap
		// passes the checks for 3 and 7 and stops at 15, giving id 3.
		if (day_space<=3)
			return 1;
		else if (day_space<=7)
			return 2;
		else if (day_space<=15)
			return 3;
		else if(day_space<=30)
			return 4;
		else
			return 5;
	}

}
