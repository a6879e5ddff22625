/*
 * Handles the HTTP response for loading one more page of a folder listing into
 * LanzouFolderActivity. On success it parses the body into the activity's map1 and pulls one entry
 * out as a list of item maps into listmap1. It then appends those items to listmap and tells the
 * RecyclerView adapter which range was inserted. The refresh layout's load-more state is ended as
 * failed on a parse error or on transport failure, and a transport failure also moves pageNum back
 * by one.
 */
package com.app.browser;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public final class LanzouFolderLoadCallback extends HttpCallback {
    public final LanzouFolderLoader owner;

    // Decodes a hex string obfuscated with a chained XOR.
    public static String decodeText() {
        try {
            int len = 8 / 2;
            char[] chars = "".toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int i2 = i * 2;
                data[i] = (byte) (((("".indexOf(chars[i2 + 0])) << 4) | "".indexOf(chars[i2 + 1])));
            }
            data[0] = (byte) (data[0] ^ 41);
            for (int i5 = 1; i5 < len; i5++) {
                data[i5] = (byte) ((data[i5] ^ data[i5 - 1]) ^ 46);
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The owner must already hold its activity; every callback reaches the UI only through
     * owner.activity.
     */
    public LanzouFolderLoadCallback(LanzouFolderLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int responseCode, Object response) {
        String body = (String) response;
        LanzouFolderLoader owner = this.owner;
        try {
            LanzouFolderActivity host = owner.activity;
            // Load-more is marked finished before parsing, so a later parse error calls
            // finishLoadMore a second time with false.
            host.binding.srl.finishLoadMore(true);
            Gson parser = new Gson();
            // A body that is not JSON throws JsonParseException, which is caught below.
            host.map1 = (HashMap) parser.fromJson(body, new MapItemType().getType());
            Gson parser2 = new Gson();
            Gson parser3 = new Gson();
            // The nested value is written back to JSON and re-read with the list token so that it
            // becomes an ArrayList of HashMap rather than Gson's generic objects. If the key is
            // absent, get returns null, toJson gives "null", fromJson gives null, and addAll below
            // throws a NullPointerException that the catch handles.
            host.listmap1 = (ArrayList) parser2.fromJson(parser3.toJson(host.map1.get(decodeText())), new FolderListType().getType());
            // The transition starts before the data changes so the new rows slide in from the
            // bottom over 400 ms.
            TransitionManager.beginDelayedTransition(host.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400L));
            host.listmap.addAll(host.listmap1);
            RecyclerView.Adapter adapter = host.binding.rv.getAdapter();
            Objects.requireNonNull(adapter);
            // The insert start is the old size. For example, 20 existing rows plus 10 new ones
            // leave size 30, so the notify starts at 20 with a count of 10.
            adapter.notifyItemRangeInserted(host.listmap.size() - host.listmap1.size(), host.listmap1.size());
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            owner.activity.binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public void onFailure() {
        // pageNum is kept as a decimal string, so "3" becomes "2". A value that is not an integer
        // makes parseInt throw NumberFormatException.
        this.owner.activity.pageNum = String.valueOf(Integer.parseInt(this.owner.activity.pageNum) - 1);
        this.owner.activity.binding.srl.finishLoadMore(false);
    }
}
