/*
 * Stand-in: the static settings of the relocated permission-request library (see stubs/permissions),
 * under the obfuscated name the app uses; not a kotlinx class.
 */
package kotlinx.coroutines.internal;

import permissions.RequestInterceptor;

public final class u628ufe99u630u646_2 {
    /** The interceptor that sends requests; created on first use. */
    public static RequestInterceptor ﻝفﻱه;
    /** Whether requests are checked against the manifest (debuggable builds); decided on first use. */
    public static Boolean ﺵبهﺩ;

    private u628ufe99u630u646_2() {
    }
}
