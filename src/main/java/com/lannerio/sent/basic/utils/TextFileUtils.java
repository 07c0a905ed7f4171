package com.lannerio.sent.basic.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * UTF-8 text files.
 */
public class TextFileUtils {

    /**
     * Replaces the file's content; returns false when it cannot be written.
     */
    public static boolean writeText(String content, String path) {
        try {
            Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file's content, or null when it is missing or unreadable.
     */
    public static String readText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
