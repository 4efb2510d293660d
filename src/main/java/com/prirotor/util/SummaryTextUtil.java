package com.prirotor.util;

import java.util.Calendar;

/**
 * Header line of the plan list: today's date.
 */
public class SummaryTextUtil {

    public static String getSummary() {
        Calendar today = Calendar.getInstance();
        return "今天是 " + today.get(Calendar.YEAR) + " 年 " + (today.get(Calendar.MONTH) + 1) + " 月 "
                + today.get(Calendar.DAY_OF_MONTH) + " 日";
    }
}
