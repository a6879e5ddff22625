/*
 * Handles the search POST issued from SearchAppActivity. On success it dismisses the shared
 * loading dialog, parses the body into the activity's map and one entry of it into listmap. It
 * then installs a fresh AppListAdapter, which replaces earlier results, and switches between the
 * list and the empty-state views. Item clicks are wired to an ItemClickListener that receives this
 * callback and the chosen source index. On failure it only logs and dismisses the loading dialog.
 */
package com.app.browser;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.lsjcnzml.adapter.AppListAdapter;
import com.app.lsjcnzml.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import callback.HttpCallback;
import com.google.gson.Gson;
import listeners.ItemClickListener;
import util.Utils;

public final class SearchAppLoadCallback extends HttpCallback {
    public final SearchAppActivity activity;
    // Index of the source chosen in the search dialog.
    public final int position;

    public SearchAppLoadCallback(SearchAppActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    // Decodes a hex string obfuscated with a chained XOR.
    public static String decodeText(String paramString) {
        try {
            int length = (paramString.length()) / 2;
            char[] charArray = paramString.toCharArray();
            byte[] bArray = new byte[length];
            for (int i = 0; i < length; i++) {
                bArray[i] = (byte) ((("".indexOf(charArray[i * 2])) << 4) | "".indexOf(charArray[(i * 2) + 1]));
            }
            // The first byte uses the key 103. Each following byte is combined with the decoded
            // byte before it and 18, and any exception yields an empty string.
            bArray[0] = (byte) (bArray[0] ^ 103);
            for (int j = 1; j < length; j++) {
                bArray[j] = (byte) ((bArray[j] ^ bArray[j - 1]) ^ 18);
            }
            return new String(bArray, "");
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    @Override
    public void onSuccess(int responseCode, Object response) {
        String body = (String) response;
        Log.e(decodeText(""), decodeText(""));
        // The dialog is dismissed before parsing, so it closes whatever the parse outcome. Parse
        // errors are not caught in this method.
        Utils.loadingDialog.dismiss();
        activity.map = (HashMap) new Gson().fromJson(body, new MapTypeTokenAlt().getType());
        Gson parser = new Gson();
        Gson parser2 = new Gson();
        SearchAppActivity host = activity;
        // The entry is written back to JSON and re-read with the list token so it becomes an
        // ArrayList of HashMap for the adapter.
        host.listmap = (ArrayList) parser.fromJson(parser2.toJson(host.map.get(decodeText("")))
                , new DownloadListType().getType());
        // The transition is begun before the new adapter is set so the swap of results animates in
        // from the bottom.
        TransitionManager.beginDelayedTransition(host.binding.rv
                , new Slide(Gravity.BOTTOM).setDuration(400L));
        // A new adapter per response replaces previous results rather than appending to them.
        BaseAdapter adapter = new AppListAdapter(host.listmap);
        // Zero items hides the list and shows the kong and netinfo views; any items restore the
        // list and hide both.
        if (adapter.getDataSize() < 1) {
            host.binding.srl.setVisibility(View.GONE);
            host.binding.kong.setVisibility(View.VISIBLE);
            host.binding.netinfo.setVisibility(View.VISIBLE);
        } else {
            host.binding.kong.setVisibility(View.GONE);
            host.binding.netinfo.setVisibility(View.GONE);
            host.binding.srl.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(new ItemClickListener(this, position));
        host.binding.rv.setAdapter(adapter);
    }

    @Override
    public void onFailure() {
        Log.e(decodeText(""), decodeText(""));
        Utils.loadingDialog.dismiss();
    }
}
