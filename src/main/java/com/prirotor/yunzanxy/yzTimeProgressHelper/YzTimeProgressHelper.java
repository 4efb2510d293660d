/*
 * Builds and slices progress strings made of a yyyy-MM-dd HH:mm:ss timestamp, one space, then an
 * action text. generateTimeProgress writes that form with the current time, and the other methods
 * rely on it through fixed character offsets: 19 for the full timestamp, 16 without seconds, 13
 * without minutes, 10 for the date alone.
 */
package com.prirotor.yunzanxy.yzTimeProgressHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间
 */

public class YzTimeProgressHelper {

    public static SimpleDateFormat simpleDateFormat_total = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat simpleDateFormat_nosecond= new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 进度生成逻辑：系统时间加上空格加上当前的动作
     */

    public static String generateTimeProgress(String progressStr){
        Date date = new Date();
        return simpleDateFormat_total.format(date)+" "+progressStr;
    }

    /**
     * 进度，去时间
     */

    public static String generateProgressWithoutTime(String progressStr){
        int len=progressStr.length();
        // Offset 20 skips the 19 timestamp characters and the separating space, leaving only the
        // action; a string shorter than 20 characters throws StringIndexOutOfBoundsException.
        progressStr=progressStr.substring(20,len);
        return progressStr;
    }
    /**
     * 进度，去时间到分钟
     */

    public static String generateProgressWithoutTime_noSecond(String progressStr){
        int len=progressStr.length();
        // 16 is the length of yyyy-MM-dd HH:mm, so only that prefix is dropped and no separator
        // space is skipped.
        progressStr=progressStr.substring(16,len);
        return progressStr;
    }
    /**
     * 进度，去日期
     */

    public static String generateProgressWithoutTime_noDaytime(String progressStr){
        int len=progressStr.length();
        // 10 is the length of yyyy-MM-dd, so the space and time of day stay at the front of the
        // result.
        progressStr=progressStr.substring(10,len);
        return progressStr;
    }


    /**
     * 根据字符串解析日期，失败时返回null
     */

    public static Date generateDate_FromProgress(String timeStr) {

        Date date = null;

        try {
            // parse reads the timestamp from the start and ignores trailing text, so a whole
            // progress string yields its time.
            date = simpleDateFormat_total.parse(timeStr);
        } catch (ParseException e) {
            ;
        }
        return date;
    }
    /**
     * 根据字符串提取日期全部
     */

    public static String generateDateStr_FromProgress(String timeStr){
        // 19 characters are exactly yyyy-MM-dd HH:mm:ss.
        return timeStr.substring(0,19);
    }
    /**
     * 根据字符串提取日期部分
     */

    public static String generateDateStr_nosecond_FromProgress(String timeStr){
        // 16 characters keep yyyy-MM-dd HH:mm.
        return timeStr.substring(0,16);
    }
    /**
     * 根据字符串提取日期部分
     */

    public static String generateDateStr_nomin_FromProgress(String timeStr){
        // 13 characters keep yyyy-MM-dd HH, cutting off the minutes.
        return timeStr.substring(0,13);
    }
}
