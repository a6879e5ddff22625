/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import java.util.Arrays;
import java.util.Collection;

public final class PermissionVersions {
    /** Permissions granted on a settings page rather than through the request dialog. */
    public static final Collection<String> SPECIAL_PERMISSIONS = Arrays.asList(PermissionNames.MANAGE_EXTERNAL_STORAGE,
            PermissionNames.NOTIFICATION_SERVICE, PermissionNames.BIND_NOTIFICATION_LISTENER_SERVICE,
            PermissionNames.PICTURE_IN_PICTURE);

    private PermissionVersions() {
    }

    /** The Android version that introduced a permission; 23 (run-time permissions) for the older ones. */
    public static int getIntroducedSdk(String permission) {
        switch (permission) {
            case PermissionNames.READ_MEDIA_VISUAL_USER_SELECTED:
                return 34;
            case PermissionNames.READ_MEDIA_IMAGES:
            case PermissionNames.READ_MEDIA_VIDEO:
            case PermissionNames.READ_MEDIA_AUDIO:
            case PermissionNames.POST_NOTIFICATIONS:
            case PermissionNames.NEARBY_WIFI_DEVICES:
            case PermissionNames.BODY_SENSORS_BACKGROUND:
                return 33;
            case PermissionNames.BLUETOOTH_SCAN:
            case PermissionNames.BLUETOOTH_CONNECT:
            case PermissionNames.BLUETOOTH_ADVERTISE:
                return 31;
            case PermissionNames.MANAGE_EXTERNAL_STORAGE:
                return 30;
            case PermissionNames.ACCESS_BACKGROUND_LOCATION:
            case PermissionNames.ACCESS_MEDIA_LOCATION:
            case PermissionNames.ACTIVITY_RECOGNITION:
                return 29;
            case PermissionNames.READ_PHONE_NUMBERS:
                return 26;
            default:
                return 23;
        }
    }
}
