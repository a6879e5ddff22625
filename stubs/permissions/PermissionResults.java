/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import java.util.ArrayList;

public final class PermissionResults {
    private PermissionResults() {
    }

    public static void dispatchGranted(ArrayList<String> permissions, boolean all, PermissionCallback callback) {
        callback.onGranted(all);
    }
}
