/*
 * Runnable that refreshes a shared ReferrerSession from a weakly held activity and an event time,
 * then checks the activity's referrer against the session's previous and current referrers.
 * referrerMatched becomes true only when the new referrer differs from both, previous equals
 * current, and the event falls strictly between startTime and startTime plus 5000.
 */
package app.referrer;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class ReferrerCheckTask implements Runnable {
    public final ReferrerSession session;
    public final WeakReference activityRef;
    public final long eventTime;

    @Override
    public final void run() {
        // Set before the null check, so the check counts as done even if the activity was already
        // collected.
        this.session.checkDone = true;
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null) {
            session.appContext = activity.getApplicationContext();
            session.activityRef = new WeakReference(activity);
            session.eventTime = this.eventTime;
            String referrerFrom = ActivityIdentifier.getReferrerFrom(activity);
            // An empty referrer, or one equal to currentReferrer, leaves referrerMatched
            // unchanged.
            if (!TextUtils.isEmpty(referrerFrom) && !referrerFrom.equals(session.currentReferrer)) {
                session.referrerMatched = false;
                String previous = session.previousReferrer;
                String current = session.currentReferrer;
                boolean matched = false;
                if (!TextUtils.isEmpty(referrerFrom) && !TextUtils.isEmpty(previous) && !TextUtils.isEmpty(current) && !referrerFrom.equals(previous) && previous.equals(current)) {
                    long diff = session.eventTime - session.startTime;
                    // Example: startTime 1000 and eventTime 3000 give diff 2000, a match; diff 0,
                    // negative, or 5000 and above does not match.
                    if (diff <= 0 || diff >= 5000) {
                        matched = false;
                    } else {
                        matched = true;
                    }
                }
                if (matched) {
                    session.referrerMatched = true;
                }
            }
        }
    }

    public ReferrerCheckTask(ReferrerSession session, WeakReference activityRef, long eventTime) {
        this.session = session;
        this.activityRef = activityRef;
        this.eventTime = eventTime;
    }
}
