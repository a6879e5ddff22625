package app.referrer;

import android.app.Activity;
import android.net.Uri;

public final class ActivityIdentifier {
    private ActivityIdentifier() {
    }

    /** The referrer the activity was started from, as the framework reports it; null when unknown. */
    public static String getReferrerFrom(Activity activity) {
        Uri referrer = activity.getReferrer();
        return referrer == null ? null : referrer.toString();
    }
}
