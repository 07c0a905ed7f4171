/*
 * Sets up process-wide state in onCreate: the application instance and one SharedConfig over the
 * "shared_config" preferences file. Both static getters return null until onCreate has run, and
 * all screens share the same store through either accessor.
 */
package com.college.standby.project.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: holds the one stored config that every screen reads and writes.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static SharedConfig sharedConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MODE_PRIVATE keeps the file to this app; apply writes to disk in the background, but
        // reads right after a put already see the new value.
        sharedConfig = new SharedConfig(getSharedPreferences("shared_config", Context.MODE_PRIVATE));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static SharedConfig getSharedConfig() {
        return sharedConfig;
    }

    /**
     * The same store as getSharedConfig, so the splash's agreement flags and links reach login.
     */
    public static SharedConfig getPreferences() {
        return sharedConfig;
    }

    /**
     * Key/value store over SharedPreferences. A missing key reads as "".
     */
    public static class SharedConfig {
        private static final String KEY_TOKEN = "token";
        private final SharedPreferences preferences;

        SharedConfig(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * saveValue and put below both route here, so all three writers share one key space.
         */
        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public String getString(String key) {
            // Example: getToken before any saveToken returns the empty string, not null.
            return preferences.getString(key, "");
        }

        public void saveValue(String key, String value) {
            putString(key, value);
        }

        public String getValue(String key) {
            return getString(key);
        }

        public void put(String key, String value) {
            putString(key, value);
        }

        public void saveToken(String token) {
            putString(KEY_TOKEN, token);
        }

        public String getToken() {
            return getString(KEY_TOKEN);
        }

        public void clear() {
            // Removes every key, the token included.
            preferences.edit().clear().apply();
        }
    }
}
