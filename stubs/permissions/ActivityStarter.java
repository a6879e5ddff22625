/*
 * Stand-in for a permission-request library that no registry serves (the app uses it relocated to
 * the package "permissions"). Written from the calls in MainActivity.
 */
package permissions;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void startForResult(ActivityDelegate delegate, Intent intent, int requestCode) {
        delegate.activity.startActivityForResult(intent, requestCode);
    }

    /** The activity that starts the page and gets its result. */
    public static final class ActivityDelegate {
        final Activity activity;

        public ActivityDelegate(Activity activity) {
            this.activity = activity;
        }
    }
}
