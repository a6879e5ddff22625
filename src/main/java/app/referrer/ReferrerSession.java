package app.referrer;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The state of one referrer check, filled in by {@link ReferrerCheckTask}. */
public final class ReferrerSession {
    public boolean checkDone;
    public Context appContext;
    public WeakReference activityRef;
    public long startTime;
    public long eventTime;
    public String currentReferrer;
    public String previousReferrer;
    public boolean referrerMatched;
}
