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
        // Marked done before the activity lookup, so a collected activity still ends the check,
        // with the session left untouched.
        this.session.checkDone = true;
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null) {
            ReferrerSession referrerSession = this.session;
            long j = this.eventTime;
            referrerSession.appContext = activity.getApplicationContext();
            referrerSession.activityRef = new WeakReference(activity);
            referrerSession.eventTime = j;
            String referrerFrom = ActivityIdentifier.getReferrerFrom(activity);
            String str = referrerSession.currentReferrer;
            // An empty referrer, or one equal to the current referrer, leaves referrerMatched as
            // it was.
            if (!TextUtils.isEmpty(referrerFrom) ? !referrerFrom.equals(str) : false) {
                referrerSession.referrerMatched = false;
                String str2 = referrerSession.previousReferrer;
                String str3 = referrerSession.currentReferrer;
                long j2 = referrerSession.startTime;
                long j3 = referrerSession.eventTime;
                boolean z = false;
                if (!TextUtils.isEmpty(referrerFrom) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3) && !referrerFrom.equals(str2) && str2.equals(str3)) {
                    long diff = j3 - j2;
                    // The window is open at both ends. Start 1000 and event 3500 give 2500, which
                    // matches; a gap of 0, 5000 or a negative gap does not.
                    if (diff <= 0 || diff >= 5000) {
                        z = false;
                    } else {
                        z = true;
                    }
                }
                if (z) {
                    referrerSession.referrerMatched = true;
                }
            }
        }
    }

    public ReferrerCheckTask(ReferrerSession referrerSession, WeakReference weakReference, long j) {
        this.session = referrerSession;
        this.activityRef = weakReference;
        this.eventTime = j;
    }
}
