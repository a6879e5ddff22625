/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import java.util.ArrayList;

public final class ManifestChecker {
    private ManifestChecker() {
    }

    /**
     * Throws unless {@code permission} is declared in the manifest for every Android version up to
     * {@code maxSdkVersion}.
     */
    public static void checkPermission(ArrayList manifestPermissions, String permission, int maxSdkVersion) {
        for (Object item : manifestPermissions) {
            ManifestInfo.PermissionEntry entry = (ManifestInfo.PermissionEntry) item;
            if (PermissionTools.equalsPermission(entry.name, permission)) {
                if (entry.maxSdkVersion < maxSdkVersion) {
                    throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\""
                            + permission + "\" android:maxSdkVersion=\"" + entry.maxSdkVersion
                            + "\" /> does not meet the requirements, the minimum requirement for maxSdkVersion is " + maxSdkVersion);
                }
                return;
            }
        }
        throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\""
                + permission + "\" />");
    }
}
