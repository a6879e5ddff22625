/*
 * Shows a web page in an AgentWeb view placed inside the scroll container, taking the page URL and
 * the toolbar title from intent extras. When the page starts a download, a three-button dialog
 * offers to queue the file with Aria and open DownActivity, to pass the URL to another app through
 * an intent, or to copy it to the clipboard. A floating icon card opens a switch panel list, and
 * tapping outside the panel or choosing an item closes it again. Back navigation steps through the
 * WebView history before the activity finishes.
 */
package com.app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.lsjcnzml.adapter.SwitchListAdapter;
import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import utils.DisplayUtils;
import utils.FileUtils;
import utils.ViewUtils;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Built in initActivity; onBackPressed dereferences it, so back presses rely on initActivity
     * having run first.
     */
    public AgentWeb mAgentWeb;

    /**
     * shouldOverrideUrlLoading keeps AgentWeb's default routing, while the empty onPageStarted
     * body means the parent's page-start handling is not invoked.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    /**
     * Only forwards to the parent, so the page title never replaces the title set from the intent.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons unless uiMode equals exactly night-yes combined with normal type;
        // for example 0x21 (0x20 | 0x01) gives light icons, but night mode with any other type
        // bits still gives dark ones.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        binding.back.setOnClickListener(this::onBackClick);
        DisplayUtils.setRoundedCorners(context, binding.cardOne, 18, 18, 0, 0);
        DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 90)));
        // Parent params of -1, -1 are MATCH_PARENT in both directions; DERECT opens other pages
        // directly in this view, and go() starts loading the URL from the intent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.lv_one))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 90)));

        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Each download request from the page builds and shows a fresh dialog bound to that
        // request's url, disposition and mime type.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Listeners are null here and replaced in the show listener, because getButton only
            // returns the buttons once the dialog has been shown.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 90), null)
                    .setNegativeButton(stringDecrypt("", 90), null)
                    .setNeutralButton(stringDecrypt("", 90), null)
                    .create();
            dialog.setTitle(stringDecrypt("", 90));
            dialog.setMessage(stringDecrypt("", 90));
            dialog.setOnShowListener(di -> {
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                positive.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Queues an Aria task that skips permission checks and ignores an existing
                    // file at the target path; the path is the storage root, the R.string.wj
                    // folder and the cleaned file name, and DownActivity is opened afterwards to
                    // show progress.
                    Aria.download(context)
                            .load(url)
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(getIntent().getStringExtra(stringDecrypt("", 90)))
                            .setFilePath(FileUtils.getRootPath() + stringDecrypt("", 90) + getString(R.string.wj) + stringDecrypt("", 90) + downloadFileName(url, contentDisposition, mimeType))
                            .create();
                    startActivity(new Intent(context, DownActivity.class));
                });

                negative.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Resolving the intent can fail, for example when no app handles it; the
                    // exception is caught and logged so the click cannot crash the activity.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 90));
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                neutral.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Copies the raw download URL as plain text and confirms with a short toast.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(stringDecrypt("", 90));
                    cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 90), url));
                    Toast.makeText(context, stringDecrypt("", 90), Toast.LENGTH_SHORT).show();
                });
            });
            dialog.show();
            // Widens the shown dialog to nine tenths of the screen; the division happens first, so
            // 1085 px gives 1085 / 10 * 9 = 972.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        });
        
        // Three panel entries with empty icon strings; the loop bound of 3 must match both array
        // lengths or indexing fails.
        String[] name = new String[]{stringDecrypt("", 90), stringDecrypt("", 90), stringDecrypt("", 90)};
        String[] icon = new String[]{"", "", ""};
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 90), name[i]);
            map.put(stringDecrypt("", 90), icon[i]);
            list.add(map);
        }
        BaseAdapter adapter = new SwitchListAdapter(list);
        // The name array is passed along so the click handler can tell entries apart by the stored
        // name field.
        adapter.setOnItemClickListener((view, item, position) -> onSwitchItemClick(name, view, item, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(this::onSwitchCloseClick);
        binding.iconCard.setOnClickListener(this::onSwitchOpenClick);
        initData();
    }


    private void initData() {

    }

    /**
     * Closes the panel with the same animation as onSwitchCloseClick, then compares the clicked
     * item's name field against name[0] and name[1].
     */
    private void onSwitchItemClick(String[] name, View view, HashMap item, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        ViewUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (name[0].equals(item.get(stringDecrypt("", 90)))) {
        }
        if (name[1].equals(item.get(stringDecrypt("", 90)))) {

        }
    }

    private void onSwitchCloseClick(View v) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        ViewUtils.transformViews(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    /**
     * Reverses the argument order of the close handlers, animating from the icon card to the
     * switch card.
     */
    private void onSwitchOpenClick(View v) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        ViewUtils.transformViews(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Guesses a name from the URL, Content-Disposition and mime type, URL-decodes it and turns
     * slashes and backslashes into underscores so it cannot add directory levels; "a%2Fb.pdf"
     * becomes "a_b.pdf", and a bare "." or ".." becomes "_" or "__".
     */
    private static String downloadFileName(String url, String contentDisposition, String mimeType) {
        String decoded = URLDecoder.decode(URLUtil.guessFileName(url, contentDisposition, mimeType))
                .replace('/', '_').replace('\\', '_');
        if (decoded.equals(".") || decoded.equals("..")) {
            return decoded.replace('.', '_');
        }
        return decoded;
    }

    // Decodes a hex string that was obfuscated with a rolling XOR
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two characters form one byte: each character's index in the lookup string is a
            // nibble, the first shifted into the high four bits; an odd trailing character is
            // dropped by the integer division.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The first byte is XORed with a fixed constant, and every later byte with the
            // previous decoded byte and the key-derived mask, so bytes must be decoded in order;
            // key 90 gives mask 0x5A ^ 0x58 = 0x02, and with previous 0x41 a byte 0x10 becomes
            // 0x53.
            byte mask = (byte) (key ^ 0x58);
            byte current = (byte) (bytes[0] ^ 0x66);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history while there is any, finishing the activity only from the first
        // page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }
}
