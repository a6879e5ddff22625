/*
 * Handles the HTTP reply for an app details page. On success it cuts two pieces out of the
 * response text with Utils.substringBetween and loads the first followed by the second into the
 * owning activity's WebView. If any step of that throws, it instead starts an activity through an
 * intent whose data comes from an extra of the activity's launch intent. On failure it only
 * dismisses the shared loading dialog.
 */
package com.app.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import callback.HttpCallback;
import util.Utils;

public final class AppDetailsCallback extends HttpCallback {

    /**
     * The page callback whose activity supplies the WebView and the launch intent; both success
     * paths read through it, so it and its activity must be set.
     */
    public final AppDetailsPageCallback owner;

    public AppDetailsCallback(AppDetailsPageCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    @SuppressLint("")
    public final void onSuccess(int code, Object result) {
        // The cast sits outside the try, so a result that is not a String throws here and the
        // fallback intent is never reached.
        String response = (String) result;
        AppDetailsPageCallback callback = owner;

        try {
            AppDetailsActivity activity = callback.activity;
            WebView webview = activity.binding.webview;
            Context context = activity.context;
            String prefix = Utils.substringBetween(response, decodeString(""), decodeString(""));
            Context context1 = activity.context;
            // Any exception while extracting the pieces or loading the URL falls to the catch
            // below.
            webview.loadUrl(prefix + Utils.substringBetween(response, decodeString(""), decodeString("")));
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to opening the link passed in the intent.
            Uri uri = Uri.parse(String.valueOf(callback.activity.getIntent().getStringExtra(decodeString(""))));
            Intent intent = new Intent();
            intent.setAction(decodeString(""));
            intent.setData(uri);
            callback.activity.startActivity(intent);
        }
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String encoded) {
        try {
            // Each pair of characters becomes one byte: the first one's index in the lookup string
            // gives the high nibble, the second's the low nibble; an odd trailing character is
            // ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The first byte is XORed with 0x12, and each later byte with the previous decoded
            // byte and 38. For raw bytes 0x10, 0x20: 0x10^0x12 = 0x02, then 0x02^0x20^0x26 = 0x04.
            byte key = (byte) 38;
            byte value = (byte) (bytes[0] ^ 0x12);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, including the charset lookup, is printed and yields an empty string.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure() {
        // A network failure starts no fallback intent.
        Utils.loadingDialog.dismiss();
    }
}
