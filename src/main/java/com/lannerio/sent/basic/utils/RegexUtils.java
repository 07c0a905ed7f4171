package com.lannerio.sent.basic.utils;

import java.util.regex.Pattern;

/**
 * Regular-expression checks.
 */
public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for 11 digits starting with 13 to 19; null and other input give false.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
