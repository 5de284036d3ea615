package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' (com.hjq.permissions, not served) request callback: the members the
 * app calls.
 */
public interface OnPermissionCallback {

    /** Some or all of the asked permissions are granted; all tells which. */
    void onGranted(List<String> permissions, boolean all);

    /** These permissions were refused; never: refused for good (only the settings page helps). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
