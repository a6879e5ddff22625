/*
 * Created by ConfigLoadCallback after FirstActivity.config is filled, and reads the link from that
 * shared static map at click time, so the target follows whatever config is current.
 */
package action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.browser.FirstActivity;
import com.app.browser.ConfigLoadCallback;

/** The splash picture: opens the link that the config gives for it. */
public final class ImageClickListener implements View.OnClickListener {
    private final ConfigLoadCallback owner;

    public ImageClickListener(ConfigLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The action and the config key both come from FirstActivity.stringDecrypt; String.valueOf
        // turns a missing key into the text "null" instead of throwing before Uri.parse.
        intent.setAction(FirstActivity.stringDecrypt("", 12));
        intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 12)))));
        owner.owner.startActivity(intent);
    }
}
