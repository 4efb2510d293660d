/*
 * Builds the upper-case first-letter string of a text, one character at a time. City characters
 * with a fixed reading come from a lookup string, other Chinese characters from pinyin4j's first
 * reading, and anything else is upper-cased.
 */
package com.prirotor.yunzanxy.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音首字母（大写），如"北京"得到"BJ"；非汉字原样保留
 */
public class PingYinUtil {
    /** 多音字在城市名中的读音（长春、长沙，重庆，厦门）：pinyin4j 先给出的是 zhang、zhong、sha */
    private static final String PLACE_READINGS = "长C重C厦X";

    public static String getFirstSpell(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            // Each special character is followed by its letter, so '长' found at index 0 yields the
            // letter at index 1, 'C'.
            int place = PLACE_READINGS.indexOf(c);
            if (place >= 0) {
                spell.append(PLACE_READINGS.charAt(place + 1));
                continue;
            }
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // pinyin4j gives null for non-Chinese characters, so "a1" becomes "A1". For other
            // characters with several readings, only the first one counts.
            spell.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : Character.toUpperCase(c));
        }
        return spell.toString();
    }
}
