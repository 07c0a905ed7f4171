/*
 * A stand-in for the permission library's result callback (the library is not served).
 */
package com.hjq.permissions;

import java.util.List;

/**
 * Told the outcome of XXPermissions.request.
 */
public interface OnPermission {

    /**
     * Some or all permissions are granted; all is true when every asked permission is.
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * No asked permission is granted; never is true when the platform will not ask again.
     */
    void noPermission(List<String> denied, boolean never);
}
