/*
 * Tests ReferrerCheckTask, which reads the referrer of a weakly held activity and updates a
 * ReferrerSession. Whether the referrer counts as a new match depends on it differing from the
 * stored one and on the event time falling in a window after the start time. check prepares a
 * session that holds the old referrer and asserts that each run marks the check done.
 */
package com.app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.referrer.ReferrerCheckTask;
import app.referrer.ReferrerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The referrer check on a session. */
@RunWith(RobolectricTestRunner.class)
public class ReferrerCheckTaskTest {
    private static final String OLD = "android-app://com.example.old";

    private static Activity from(String referrer) {
        // An empty referrer is passed through the name extra, and any other referrer is passed as
        // a parsed Uri in EXTRA_REFERRER.
        Intent intent = referrer.isEmpty() ? new Intent().putExtra(Intent.EXTRA_REFERRER_NAME, "")
                : new Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer));
        return Robolectric.buildActivity(Activity.class, intent).create().get();
    }

    private static ReferrerSession check(Activity activity, long start, long event, boolean matchedBefore) {
        ReferrerSession session = new ReferrerSession();
        session.currentReferrer = OLD;
        session.previousReferrer = OLD;
        session.startTime = start;
        session.referrerMatched = matchedBefore;
        new ReferrerCheckTask(session, new WeakReference<>(activity), event).run();
        assertTrue(session.checkDone);
        return session;
    }

    @Test
    public void newReferrerMatchesInsideTheOpenWindow() {
        Activity activity = from("android-app://com.example.new");
        ReferrerSession session = check(activity, 1000, 3500, false);
        assertTrue(session.referrerMatched);
        assertSame(activity.getApplicationContext(), session.appContext);
        assertEquals(3500, session.eventTime);
        // 2500 ms elapsed gives a match, but 0 ms, 5000 ms and a negative gap each clear a
        // previous match. The window therefore opens after the start time and closes before 5000
        // ms.
        assertFalse(check(activity, 1000, 1000, true).referrerMatched);
        assertFalse(check(activity, 1000, 6000, true).referrerMatched);
        assertFalse(check(activity, 3500, 1000, true).referrerMatched);
    }

    @Test
    public void emptyOrSameReferrerLeavesTheMatchAlone() {
        // An empty or unchanged referrer leaves referrerMatched as it was, whether true or false.
        assertTrue(check(from(""), 1000, 3500, true).referrerMatched);
        assertFalse(check(from(""), 1000, 3500, false).referrerMatched);
        assertTrue(check(from(OLD), 1000, 3500, true).referrerMatched);
    }

    @Test
    public void collectedActivityOnlyEndsTheCheck() {
        ReferrerSession session = new ReferrerSession();
        session.referrerMatched = true;
        // With no activity the task only sets checkDone, so an earlier match survives and no
        // context is stored.
        new ReferrerCheckTask(session, new WeakReference<>(null), 3500).run();
        assertTrue(session.checkDone);
        assertTrue(session.referrerMatched);
        assertNull(session.appContext);
    }
}
