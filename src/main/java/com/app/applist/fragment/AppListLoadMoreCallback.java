/*
 * Handles a load-more reply for an AppListLoadMorePageCallback owner. A successful reply is parsed
 * with Gson, and the list under the decoded key is slid in from the bottom, appended to
 * outer.listmap and reported to the adapter as an inserted range. A parse failure or a missing key
 * marks the load-more as failed, and a failed request also steps the page string back by one.
 */
package com.app.applist.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.Objects;

import callback.HttpCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class AppListLoadMoreCallback extends HttpCallback {
    public final AppListLoadMorePageCallback owner;

    @Override public final void onSuccess(int op, Object obj) {
        String response = (String)obj;
        AppListLoadMorePageCallback listener = owner;
        try {
            // Success is reported before parsing; if parsing then throws, the catch also reports
            // finishLoadMore(false).
            listener.binding.srl.finishLoadMore(true);
            listener.outer.map1 = new Gson().fromJson(response, new HashMapToken().getType());
            // The value is serialised and parsed again so that Gson's generic map value becomes a
            // typed list of maps.
            listener.outer.listmap1 = new Gson().fromJson(new Gson().toJson(listener.outer.map1.get(decodeKey())), new ArrayListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(listener.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
            listener.outer.listmap.addAll(listener.outer.listmap1);
            // With 15 items before and 5 new, the start is 20 - 5 = 15 and the count is 5.
            // requireNonNull throws if the RecyclerView has no adapter, and the catch handles that
            // too.
            Objects.requireNonNull(listener.binding.rv.getAdapter()).notifyItemRangeInserted(listener.outer.listmap.size()-listener.outer.listmap1.size(), listener.outer.listmap1.size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            listener.binding.srl.finishLoadMore(false);
        }
    }

    public AppListLoadMoreCallback(AppListLoadMorePageCallback owner) {
        super();
        this.owner = owner;
    }
    // Decodes the hex-encoded, XOR-chained response key
    public static String decodeKey(){
        try {
            // Reads four bytes from eight hex characters. Byte 0 is XORed with 0x48 and each later
            // byte with the previous result and K1 (80); raw bytes 0x01, 0x02 give 0x01^0x48 =
            // 0x49, then 0x02^0x49^0x50 = 0x1b.
            int digestLength = 4;
            char[] hexChars = "".toCharArray();
            byte[] keyBytes = new byte[digestLength];
            for (int i = 0; i < digestLength; ++i) {
                int left = "".indexOf(hexChars[i * 2]) << 4;
                int right = "".indexOf(hexChars[i * 2 + 1]);
                keyBytes[i] = (byte) (left | right);
            }
            byte K1 = (byte) 80;
            byte P1 = (byte) ((keyBytes[0] & 0xff) ^ 0x48);
            keyBytes[0] = P1;
            for (int i = 1; i < digestLength; ++i) {
                byte P2 = (byte) ((keyBytes[i] & 0xff) ^ P1 ^ K1);
                keyBytes[i] = P2;
                P1 = P2;
            }
            return new String(keyBytes, "");
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }
    @Override public final void onFailure() {
        // page must parse as an integer; a value of "1" becomes "0".
        this.owner.outer.page = String.valueOf(Integer.parseInt(this.owner.outer.page) - 1);
        this.owner.binding.srl.finishLoadMore(false);
    }
}
