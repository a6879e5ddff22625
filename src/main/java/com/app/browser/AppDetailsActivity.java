/*
 * Shows the details of one item passed in through intent extras: its text fields, an icon, a
 * description scraped from a fetched web page, and a few related entries picked at random from a
 * JSON list that also arrives as an extra. The download button opens a three-button dialog. Its
 * confirm path fetches a page, builds a second URL from a fragment of it and requests that URL.
 * Separately, the WebView's download listener queues any download it receives with Aria and opens
 * DownActivity. Tapping a related entry starts a new instance of this activity and passes the same
 * JSON list along, so each screen picks its own related entries.
 */
package com.app.browser;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lsjcnzml.adapter.AppListAdapter;
import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.HttpCallback;
import com.google.gson.Gson;
import http.HttpRequest;
import com.google.gson.reflect.TypeToken;
import text.TextUtil;
import utils.DisplayUtils;
import utils.FileUtils;
import util.Utils;

/**
 * Screen bound to ActivityAppDetailsBinding; BaseActivity supplies `binding` and `context` and
 * calls initActivity for setup.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    /**
     * Full entry list parsed from the JSON extra in initActivity; it is serialized again unchanged
     * when a related entry is opened.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Related entries shown in binding.rv, built from `list`; openRelatedItem indexes it by
     * adapter position, so its order must match the adapter's.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Last URL the WebView handed to the download listener.
     */
    private String url;

    /**
     * Fills the static header from extras, then requests a page and fills the info section from
     * its response.
     */
    private void initData() {
        binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 25)));
        binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 25)));
        binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 25)));

        // override(Integer.MIN_VALUE, Integer.MIN_VALUE) matches Glide's Target.SIZE_ORIGINAL, so
        // the icon is decoded at full size before centerCrop; the cross-fade runs for 300 ms.
        Glide.with(context).load(getIntent().getStringExtra(stringDecrypt("", 25))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
        HttpRequest request = new HttpRequest();
        request.url = getIntent().getStringExtra(stringDecrypt("", 25));
        request.addHeader(stringDecrypt("", 25), WebSettings.getDefaultUserAgent(context));
        // Both callbacks are assumed to arrive on the main thread, since onSuccess touches views
        // directly; onFailure does nothing, so the info views keep their layout defaults.
        request.build().enqueue(new HttpCallback() {
            @Override
            @SuppressLint("")
            public final void onSuccess(int code, Object result) {
                String s = (String) result;
                // Registers an AutoTransition before the text and image change, so the layout
                // change they cause is animated rather than jumping.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    // The description is only extracted when the page contains the start marker;
                    // otherwise only the image is loaded.
                    if (s.contains(decryptString(""))) {
                        String section = Utils.substringBetween(s, decryptString(""), decryptString(""));
                        // Cuts the section between two markers, removes whatever TextUtil.extract
                        // finds in it, takes the text after a further marker, renders that HTML to
                        // plain text and strips every regex match; any exception here is caught
                        // below, so a malformed page leaves the info text unchanged.
                        binding.info.setText(HtmlCompat.fromHtml(Utils.substringBetween(section.replace(TextUtil.extract(section), "").trim(), decryptString(""), ""), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().replaceAll(decryptString(""), ""));
                        RequestBuilder<Drawable> requestBuilder;
                        // The image URL comes from FirstActivity.lanzou at the position given by
                        // an int extra, defaulting to index 0 when the extra is absent.
                        requestBuilder = Glide.with(AppDetailsActivity.this).load(FirstActivity.lanzou.get(getIntent().getIntExtra(decryptString(""), 0)).get(decryptString(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
                        requestBuilder.into(binding.infoImage);
                    } else {
                        // Same image load as the matching branch, so the image appears even when
                        // the page lacks the description marker.
                        RequestBuilder<Drawable> requestBuilder;
                        requestBuilder = Glide.with(AppDetailsActivity.this).load(FirstActivity.lanzou.get(getIntent().getIntExtra(decryptString(""), 0)).get(decryptString(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
                        requestBuilder.into(binding.infoImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Decodes a hex string and undoes its chained XOR.
            public static String decryptString(String encrypted) {
                // Works like stringDecrypt but with a fixed chain key of 74 and a first-byte mask
                // of 0x3b.
                try {
                    int len = encrypted.length() / 2;
                    char[] hexChars = encrypted.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int index = i * 2;
                        int high = "".indexOf(hexChars[index]) << 4;
                        bytes[i] = (byte) ("".indexOf(hexChars[index + 1]) | high);
                    }
                    byte k = (byte) 74;
                    byte previous = (byte) (bytes[0] ^ 0x3b);
                    bytes[0] = previous;
                    for (int i = 1; i < len; i++) {
                        // Each output byte is the previous output byte XOR the current input byte
                        // XOR k, so every byte depends on all bytes before it.
                        previous = (byte) (previous ^ bytes[i] ^ k);
                        bytes[i] = previous;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure() {
            }
        });
    }


    // Decodes a hex string and undoes its chained XOR.
    public static String stringDecrypt(String encrypted, int key) {
        // Each pair of characters becomes one byte: the first character's index in the lookup
        // alphabet gives the high nibble and the second gives the low nibble; an odd trailing
        // character is dropped by the integer division.
        try {
            int len = encrypted.length() / 2;
            char[] hexChars = encrypted.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                int high = "".indexOf(hexChars[index]) << 4;
                bytes[i] = (byte) ("".indexOf(hexChars[index + 1]) | high);
            }
            // With key 25 (0x19), k = 0x19 ^ 0x68 = 0x71; every call in this class passes 25, so k
            // is 0x71 each time.
            byte k = (byte) (key ^ 0x68);
            // Only the first byte is masked with 0x0e. For example, input bytes 0x10, 0x20 give
            // 0x10^0x0e = 0x1e, then 0x1e^0x20^0x71 = 0x4f.
            byte previous = (byte) (bytes[0] ^ 0xe);
            bytes[0] = previous;
            for (int i = 1; i < len; i++) {
                previous = (byte) (previous ^ bytes[i] ^ k);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure during decoding is printed and turned into an empty result, so callers
            // never see an exception from this helper.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Positive-button handler. It closes the dialog, shows the shared loading dialog and starts
     * the first of two chained requests.
     */
    private void confirmDownload(AlertDialog dialog, View view) {
        dialog.dismiss();
        Utils.showLoading(AppDetailsActivity.this);
        HttpRequest request = new HttpRequest();
        request.url = getIntent().getStringExtra(stringDecrypt("", 25));
        request.addHeader(stringDecrypt("", 25), WebSettings.getDefaultUserAgent(AppDetailsActivity.this));
        request.build().enqueue(new AppDetailsPageCallback(AppDetailsActivity.this) {
            @Override
            @SuppressLint("")
            public final void onSuccess(int code, Object result) {
                String s = (String) result;
                HttpRequest request = new HttpRequest();
                StringBuilder builder = new StringBuilder();
                // The base URL comes from an extra; when the decoded regex matches, only its first
                // capture group is kept. A null extra skips the regex and is appended as the text
                // "null".
                String myurl = getIntent().getStringExtra(decryptString(""));
                if (myurl != null) {
                    Pattern pattern = Pattern.compile(Utils.decode(""));
                    Matcher matcher = pattern.matcher(myurl);
                    if (matcher.find()) {
                        myurl = matcher.group(1);
                    }
                }
                // The second request's URL is the base plus a fragment found by two nested
                // substringBetween calls on the first response.
                request.url = builder.append(myurl).append(Utils.substringBetween(Utils.substringBetween(s, decryptString(""), decryptString("")), decryptString(""), decryptString(""))).toString();
                request.addHeader(decryptString(""), WebSettings.getDefaultUserAgent(AppDetailsActivity.this));
                // The outer callback instance is handed to AppDetailsCallback, which handles the
                // second response.
                request.build().enqueue(new AppDetailsCallback(this));
            }

            // Decodes a hex string and undoes its chained XOR.
            public static String decryptString(String encrypted) {
                try {
                    int len = encrypted.length() / 2;
                    char[] hexChars = encrypted.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int index = i * 2;
                        int high = "".indexOf(hexChars[index]) << 4;
                        bytes[i] = (byte) ("".indexOf(hexChars[index + 1]) | high);
                    }
                    byte k = (byte) 58;
                    byte previous = (byte) (bytes[0] ^ 0x40);
                    bytes[0] = previous;
                    for (int i = 1; i < len; i++) {
                        previous = (byte) (previous ^ bytes[i] ^ k);
                        bytes[i] = previous;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure() {
                // Only a failure of the first request dismisses the loading dialog here; otherwise
                // it stays open until the WebView download listener dismisses it.
                Utils.loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.Transparent);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are used unless uiMode is exactly UI_MODE_NIGHT_YES |
        // UI_MODE_TYPE_NORMAL (0x21); any other mode or type bits give dark icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        binding.back.setOnClickListener(view -> onBackClick(view));
        DisplayUtils.setRoundedCorners(context, binding.cardOne, 18, 18, 0, 0);
        DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
        DisplayUtils.setRoundedCorners(context, binding.bottom, 24, 24, 0, 0);
        // initData runs before the WebView listeners are set, and its request finishes
        // asynchronously after this method returns.
        initData();
        // Every download the WebView starts is handed to Aria instead of the WebView, then the
        // download list screen is opened.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            this.url = url;
            // Dismissal is wrapped so that a missing or already closed loading dialog cannot stop
            // the download from being queued.
            try {
                Utils.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file path joins the storage root, the app name resource and the item name shown
            // in binding.name, separated by decoded pieces; an extra is stored as Aria's extend
            // field with the task.
            Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra(stringDecrypt("", 25))).setFilePath(FileUtils.getRootPath() + stringDecrypt("", 25) + getString(R.string.app) + stringDecrypt("", 25) + binding.name.getText() + stringDecrypt("", 25)).create();
            startActivity(new Intent(context, DownActivity.class));
        });
        // Returning true after loadUrl keeps every link navigation inside this WebView instead of
        // passing it to another app.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return true;
            }
        });
        binding.download.setOnClickListener(view -> showInfoDialog(view));
        // Gson returns null when the extra is absent, and the list.size() call below then throws
        // the NullPointerException that is caught.
        list = new Gson().fromJson(getIntent().getStringExtra(stringDecrypt("", 25)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        int firstIndex;
        // A NullPointerException hides the related section (binding.hot), but the adapter is still
        // attached, over whatever listmap holds.
        try {
            // Pick random entries of the list for the related section.
            if (list.size() < 6) {
                firstIndex = 0;
                int[] indexes = new int[list.size()];
                indexes[firstIndex] = firstIndex;
                for (int i = 0; i < list.size(); i++) {
                    // Math.random() is below 1, so the truncated product is always a valid index
                    // in 0..size-1; for size 4 it is 0 to 3.
                    int randomIndex = (int) (Math.random() * (list.size()));
                    int j = 0;
                    while (j <= i && indexes[j] != randomIndex) {
                        indexes[i] = randomIndex;
                        j++;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    listmap.add(item);
                }
            } else {
                // Lists of six or more yield exactly six related entries; shorter lists yield as
                // many entries as the list has.
                int[] indexes = new int[6];
                indexes[0] = 0;
                for (int i = 0; i < 6; i++) {
                    int randomIndex = (int) (Math.random() * (list.size()));
                    for (int j = 0; j <= i && indexes[j] != randomIndex; j = j + 1) {
                        indexes[i] = randomIndex;
                    }
                }
                for (int i = 0; i < 6; i++) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    item.put(stringDecrypt("", 25), list.get(indexes[i]).get(stringDecrypt("", 25)));
                    listmap.add(item);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            binding.hot.setVisibility(View.GONE);
        }
        // The adapter receives listmap itself, so the click handler's position indexes the same
        // list that openRelatedItem reads.
        AppListAdapter adapter = new AppListAdapter(listmap);
        adapter.setOnItemClickListener((view, map, position) -> openRelatedItem(view, map, position));
        binding.rv.setAdapter(adapter);

    }

    /**
     * Negative-button handler. It closes the dialog and starts an intent whose action and data URI
     * both come from decoded strings and an extra.
     */
    private void openInBrowser(AlertDialog dialog, View view) {
        dialog.dismiss();

        Uri uri = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 25)));

        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 25));
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Neutral-button handler. It closes the dialog, puts a link from the extras on the clipboard
     * and confirms with a short toast.
     */
    private void copyLink(AlertDialog dialog, View view) {
        dialog.dismiss();

        // The service name is decoded at runtime, and the result is cast to ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 25));
        ClipData clip = ClipData.newPlainText(stringDecrypt("", 25), getIntent().getStringExtra(stringDecrypt("", 25)));

        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, stringDecrypt("", 25), Toast.LENGTH_SHORT).show();
    }

    /**
     * The buttons are created with null listeners and then rebound in the show listener, so a
     * click runs the handler instead of dismissing automatically; each handler dismisses the
     * dialog itself.
     */
    private void showInfoDialog(View view) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(this).setPositiveButton(stringDecrypt("", 25), null).setNegativeButton(stringDecrypt("", 25), null).setNeutralButton(stringDecrypt("", 25), null).create();
        // Title and message come from the FirstActivity.download map and go through
        // String.valueOf, so missing keys show as the text "null".
        alertDialog.setTitle(String.valueOf(FirstActivity.download.get(stringDecrypt("", 25))));
        alertDialog.setMessage(String.valueOf(FirstActivity.download.get(stringDecrypt("", 25))));
        // getButton only returns the buttons once the dialog is shown, which is why the listeners
        // are attached here.
        alertDialog.setOnShowListener(dialogInterface -> {
            Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

            positive.setOnClickListener(v -> confirmDownload(alertDialog, v));
            negative.setOnClickListener(v -> openInBrowser(alertDialog, v));
            neutral.setOnClickListener(v -> copyLink(alertDialog, v));
        });
        alertDialog.show();
        // The width is applied after show() and is nine tenths of the screen width using integer
        // division: a 1080-pixel screen gives 108 * 9 = 972.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
        alertDialog.getWindow().setAttributes(params);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens a new instance of this screen for a clicked related entry, rebuilding the extras that
     * initData and initActivity read from the entry's map.
     */
    private void openRelatedItem(View view, HashMap map, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        intent.putExtra(stringDecrypt("", 25), String.valueOf(map.get(stringDecrypt("", 25))).replace(stringDecrypt("", 25), ""));
        intent.putExtra(stringDecrypt("", 25), String.valueOf(map.get(stringDecrypt("", 25))));
        intent.putExtra(stringDecrypt("", 25), String.valueOf(map.get(stringDecrypt("", 25))));
        // Non-string map values are concatenated after a decoded prefix, so a null value is
        // appended as "null".
        intent.putExtra(stringDecrypt("", 25), stringDecrypt("", 25) + map.get(stringDecrypt("", 25)));
        // Combines a piece cut from the current screen's own extra with a field read from listmap
        // at the clicked position.
        intent.putExtra(stringDecrypt("", 25), stringDecrypt("", 25) + Utils.substringBetween(getIntent().getStringExtra(stringDecrypt("", 25)), stringDecrypt("", 25), stringDecrypt("", 25)) + stringDecrypt("", 25) + listmap.get(position).get(stringDecrypt("", 25)));
        // Passes the whole current list on, so the next screen can choose its own related entries
        // from it.
        intent.putExtra(stringDecrypt("", 25), new Gson().toJson(list));
        startActivity(intent);
    }

}
