/*
 * A stand-in for the permission library's permission names (the library is not served).
 */
package com.hjq.permissions;

/**
 * Permission groups asked together.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        /** Reading and writing shared storage. */
        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};

        private Group() {
        }
    }
}
