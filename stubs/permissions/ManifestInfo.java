/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import android.content.pm.PackageInfo;

import java.util.ArrayList;

/** What the app's manifest declares, as far as permission requests depend on it. */
public final class ManifestInfo {
    public ApplicationEntry application;
    public UsesSdkEntry usesSdk;
    public final ArrayList<PermissionEntry> permissions = new ArrayList<>();
    public final ArrayList<ActivityEntry> activities = new ArrayList<>();
    public final ArrayList<ServiceEntry> services = new ArrayList<>();

    public static final class ApplicationEntry {
        public boolean requestLegacyExternalStorage;
    }

    public static final class UsesSdkEntry {
        public int minSdkVersion;
    }

    public static final class PermissionEntry {
        public static final int NEVER_FOR_LOCATION = PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION;
        public String name;
        public int flags;
        /** The PackageManager does not report android:maxSdkVersion, so none is assumed. */
        public int maxSdkVersion = Integer.MAX_VALUE;
    }

    public static final class ActivityEntry {
        public boolean supportsPictureInPicture;
    }

    public static final class ServiceEntry {
        public String permission;
    }
}
