package com.lannerio.sent.basic.utils;

/**
 * Input checks.
 */
public class CheckUtils {

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19, e.g. 13812345678.
     */
    public static boolean isPhoneNumber(String phone) {
        return RegexUtils.isMobile(phone);
    }
}
