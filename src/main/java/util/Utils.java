package util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.app.browser.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class Utils {
    /** The loading dialog last shown by {@link #showLoading}; the request callbacks dismiss it. */
    public static AlertDialog loadingDialog;

    private Utils() {
    }

    /**
     * The text after the first {@code left} up to the next {@code right}; an empty {@code right}
     * means up to the end. Null when {@code left} or {@code right} is not found.
     */
    public static String substringBetween(String text, String left, String right) {
        int start = text.indexOf(left);
        if (start < 0) {
            return null;
        }
        start += left.length();
        if (right.isEmpty()) {
            return text.substring(start);
        }
        int end = text.indexOf(right, start);
        return end < 0 ? null : text.substring(start, end);
    }

    /** Shows the loading animation in a small dialog that only the code closes. */
    public static void showLoading(Activity activity) {
        loadingDialog = new MaterialAlertDialogBuilder(activity).create();
        loadingDialog.setView(View.inflate(activity, R.layout.lottie_popup, null));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.width = (activity.getResources().getDisplayMetrics().widthPixels / 5) * 3;
        lp.height = (activity.getResources().getDisplayMetrics().widthPixels / 5) * 3;
        lp.dimAmount = 0.6f;
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.getWindow().setWindowAnimations(R.style.AnimationPoptipWindow);
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decode(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 45;
            byte value = (byte) (bytes[0] ^ 0x1b);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
