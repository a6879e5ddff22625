/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import java.util.ArrayList;

/** Outcome of a permission request. */
public interface PermissionCallback {
    /** {@code all}: every requested permission was granted. */
    void onGranted(boolean all);

    /** {@code never}: at least one of {@code list} was denied with "don't ask again". */
    void onDenied(ArrayList list, boolean never);
}
