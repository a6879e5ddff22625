/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class PermissionTools {
    /** ActivityInfo's flag for android:supportsPictureInPicture (not public in the SDK). */
    private static final int FLAG_SUPPORTS_PICTURE_IN_PICTURE = 0x400000;

    private PermissionTools() {
    }

    public static ArrayList<String> asArrayList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean containsPermission(Collection<String> permissions, String permission) {
        for (String item : permissions) {
            if (equalsPermission(item, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean equalsPermission(String first, String second) {
        return first != null && first.equalsIgnoreCase(second);
    }

    public static boolean equalsAnyPermission(String permission, String[] permissions) {
        for (String item : permissions) {
            if (equalsPermission(permission, item)) {
                return true;
            }
        }
        return false;
    }

    /** The app's own manifest as the PackageManager reports it, or null if it cannot be read. */
    public static ManifestInfo getManifestInfo(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        ManifestInfo manifest = new ManifestInfo();
        manifest.application = new ManifestInfo.ApplicationEntry();
        manifest.application.requestLegacyExternalStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && info.applicationInfo.hasRequestedLegacyExternalStorage();
        manifest.usesSdk = new ManifestInfo.UsesSdkEntry();
        manifest.usesSdk.minSdkVersion = info.applicationInfo.minSdkVersion;
        if (info.requestedPermissions != null) {
            for (int i = 0; i < info.requestedPermissions.length; i++) {
                ManifestInfo.PermissionEntry entry = new ManifestInfo.PermissionEntry();
                entry.name = info.requestedPermissions[i];
                entry.flags = info.requestedPermissionsFlags == null ? 0 : info.requestedPermissionsFlags[i];
                manifest.permissions.add(entry);
            }
        }
        if (info.activities != null) {
            for (ActivityInfo activity : info.activities) {
                ManifestInfo.ActivityEntry entry = new ManifestInfo.ActivityEntry();
                entry.supportsPictureInPicture = (activity.flags & FLAG_SUPPORTS_PICTURE_IN_PICTURE) != 0;
                manifest.activities.add(entry);
            }
        }
        if (info.services != null) {
            for (ServiceInfo service : info.services) {
                ManifestInfo.ServiceEntry entry = new ManifestInfo.ServiceEntry();
                entry.permission = service.permission;
                manifest.services.add(entry);
            }
        }
        return manifest;
    }
}
