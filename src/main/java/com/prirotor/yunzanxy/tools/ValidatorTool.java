/*
 * Checks input text against fixed patterns. The phone and SMS-code checks also set an error hint
 * on the given field; the ID-card check only returns the result.
 */
package com.prirotor.yunzanxy.tools;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 输入校验：手机号、短信验证码、身份证号；手机号与验证码不合格时在输入框上显示错误
 */
public class ValidatorTool {
    /**
     * Matches 11 digits that start with 1 followed by 3 to 9.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_SMS_CODE = "^\\d{6}$";
    private static final String REGEX_ID_CARD = "^(\\d{15}|\\d{17}[\\dXx])$";

    public static boolean isMobile(String mobile, MaterialEditText editText) {
        boolean ok = mobile != null && mobile.matches(REGEX_MOBILE);
        if (!ok) {
            editText.setError("请输入正确的手机号");
        }
        return ok;
    }

    public static boolean isSMSCode(String code, MaterialEditText editText) {
        boolean ok = code != null && code.matches(REGEX_SMS_CODE);
        if (!ok) {
            editText.setError("请输入6位短信验证码");
        }
        return ok;
    }

    /**
     * 15位或18位身份证号；18位时校验最后一位校验码
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null || !idCard.matches(REGEX_ID_CARD)) {
            return false;
        }
        if (idCard.length() == 15) {
            return true;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        // The weighted digit sum modulo 11 picks the expected check character; for example, a
        // remainder of 2 expects X. A lower-case x is accepted too.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
