/*
 * Start-up screen that shows a non-cancelable loading dialog and fetches remote configuration from
 * the first of six encoded addresses. The response goes to a ConfigLoadCallback bound to this
 * activity. xuan lists the six encoded titles as single-choice items, reissues makeHttpRequest
 * with the chosen address and stores its index in tries. Addresses, titles, labels and the dialog
 * colour are stored encoded and restored by stringDecrypt during field initialisation, before
 * initActivity runs.
 */
package com.app.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.app.lsjcnzml.base.BaseActivity;
import com.app.lsjcnzml.databinding.ActivityFirstBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import action.CountdownRunnable;
import http.HttpRequest;
import utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

	/**
	 * Static, so these outlive any single activity instance and can be read from other classes;
	 * nothing in this class writes them.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	public static HashMap<String, Object> download = new HashMap<>();
	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
	public static ArrayList<String> hotTools = new ArrayList<>();

	AlertDialog loadDialog;

	public int duration = 5;
	public Timer timer = new Timer();
	/**
	 * Each run hops to the UI thread with a CountdownRunnable for this activity, keeping view work
	 * off the Timer's background thread.
	 */
	TimerTask timerTask = new TimerTask() {

		@Override
		@SuppressLint("")
		public final void run() {
			runOnUiThread(new CountdownRunnable(FirstActivity.this));
		}
	};

	/**
	 * Index i of titles labels index i of urls; xuan needs both to hold at least MAX_TRIES
	 * entries.
	 */
	private String[] urls = {
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12)
	};

	private String[] titles = {
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12),
			stringDecrypt("", 12)
	};

	final int MAX_TRIES = 6;
	/**
	 * Index of the last address picked in xuan, starting at 0 to match urls[0].
	 */
	int tries = 0;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		MaterialButton materialbutton1 = binding.materialbutton1;
		if (materialbutton1 != null) {
			immersionBar.titleBarMarginTop(materialbutton1);
		}
		immersionBar.navigationBarColor(android.R.color.transparent);
		immersionBar.fitsSystemWindows(true);
		// Dark icons are chosen unless uiMode equals exactly night-yes plus the normal type, so
		// any other combination of flags counts as light.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.init();

		DisplayUtils.setRoundedCorners(context, binding.cardOne, 18, 18, 0, 0);
		DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
		
		// Shown before the request is enqueued; being non-cancelable, it stays up until code
		// holding loadDialog dismisses it.
		showLoadingDialog(context);

		makeHttpRequest(urls[0]);
	}

	public void makeHttpRequest(String url) {
		HttpRequest request = new HttpRequest();
		request.url = url;
		// enqueue returns at once; the result arrives later in ConfigLoadCallback, which holds a
		// reference to this activity.
		request.build().enqueue(new ConfigLoadCallback(this));
	}

	private void showLoadingDialog(Context context) {
		try {
		InputMethodManager im =(InputMethodManager) context.getSystemService(stringDecrypt("", 12));
		// getCurrentFocus can return null when nothing has focus; the exception is caught so the
		// dialog still opens.
		im.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
	} catch (Exception e) { 
		e.printStackTrace();
	} // 输入法退出

		loadDialog =new MaterialAlertDialogBuilder(context).create();
		View view = View.inflate(context, R.layout.lottie_popup, null); 
		loadDialog.setView(view);
		loadDialog.setCancelable(false);
		loadDialog.show();
		Objects.requireNonNull(loadDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 12))));
		WindowManager.LayoutParams lp = loadDialog.getWindow().getAttributes();
		// Integer division comes first, giving a square three fifths of the screen width: 1080 px
		// gives 216*3 = 648 px per side.
		lp.width = (context.getResources().getDisplayMetrics().widthPixels/5)*3; // 设置宽度
		lp.height = (context.getResources().getDisplayMetrics().widthPixels/5)*3;// 设置高度
		lp.dimAmount = 0.6f;
		loadDialog.getWindow().setAttributes(lp);
		loadDialog.getWindow().setWindowAnimations(R.style.AnimationPoptipWindow); 
	}

	// 十六进制解码后按滚动异或还原字符串
	public static String stringDecrypt(String hexInput, int keyShift) {
		try {
			int byteCount = hexInput.length() / 2;
			char[] hexChars = hexInput.toCharArray();
			byte[] rawBytes = new byte[byteCount];
			for (int i = 0; i < byteCount; i++) {
				// Each hex pair becomes one byte, the high digit shifted left four bits and OR-ed
				// with the low one, each digit's value being its index in a lookup string; an odd
				// trailing character is dropped by the division.
				int highByte = "".indexOf(hexChars[i * 2]) << 4;
				rawBytes[i] = (byte) (highByte | "".indexOf(hexChars[i * 2 + 1]));
			}
			// keyShift 12 gives 0x0C ^ 0x47 = 0x4B. The first byte is XOR-ed with 0x30, then each
			// later byte with the already restored previous byte and the key, so bytes must be
			// processed in order.
			byte keyByte = (byte) (keyShift ^ 0x47);
			rawBytes[0] ^= 0x30;
			for (int j = 1; j < byteCount; j++) {
				rawBytes[j] ^= rawBytes[j - 1] ^ keyByte;
			}
			return new String(rawBytes, "");
		} catch (Exception e) {
			// Any failure, such as a bad index or charset, is printed and an empty string is
			// returned instead of throwing.
			e.printStackTrace();
			return "";
		}
	}

	final void xuan(int position) { 
		// Copies the first MAX_TRIES entries; titles and urls each hold six, matching MAX_TRIES.
		String[] filteredTitles = new String[MAX_TRIES];
		String[] filteredUrls = new String[MAX_TRIES];
		
		for (int i = 0; i < MAX_TRIES; i++) {
			filteredTitles[i] = titles[i];
			filteredUrls[i] = urls[i];
		}

    	AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
            .setPositiveButton(stringDecrypt("", 12), (dialog, which) -> {
                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                // -1 means no row is checked; the dialog then closes without sending a request.
                if (selectedPosition != -1) {
                    makeHttpRequest(filteredUrls[selectedPosition]);
                    tries = selectedPosition;
                }
            })
            .setNegativeButton(stringDecrypt("", 12), (dialog, which) -> finishAffinity())
            .setSingleChoiceItems(filteredTitles, position, null)
            .setCancelable(false).create();
		alertDialog.setTitle(stringDecrypt("", 12));
        alertDialog.show();
        WindowManager.LayoutParams lp = Objects.requireNonNull(alertDialog.getWindow()).getAttributes();
		// Nine tenths of the screen width: 1080 px gives 108*9 = 972 px.
		lp.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9; // 设置宽度
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().setWindowAnimations(R.style.AnimationPoptipWindow);
    }
}
