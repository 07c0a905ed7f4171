package com.lannerio.sent.basic.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: the params joined in key order, then hashed.
 */
public class SignUtils {

    /**
     * "key=value" pairs sorted by key and joined with "&", e.g. {b=2, a=1} gives "a=1&b=2".
     */
    public static String joinParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /**
     * The upper-case hex MD5 of the joined string.
     */
    public static String sign(String joined) {
        return HashUtils.md5(joined).toUpperCase();
    }
}
