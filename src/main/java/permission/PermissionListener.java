/*
 * Callback pair for one permission request; PermissionUtils calls both methods for the same
 * request when some permissions are granted and others denied.
 */
package permission;

import java.util.List;

/**
 * The answer to a permission request: the permissions granted (all: every one asked for), or the
 * ones denied (never: the user chose not to be asked again for at least one of them).
 */
public interface PermissionListener {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
