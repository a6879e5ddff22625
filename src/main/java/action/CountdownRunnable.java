package action;

import android.content.Intent;

import com.app.browser.FirstActivity;
import com.app.browser.MainActivity;

/** One second of the splash countdown: shows the seconds left and opens the main screen at 0. */
public final class CountdownRunnable implements Runnable {
    private final FirstActivity activity;

    public CountdownRunnable(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.duration--;
        activity.binding.materialbutton1.setText(FirstActivity.stringDecrypt("", 12) + activity.duration);
        if (activity.duration <= 0) {
            activity.timer.cancel();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
