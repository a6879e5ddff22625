/*
 * Takes the splash screen's config response and turns it into FirstActivity's static config map
 * and the lists cut from it, then fills the splash views and starts the countdown. A response that
 * contains a marker is read as nested JSON, with the encrypted config three levels down; any other
 * response is decrypted whole. Parse, number, null and encoding errors count as a failed try, as
 * network failures do. Below MAX_TRIES it calls owner.xuan with the count, and at the limit it
 * calls finishAffinity.
 */
package com.app.browser;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import action.ButtonClickListener;
import action.ImageClickListener;
import callback.HttpCallback;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import crypto.CryptoUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public final class ConfigLoadCallback
	extends HttpCallback
{
	public final FirstActivity owner;
	@Override
	public final void onSuccess(int responseCode, Object response)
	{
		handleResponse((String)response);
	
	}
	public final void handleResponse(String response) {
		// Dismissed up front, so the dialog is gone whether parsing succeeds or fails.
		owner.loadDialog.dismiss();
		try {
			if (response.contains(stringDecrypt(""))){
			HashMap<String, Object> jsonDataMap = (HashMap<String, Object>) new Gson().fromJson(response, new MapTypeToken().getType());
			Object dataObject = jsonDataMap.get(stringDecrypt(""));
			// Each level is written back to JSON and parsed again, so Gson yields a HashMap of the
			// token's type instead of the map type it chose for a nested object.
			HashMap<String, Object> data = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(dataObject), new SettingsMapToken().getType());
			Object dataAccountObject = data.get(stringDecrypt(""));
			HashMap<String, Object> dataAccount = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(dataAccountObject), new MapEntryType().getType());
			Object dataXobject = dataAccount.get(stringDecrypt(""));
			// The value found three levels down goes through CryptoUtils.decrypt with two
			// stringDecrypt arguments, and the resulting text is parsed as the config map.
			FirstActivity.config = (HashMap<String, Object>) new Gson().fromJson(CryptoUtils.decrypt(String.valueOf(dataXobject), stringDecrypt(""), stringDecrypt("")), new JsonMapParser().getType());
			} else {
			// Without the marker, the whole trimmed response is decrypted the same way.
			FirstActivity.config = (HashMap<String, Object>) new Gson().fromJson(CryptoUtils.decrypt(response.trim(), stringDecrypt(""), stringDecrypt("")), new MapValueType().getType());
			}
			// Each list or map that other screens read is copied out of config by the same JSON
			// round trip; a missing key serialises to JSON null, which leaves that static field
			// null instead of failing here.
			FirstActivity.inform = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new ListTypeTokenAlt().getType());
			FirstActivity.download = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new SingleMapType().getType());
			FirstActivity.fourItem = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new ListTypeTokenC().getType());
			FirstActivity.banner = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new ListTypeTokenB().getType());
			FirstActivity.app_top = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new ListTypeTokenD().getType());
			FirstActivity.lanzou = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new MapListTypeToken().getType());
			FirstActivity.homeTools = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt(""))), new AppListType().getType());
			// Animates the layout change over 400 ms as the config views fill in.
			TransitionManager.beginDelayedTransition(owner.binding.getRoot(), new AutoTransition().setDuration(400));

			// The splash image loads at immediate priority with a 300 ms cross-fade.
			Glide.with(owner.context).
			load(String.valueOf(FirstActivity.config.get(stringDecrypt("")))).
			centerCrop().
			priority(Priority.IMMEDIATE).
			transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).
			into(owner.binding.image);
			owner.binding.image.setOnClickListener(new ImageClickListener(this));
			owner.binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt(""))));
			owner.binding.date.setText(String.valueOf(FirstActivity.config.get(stringDecrypt(""))));
			// The countdown length comes from config; text that is not an integer throws
			// NumberFormatException and takes the retry path before the timer is scheduled.
			owner.duration = Integer.parseInt(String.valueOf(FirstActivity.config.get(stringDecrypt("")))); 
			// The timer task first runs after one second and then once every second.
			owner.timer.schedule(owner.timerTask, 1000, 1000);
			// Set after the timer is scheduled, so a skip always has a running timer to cancel.
			owner.binding.materialbutton1.setOnClickListener(new ButtonClickListener(this));
		} catch (JsonParseException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
			e.printStackTrace();
			// tries is shared with onFailure, so parse failures and network failures count toward
			// the same MAX_TRIES limit.
			owner.tries++;
			if (owner.tries >= owner.MAX_TRIES) {
				owner.loadDialog.dismiss();
				owner.finishAffinity();
			} else {
				owner.loadDialog.dismiss();
				// xuan receives the already-incremented count, for example 1 after the first
				// failure.
				owner.xuan(owner.tries);
			}
		}
	}

	@Override
	public final void onFailure()
	{
		owner.tries++;
		if (owner.tries >= owner.MAX_TRIES) {
			owner.loadDialog.dismiss();
				owner.finishAffinity();
		} else {
				owner.loadDialog.dismiss();
				owner.xuan(owner.tries);
		}
	
	}

	// 十六进制解码后按滚动异或还原字符串
	public static String stringDecrypt(String hexInput) {
		try {
			// Length is halved with truncation, so an odd final digit is dropped.
			int byteCount = hexInput.length() / 2;
			char[] hexChars = hexInput.toCharArray();
			byte[] rawBytes = new byte[byteCount];
			for (int i = 0; i < byteCount; i++) {
				int highByte = "".indexOf(hexChars[i * 2]) << 4;
				rawBytes[i] = (byte) (highByte | "".indexOf(hexChars[i * 2 + 1]));
			}
			byte keyByte = 98;
			rawBytes[0] ^= 0x19;
			for (int j = 1; j < byteCount; j++) {
				// rawBytes[j - 1] was already decoded in the previous step, so each byte is keyed
				// by the decoded byte before it and the loop must run upward.
				rawBytes[j] ^= rawBytes[j - 1] ^ keyByte;
			}
			return new String(rawBytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The activity is kept in owner, where the click listeners and the retry logic reach it.
	 */
	public ConfigLoadCallback (FirstActivity activity) {
		super(); 
		owner = activity;
	}

}
