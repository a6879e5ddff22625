package action;

import android.content.Intent;
import android.view.View;

import com.app.browser.FirstActivity;
import com.app.browser.FirstActivity$1;
import com.app.browser.MainActivity;

/** The splash screen's skip button: stops the countdown and opens the main screen. */
public final class ButtonClickListener implements View.OnClickListener {
    private final FirstActivity$1 owner;

    public ButtonClickListener(int id, FirstActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FirstActivity activity = owner.owner;
        activity.timer.cancel();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
