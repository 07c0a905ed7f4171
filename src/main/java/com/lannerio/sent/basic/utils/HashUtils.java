/*
 * hashPrefix builds on md5, which hex-encodes the digest of the text's UTF-8 bytes.
 */
package com.lannerio.sent.basic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hashing.
 */
public class HashUtils {

    /**
     * The first len characters (at most 32) of the lower-case hex MD5 of key.
     */
    public static String hashPrefix(String key, int len) {
        String hex = md5(key);
        // MD5 gives 32 hex characters, so a len above 32 returns all of them; a negative len
        // throws.
        return hex.substring(0, Math.min(len, hex.length()));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps signed bytes to 0..255, so -1 prints as ff. %02x keeps
                // the leading zero, e.g. 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
