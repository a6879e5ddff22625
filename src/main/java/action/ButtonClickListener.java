/*
 * Reaches the splash activity through the ConfigLoadCallback that created this listener, so the
 * button only acts once the config has loaded and the countdown has been scheduled.
 */
package action;

import android.content.Intent;
import android.view.View;

import com.app.browser.FirstActivity;
import com.app.browser.ConfigLoadCallback;
import com.app.browser.MainActivity;

/** The splash screen's skip button: stops the countdown and opens the main screen. */
public final class ButtonClickListener implements View.OnClickListener {
    private final ConfigLoadCallback owner;

    public ButtonClickListener(ConfigLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FirstActivity activity = owner.owner;
        // Cancelling first stops the countdown from also opening MainActivity after this screen
        // has finished.
        activity.timer.cancel();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
