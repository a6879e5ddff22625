/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"): its static settings. Written from the calls in MainActivity.
 */
package permissions;

public final class PermissionSettings {
    /** The interceptor that sends requests; created on first use. */
    public static RequestInterceptor interceptor;
    /** Whether requests are checked against the manifest (debuggable builds); decided on first use. */
    public static Boolean debugMode;

    private PermissionSettings() {
    }
}
