/*
 * File system helpers for this app: recursive copy and delete, a test of whether one path lies
 * inside another, and builders for cache and files directories. The cache path builders choose the
 * external storage root plus appDirName when external storage is mounted, or the app's internal
 * cache directory otherwise. They then append the given names, create any missing directories and
 * return the absolute path.
 */
package com.college.standby.project.utils;

import android.os.Environment;

import com.college.standby.project.base.BaseApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static final String appDirName = "theparty";
    public static final String cacheJsonDirName = "cachejson";
    public static final String cacheTampImgDirName = "cachetampImg";
    public static final String downloadDirName = "downfile";
    public static final String runtimeTimestampDirName = "runtimetamp";

    /**
     * Creates the target directory when it is missing, then copies files and recurses into
     * subdirectories depth first, keeping the same names under the target.
     */
    public static void copyDirectory(String sourcePath, String targetPath) throws IOException {
        File file = new File(targetPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        for (File child : new File(sourcePath).listFiles()) {
            if (child.isFile()) {
                copyFile(child, new File(new File(targetPath).getAbsoluteFile() + File.separator + child.getName()));
            }
            if (child.isDirectory()) {
                copyDirectory(sourcePath + File.separator + child.getName(), targetPath + File.separator + child.getName());
            }
        }
    }

    /**
     * Copies in 6144-byte chunks through buffered streams and flushes the output before closing.
     * FileOutputStream truncates an existing target, so its old content is replaced.
     */
    public static void copyFile(File source, File target) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(source);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
        FileOutputStream fileOutputStream = new FileOutputStream(target);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        byte[] buffer = new byte[6144];
        while (true) {
            int read = bufferedInputStream.read(buffer);
            if (read != -1) {
                bufferedOutputStream.write(buffer, 0, read);
            } else {
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                bufferedInputStream.close();
                fileOutputStream.close();
                fileInputStream.close();
                return;
            }
        }
    }

    /**
     * File.delete fails on a non-empty directory, so children are removed first. Only the result
     * for the top entry is returned; null or a missing path gives false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Files and empty directories are removed in one step.
        if ((file != null && file.isFile()) || file.list().length == 0) {
            return file.delete();
        }
        // Each child is emptied by recursion before its own delete, so the parent is empty by the
        // time it is deleted.
        for (File child : file.listFiles()) {
            deleteRecursively(child);
            child.delete();
        }
        return file.delete();
    }

    /**
     * Lives under the app's internal files dir and is created when missing; the File is returned
     * whether or not mkdirs succeeds.
     */
    public static File getOrCreateFilesDir(String dirName) {
        File file = new File(BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + dirName);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The internal fallback puts dirName directly under the cache dir with no "theparty" level, unlike
     * getAppCacheDir.
     */
    public static String getCacheSubDir(String dirName) {
        StringBuilder sb = new StringBuilder();
        // External layout is root, then appDirName, then dirName, giving for example
        // <root>/theparty/cachejson for cacheJsonDirName.
        if (isExternalStorageMounted()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append(appDirName);
            sb.append(File.separator);
            sb.append(dirName);
        } else {
            sb.append(BaseApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath());
            sb.append(File.separator);
            sb.append(dirName);
        }
        File file = new File(sb.toString());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Same base as getCacheSubDir, with subDirName nested below it.
     */
    public static String getCacheSubDirPair(String dirName, String subDirName) {
        StringBuilder sb = new StringBuilder();
        if (isExternalStorageMounted()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append(appDirName);
            sb.append(File.separator);
            sb.append(dirName);
        } else {
            sb.append(BaseApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath());
            sb.append(File.separator);
            sb.append(dirName);
        }
        // subDirName is appended after either base, so both branches nest it in the same way.
        sb.append(File.separator);
        sb.append(subDirName);
        File file = new File(sb.toString());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Same base as getCacheSubDir, with subDirName and childDirName nested below it.
     */
    public static String getCacheSubDirTriple(String dirName, String subDirName, String childDirName) {
        StringBuilder sb = new StringBuilder();
        if (isExternalStorageMounted()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append(appDirName);
            sb.append(File.separator);
            sb.append(dirName);
        } else {
            sb.append(BaseApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath());
            sb.append(File.separator);
            sb.append(dirName);
        }
        sb.append(File.separator);
        sb.append(subDirName);
        sb.append(File.separator);
        sb.append(childDirName);
        File file = new File(sb.toString());
        // isDirectory alone is checked here; it is also false for a missing path, so this has the
        // same effect as the checks in the sibling methods.
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Both branches end in appDirName, placed either under the external root or under the internal
     * cache dir.
     */
    public static String getAppCacheDir() {
        StringBuilder sb = new StringBuilder();
        if (isExternalStorageMounted()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(File.separator);
            sb.append(appDirName);
        } else {
            sb.append(BaseApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath());
            sb.append(File.separator);
            sb.append(appDirName);
        }
        File file = new File(sb.toString());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Only MEDIA_MOUNTED counts, so read-only media falls back to the internal cache dir.
     */
    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Different entries that share a parent give false. Otherwise the result is true when child's
     * path is parent's path or lies below it ("/a/bc" is not below "/a/b").
     */
    public static boolean isChildOf(File parent, File child) {
        if (parent == null || child == null) {
            return false;
        }
        File parentFile = parent.getParentFile();
        File parentFile2 = child.getParentFile();
        // For example, parent /a/b and child /a/c share the parent /a and give false here.
        if (!child.getAbsolutePath().equals(parent.getAbsolutePath()) && parentFile.getAbsolutePath().equals(parentFile2.getAbsolutePath())) {
            return false;
        }
        if ((child.getAbsolutePath() + File.separator).indexOf(parent.getAbsolutePath() + File.separator) == 0) {
            return true;
        }
        return false;
    }
}
