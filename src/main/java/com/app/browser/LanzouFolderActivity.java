/*
 * Shows the contents of a shared folder in a pull-to-refresh screen. A refresh fetches the address
 * in an intent extra, cuts share parameters, an optional description and file entries out of the
 * response text, then posts those parameters to a second address built from another intent extra.
 * Loading more reuses the parameters the last refresh stored in fields and only advances the page
 * number, so a refresh has to run first; initData starts one automatically. Tapping the
 * description opens a bottom sheet that shows it and can copy it to the clipboard.
 */
package com.app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.databinding.ActivityLanzouFolderBinding;
import com.app.lsjcnzml.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import util.Utils;
import utils.DisplayUtils;

public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

    /**
     * Share parameters are filled by refreshFolder and then sent again unchanged by every
     * loadMoreFolder request, so paging depends on the last refresh having set them.
     */
    private String str, shareKey;
    private String shareId, fid, uid, replyId, uploader, shareTime, vip;
    /**
     * Page number kept as text. It stays null until a refresh parses it, and loadMoreFolder
     * changes it by parsing, adjusting and storing it again.
     */
    String pageNum;
    HashMap<String, Object> map = new HashMap<>();
    /**
     * listmap receives the file entries parsed on refresh, and each refresh empties both lists
     * before new data arrives.
     */
    public ArrayList<HashMap<String, Object>>
            listmap = new ArrayList<>(), list = new ArrayList<>();
    /**
     * Holds only the entries parsed from the current response; it is cleared per refresh and then
     * appended to listmap as a whole.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    HashMap<String, Object> map1 = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Starts a fresh load: it empties the three lists, then issues the page request, whose
     * callback sends the follow-up post. The refresh indicator is closed as failed only on request
     * failure or a parsing exception; the success path hands that to the next callback.
     */
    private void refreshFolder(final RefreshLayout refreshLayout) {
        listmap.clear();
        list.clear();
        folder.clear();
        try {
            HttpRequest folderRequest = new HttpRequest();
            // The page address comes from an intent extra, and the default WebView user agent is
            // sent with the request.
            folderRequest.url = getIntent().getStringExtra(stringDecrypt((""), 51));
            folderRequest.addHeader(stringDecrypt((""), 51),
                    WebSettings.getDefaultUserAgent(context));
            folderRequest.build().enqueue(new LanzouFolderPageCallback(LanzouFolderActivity.this) {
                @Override
                public final void onSuccess(int id, Object response) {
                    String str = (String) response;
                    try {
                        // Most values are searched only inside this section, which keeps matches
                        // from other parts of the page out of the parameters.
                        String section = Utils.substringBetween(str, decrypt(""), decrypt(""));
                        shareId = Utils.substringBetween(section, decrypt(""),
                                decrypt(""));
                        fid = Utils.substringBetween(section, decrypt(""),
                                decrypt(""));
                        uid = Utils.substringBetween(section, decrypt(""), decrypt("")
                        );
                        // pageNum, shareTime and shareKey are found in two steps: a name is first
                        // cut from the section, then the value is taken from the whole response
                        // right after that name plus a fixed marker.
                        pageNum = Utils.substringBetween(str, Utils.substringBetween(section,
                                decrypt(""), decrypt("")) + decrypt(""), decrypt(""));
                        replyId = Utils.substringBetween(section, decrypt(""), decrypt(""));
                        shareTime = Utils.substringBetween(str, Utils.substringBetween(section,
                                decrypt(""), decrypt("")) + decrypt(""), decrypt(""));
                        shareKey = Utils.substringBetween(str, Utils.substringBetween(section,
                                decrypt(""), decrypt("")) + decrypt(""), decrypt(""));
                        uploader = Utils.substringBetween(section, decrypt(""),
                                decrypt(""));
                        // The description card appears only when its marker is present, and it is
                        // hidden otherwise so no stale text from an earlier refresh stays on
                        // screen.
                        if (str.contains(decrypt(""))) {
                            // Animates the card's appearance over 400 ms.
                            TransitionManager.beginDelayedTransition(binding.getRoot(),
                                    new AutoTransition().setDuration(400L));
                            binding.contentCard.setVisibility(View.VISIBLE);
                            binding.content.setText(Utils.substringBetween(str,
                                    decrypt(""), decrypt("")));
                        } else {
                            binding.contentCard.setVisibility(View.GONE);
                        }
                        // File parsing has its own try block, so a badly formed entry list is only
                        // logged and the follow-up post below is still sent.
                        try {
                            if (str.contains(decrypt(""))) {
                                String[] files = Utils.substringBetween(str,
                                        decrypt(""), "")
                                        .split(decrypt(""));
                                if (files.length != 0) {
                                    // Each entry becomes a map with three values cut from its text
                                    // plus one fixed fourth value.
                                    for (String file : files) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put(decrypt(""),
                                                Utils.substringBetween(file,
                                                        decrypt(""), decrypt("")));
                                        map.put(decrypt(""),
                                                Utils.substringBetween(file,
                                                        decrypt(""), decrypt("")));
                                        map.put(decrypt(""),
                                                Utils.substringBetween(file,
                                                        decrypt(""), decrypt("")));
                                        map.put(decrypt(""), decrypt(""));
                                        folder.add(map);
                                    }
                                    // Appended only after the whole loop succeeds, so an exception
                                    // midway leaves listmap without this batch.
                                    listmap.addAll(folder);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HttpRequest post = new HttpRequest();
                        String link = getIntent().getStringExtra(decrypt(""));
                        // A missing link extra throws here, and the outer catch then ends the
                        // refresh as failed.
                        Objects.requireNonNull(link);
                        // The post address is built from a fixed prefix and suffix around a part
                        // cut from the link extra.
                        post.url =
                                decrypt("") +
                                Utils.substringBetween(link, decrypt(""),
                                        decrypt("")) + decrypt("");
                        post.addHeader(decrypt(""),
                                WebSettings.getDefaultUserAgent(context));
                        post.addParam(decrypt(""), shareId);
                        post.addParam(decrypt(""), fid);
                        post.addParam(decrypt(""), uid);
                        post.addParam(decrypt(""), pageNum);
                        post.addParam(decrypt(""), replyId);
                        post.addParam(decrypt(""), shareTime);
                        post.addParam(decrypt(""), shareKey);
                        post.addParam(decrypt(""), uploader);
                        post.build().enqueue(new FolderListCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while parsing or building the post ends the refresh as
                        // failed so the indicator does not keep spinning.
                        binding.srl.finishRefresh(false);
                    }
                }

                // Decodes a hex-encoded, XOR-chained string
                public static String decrypt(String s) {
                    try {
                        // Every two input characters give one byte: the first character's position
                        // in a lookup string becomes the high four bits and the second's the low
                        // four. An odd trailing character is ignored.
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int high = "".indexOf(chars[i * 2]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
                        }
                        // The first byte is XORed with a fixed seed, and each later byte with the
                        // previous decoded byte and the mask. Example with raw bytes 0x10, 0x20
                        // and this variant's seed 0x52: the first byte becomes 0x10 ^ 0x52 = 0x42,
                        // the second 0x42 ^ 0x20 ^ 0x02 = 0x60.
                        byte mask = (byte) 2;
                        byte last = (byte) (bytes[0] ^ 0x52);
                        bytes[0] = last;
                        for (int i = 1; i < length; i++) {
                            last = (byte) (last ^ bytes[i] ^ mask);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onFailure() {
                    // The page request failed, so the refresh is closed as failed.
                    binding.srl.finishRefresh(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the next page with the parameters stored by the last refresh. For example, pageNum
     * "2" becomes "3" before the request goes out.
     */
    private void loadMoreFolder(RefreshLayout refreshLayout) {
        try {
            // If no refresh has set pageNum, parsing null throws NumberFormatException, which the
            // catch at the end turns into a failed load-more.
            pageNum = String.valueOf(Integer.parseInt(pageNum) + 1);
            HttpRequest post = new HttpRequest();
            post.url = getIntent().getStringExtra(stringDecrypt((""), 51));
            post.addHeader(stringDecrypt((""), 51),
                    WebSettings.getDefaultUserAgent(context));
            post.build().enqueue(new LanzouFolderLoader(LanzouFolderActivity.this) {
                @Override
                public final void onSuccess(int id, Object response) {
                    String str1 = (String) response;
                    try {
                        // The same section lookup as in refresh, but its result is not stored, so
                        // the parameters sent below are still the ones from the last refresh.
                        Utils.substringBetween(str1, decrypt(""), decrypt(""));
                        HttpRequest post = new HttpRequest();
                        String link = getIntent().getStringExtra(decrypt(""));
                        Objects.requireNonNull(link);
                        post.url =
                                decrypt("") +
                                Utils.substringBetween(link, decrypt(""),
                                        decrypt("")) + decrypt("");
                        post.addHeader(decrypt(""),
                                WebSettings.getDefaultUserAgent(context));
                        post.addParam(decrypt(""), shareId);
                        post.addParam(decrypt(""), fid);
                        post.addParam(decrypt(""), uid);
                        post.addParam(decrypt(""), pageNum);
                        post.addParam(decrypt(""), replyId);
                        post.addParam(decrypt(""), shareTime);
                        post.addParam(decrypt(""), shareKey);
                        post.addParam(decrypt(""), uploader);
                        // Only pageNum differs from the refresh post.
                        post.build().enqueue(new LanzouFolderLoadCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }

                // Decodes a hex-encoded, XOR-chained string
                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int high = "".indexOf(chars[i * 2]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
                        }
                        // Same decoding as the refresh callback's routine, but with mask 85 and
                        // seed 0x41, so each routine only reads strings prepared for its own
                        // constants.
                        byte mask = (byte) 85;
                        byte last = (byte) (bytes[0] ^ 0x41);
                        bytes[0] = last;
                        for (int i = 1; i < length; i++) {
                            last = (byte) (last ^ bytes[i] ^ mask);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onFailure() {
                    // The page did not load: step the number back so the next pull asks for it again.
                    pageNum = String.valueOf(Integer.parseInt(pageNum) - 1);
                    binding.srl.finishLoadMore(false);
                }
            });
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    private void initData() {
        // Both gestures route to the methods above. autoRefresh starts the first refresh, which
        // fills the parameters that load-more later needs.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshFolder(refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreFolder(refreshLayout));
        binding.srl.autoRefresh();

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.navigationBarColor(R.color.bar_color);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(false);
        // Compares the whole uiMode value, not just the night bits. Night mode on a normal device
        // gives 0x20 | 0x01 = 0x21 and selects light navigation icons; any other value selects
        // dark ones.
        if (getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)) {
            bar.navigationBarDarkIcon(true);
        } else {
            bar.navigationBarDarkIcon(false);
        }
        bar.init();
        // The back arrow behaves like the system back action.
        binding.back.setOnClickListener(view -> goBack());
        DisplayUtils.setRoundedCorners(context, binding.cardOne, 18, 18, 0, 0);
        DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
        // Tapping the description card opens the sheet with the full text.
        binding.contentCard.setOnClickListener(view -> showShareSheet(view));

    }

    private void goBack() {
        LanzouFolderActivity.this.onBackPressed();
    }

    /**
     * Runs from the show listener because the sheet's container view can be looked up only once
     * the dialog is shown. A missing container throws from requireNonNull.
     */
    private void configureSheet(BottomSheetDialog dialog, DialogTextBinding dialogBinding, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
        // Opens the sheet fully expanded instead of at its default peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // The handle line's width follows the slide offset, which runs from -1 (hidden) to
                // 1 (expanded). Offset 0 gives 40 dp and 1 gives 80 dp.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialogBinding.line.getLayoutParams();
                params.width = DisplayUtils.dpToPx(context, (v + 1) * 40f);
                dialogBinding.line.setLayoutParams(params);
            }
        });
    }

    private static void dismissSheet(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Closes the sheet first, then places the description on the clipboard and shows a short
     * confirmation.
     */
    private void copyShareText(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(stringDecrypt((""), 51))).setPrimaryClip(ClipData.newPlainText(stringDecrypt((""), 51), binding.content.getText() + ""));
        Toast.makeText(context, stringDecrypt((""), 51), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the sheet, shows it with the description as its text, and wires one button to close
     * it and the other to copy.
     */
    private void showShareSheet(View view) {
        DialogTextBinding dialogBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogNoBackgroundTheme);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setOnShowListener(dialogInterface -> configureSheet(dialog, dialogBinding, dialogInterface));
        dialog.show();
        // The window exists only after show, so the animation style is set here, once the sheet is
        // already shown.
        dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimationControl);
        DisplayUtils.setRoundedCorners(context, dialogBinding.getRoot(), 24, 24, 0, 0);
        dialogBinding.subTitle.setText(binding.content.getText() + "");
        dialogBinding.button1.setOnClickListener(v -> dismissSheet(dialog, v));
        dialogBinding.button2.setOnClickListener(v -> copyShareText(dialog, v));
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x1e);
            byte last = (byte) (bytes[0] ^ 0x23);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
