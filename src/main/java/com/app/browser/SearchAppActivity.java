/*
 * Runs an app search in three steps. When the keyboard's search action fires with non-empty text,
 * it shows a single-choice dialog of sources taken from FirstActivity.lanzou. Confirming a source
 * stores its URL in url and sends a GET to it. The returned page yields a value that is posted,
 * together with the search text, to an address built from parts of url. SearchAppLoadCallback then
 * parses the result into map and listmap and fills the list. initActivity must run first, because
 * it configures the bars, the back button and the card corners, and then attaches the search
 * listener through initData.
 */
package com.app.browser;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.databinding.ActivitySearchAppBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import callback.HttpCallback;
import http.HttpRequest;
import util.Utils;
import utils.DisplayUtils;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    /**
     * Written in onItemChosen before the GET is queued, and read inside that request's callback to
     * build the POST address, so it always holds the most recently chosen source.
     */
    public String url;
    /**
     * Package-private so that SearchAppLoadCallback, in the same package, can replace it with the
     * parsed response.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Replaced, not appended to, by each search result. SearchAppLoadCallback also hands it to a
     * new adapter.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    private void onItemChosen(DialogInterface dialog, int which) {
        // The dialog preselects position 0, so a position is normally checked. It is -1 only if
        // nothing is checked, and then nothing is requested.
        int selectedIdx = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (selectedIdx != -1) {
            // The dialog labels were built from FirstActivity.lanzou in the same order, so the
            // checked position indexes that list directly.
            String selectedUrl = String.valueOf(FirstActivity.lanzou.get(selectedIdx).get(stringDecrypt("", 122)));
            url = selectedUrl;
            // The loading dialog shown here is dismissed by SearchAppLoadCallback when the POST
            // finishes.
            Utils.showLoading(this);
            HttpRequest getRequest = new HttpRequest();
            getRequest.url = selectedUrl;
            String firstHeaderName = stringDecrypt("", 122);
            // Sends the system WebView's default user-agent string with the GET.
            getRequest.addHeader(firstHeaderName, WebSettings.getDefaultUserAgent(this.context));
            String secondHeaderName = stringDecrypt("", 122);
            String secondHeaderValue = stringDecrypt("", 122);
            getRequest.addHeader(secondHeaderName, secondHeaderValue);
            SearchAppActivity activity = this;
            getRequest.build().enqueue(new HttpCallback() {
                // Decodes a hex string obfuscated with a chained XOR.
                public static String decodeText(String paramString) {
                    try {
                        int length = (paramString.length()) / 2;
                        char[] charArray = paramString.toCharArray();
                        byte[] bArray = new byte[length];
                        for (int i = 0; i < length; i++) {
                            bArray[i] = (byte) ((("".indexOf(charArray[i * 2])) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                        }
                        // The first byte uses the fixed key 77. Each later byte is combined with
                        // the already-decoded previous byte and 105, so the bytes must be
                        // processed in order. Any exception yields an empty string.
                        bArray[0] = (byte) (bArray[0] ^ 77);
                        for (int j = 1; j < length; j++) {
                            bArray[j] = (byte) ((bArray[j] ^ bArray[j - 1]) ^ 105);
                        }
                        return new String(bArray, "");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess(int i, Object obj) {
                    String s = (String) obj;
                    try {
                        // Cuts the text lying between two markers out of the fetched page. The
                        // next steps read a further value from this slice.
                        String decodedHtml = Utils.substringBetween(s, decodeText(""), decodeText(""));
                        HttpRequest postRequest = new HttpRequest();
                        // The POST address is a fixed prefix, then the piece of the chosen source
                        // URL between two markers, then a fixed suffix.
                        postRequest.url = decodeText("") + Utils.substringBetween(activity.url, decodeText(""), decodeText("")) + decodeText("");
                        postRequest.addParam(decodeText(""), Utils.substringBetween(decodedHtml, decodeText(""), decodeText("")));
                        // The query is read from the search field at response time, not at the
                        // time of the click.
                        postRequest.addParam(decodeText(""), String.valueOf(activity.binding.searchText.getText()));
                        postRequest.addHeader(decodeText(""), decodeText(""));
                        postRequest.addHeader(decodeText(""), decodeText(""));
                        postRequest.addHeader(decodeText(""), WebSettings.getDefaultUserAgent(activity.context));
                        postRequest.addHeader(decodeText(""), decodeText(""));
                        postRequest.addHeader(decodeText(""), decodeText(""));
                        postRequest.addHeader(decodeText(""), decodeText(""));
                        // selectedIdx travels with the callback so that clicks on result items
                        // know which source produced them.
                        postRequest.build().enqueue(new SearchAppLoadCallback(activity, selectedIdx));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    private void initData() {
        this.binding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int key, KeyEvent event) {
                // Only the search action is handled. True is returned for it even when the text is
                // empty, and false lets other actions fall through to default handling.
                if (key == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(String.valueOf(SearchAppActivity.this.binding.searchText.getText()))) {
                        // The service is looked up by a name from stringDecrypt and cast to
                        // InputMethodManager. The keyboard is hidden only while input is active.
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 122));
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // Builds one label per source in list order, which keeps dialog positions
                        // aligned with FirstActivity.lanzou indexes.
                        String[] src = new String[FirstActivity.lanzou.size()];
                        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                            src[i] = String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 122)));
                        }
                        // The positive button goes through the static onPositiveClick to
                        // onItemChosen. The negative button has no listener and only closes the
                        // dialog. The single-choice list has no listener, so the selection is read
                        // only on confirm.
                        AlertDialog choiceDialog = new MaterialAlertDialogBuilder(SearchAppActivity.this.context).setPositiveButton(stringDecrypt("", 122), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i2) {
                                SearchAppActivity.onPositiveClick(SearchAppActivity.this, dialogInterface, i2);
                            }
                        }).setNegativeButton(stringDecrypt("", 122), null).setSingleChoiceItems(src, 0, null).create();
                        choiceDialog.setTitle(stringDecrypt("", 122));
                        choiceDialog.show();
                        WindowManager.LayoutParams params = choiceDialog.getWindow().getAttributes();
                        // Integer division makes the dialog nine tenths of the screen width,
                        // rounded down to a multiple of nine. For example, 1080 px gives 108 * 9 =
                        // 972, and so does 1085.
                        params.width = (SearchAppActivity.this.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                        choiceDialog.getWindow().setAttributes(params);
                        choiceDialog.getWindow().setWindowAnimations(R.style.AnimationPoptipWindow);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar config = ImmersionBar.with(this);
        config.transparentStatusBar();
        config.navigationBarColor(R.color.bar_color);
        config.fitsSystemWindows(true);
        config.statusBarDarkFont(false);
        // Dark navigation icons are chosen unless uiMode equals exactly UI_MODE_NIGHT_YES |
        // UI_MODE_TYPE_NORMAL (0x20 | 0x01 = 0x21). Because the whole uiMode is compared, night
        // mode on any other device type still gets dark icons.
        config.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        config.init();
        this.binding.back.setOnClickListener(v -> SearchAppActivity.onBackClick(this, v));
        DisplayUtils.setRoundedCorners(this.context, this.binding.cardOne, 18, 18, 0, 0);
        DisplayUtils.setRoundedCorners(this.context, this.binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    // Decodes a hex string obfuscated with a chained XOR keyed by arg.
    public static String stringDecrypt(String param, int arg) {
        try {
            // Two hex characters make each output byte, and an odd trailing character is ignored.
            int len = (param.length()) / 2;
            char[] arr = param.toCharArray();
            byte[] res = new byte[len];
            for (int i = 0; i < len; i++) {
                // The array starts zeroed, so += stores the parsed byte just as plain assignment
                // would.
                res[i] += (byte) ((("".indexOf(arr[i * 2])) << 4) | "".indexOf(arr[(i * 2) + 1]));
            }
            
            int b1 = 75;
            int b2 = arg;
            // The chaining key depends on arg; with 122, as every call in this file passes, 75 ^
            // 122 = 49. The first byte uses the fixed 116 regardless of arg.
            int b3 = b1 ^ b2;
            byte b = (byte) (res[0] ^ 116);
            res[0] = b;
            
            for (int i = 1; i < len; i += 1) {
                // b holds the previously decoded byte, so every byte depends on all earlier ones.
                b = (byte) (b ^ res[i] ^ b3);
                res[i] = b;
            }
            return new String(res, "");
        } catch (Exception ex) {
              ex.printStackTrace();
          }
          // Reached only after an exception; the stack trace is printed and an empty string is
          // returned.
          return "";
    }

    /**
     * Static entry point that forwards the back button's lambda to the private onBackPress.
     */
    public static void onBackClick(SearchAppActivity activity, View view) {
          activity.onBackPress(view);
    }

    /**
     * Static entry point used by the dialog's positive button to reach the private onItemChosen.
     */
    public static void onPositiveClick(SearchAppActivity activity, DialogInterface dialog, int which) {
          activity.onItemChosen(dialog, which);
    }
}
