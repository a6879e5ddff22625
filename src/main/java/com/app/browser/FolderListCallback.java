/*
 * Handles the HTTP reply that lists a folder's files. On success it ends the pull-to-refresh,
 * parses the JSON into a map, turns one entry back into JSON, parses that as a list of maps and
 * appends it to the activity's accumulated listmap. Whether or not parsing worked, it then sets a
 * fresh AppListAdapter over listmap, with a FolderItemClickListener, on the RecyclerView. On
 * failure it only ends the refresh as unsuccessful.
 */
package com.app.browser;

import com.app.lsjcnzml.adapter.AppListAdapter;
import com.app.lsjcnzml.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import callback.HttpCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import listeners.FolderItemClickListener;

public final class FolderListCallback extends HttpCallback {

    public final LanzouFolderPageCallback owner;

    public FolderListCallback(LanzouFolderPageCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int code, Object result) {
        String response = (String) result;
        LanzouFolderPageCallback callback = owner;

        try {
            LanzouFolderActivity activity = callback.activity;
            // The refresh is reported successful before parsing, so a later parse error does not
            // change that.
            activity.binding.srl.finishRefresh(true);
            activity.map = (HashMap) new Gson()
                    .fromJson(response, new MapTypeTokenB().getType());
            // Gson reads the entry into the Object-typed map as a generic value, so the JSON round
            // trip is what gives a list of maps.
            activity.list = (ArrayList) new Gson()
                    .fromJson(new Gson()
                    .toJson(activity.map.get(decodeString(""))), new FileListType().getType());
            // addAll appends, so earlier results stay in listmap; a missing entry parses to a null
            // list and makes addAll throw NullPointerException, which is caught below.
            activity.listmap.addAll(activity.list);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // The adapter is rebuilt over the same listmap every time, even after a caught error, so
        // the list shows whatever has accumulated.
        BaseAdapter adapter = new AppListAdapter(callback.activity.listmap);
        // The listener gets this callback, and through owner it can reach the activity.
        adapter.setOnItemClickListener(new FolderItemClickListener(this));
        callback.activity.binding.rv.setAdapter(adapter);
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The key here is 62 and the first byte is XORed with 0x14; the chaining is the same
            // as in the other decoders.
            byte key = (byte) 62;
            byte value = (byte) (bytes[0] ^ 0x14);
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

    @Override
    public final void onFailure() {
        // listmap and the adapter are left as they were.
        this.owner.activity.binding.srl.finishRefresh(false);
    }
}
