/*
 * Handles the reply to a refresh request for AppList1Fragment. It ends the refresh state, hides
 * the placeholder layout, shows the RecyclerView, parses the JSON body and appends the list found
 * under a decoded key to the fragment's listmap. It then posts a CallbackRunnable to the UI thread
 * whether parsing worked or not. A failed request posts a SourceListErrorRunnable instead.
 */
package com.app.applist.fragment;

import android.view.View;

import callback.HttpCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import tasks.CallbackRunnable;
import tasks.SourceListErrorRunnable;

public final class AppList1RefreshCallback extends HttpCallback {
    public final AppList1RefreshPageCallback owner;

    @Override
    public final void onSuccess(int op, Object obj) {
        String response = (String)obj;
        AppList1RefreshPageCallback listener = owner;
        try {
            AppList1Fragment app = listener.outer;

            app.binding.srl.finishRefresh(true);//刷新完成
            app.binding.layout.setVisibility(View.GONE);
            app.binding.rv.setVisibility(View.VISIBLE);
            app.map = new Gson().fromJson(response, new HashMapTypeToken().getType());
            // A missing key makes list null and addAll throw; the catch only logs it, so listmap
            // is left unchanged.
            app.list = new Gson().fromJson(new Gson().toJson(app.map.get(decodeKey(""))), new ArrayListHashMapToken().getType());
            // Items are appended, so listmap keeps whatever it held before this call.
            app.listmap.addAll(app.list);
        } catch (JsonSyntaxException | NullPointerException e) {
           e.printStackTrace();
        }
        // This sits outside the try, so the UI update also follows a parse failure.
        listener.outer.context.runOnUiThread(new CallbackRunnable(this,listener.binding));
    }

    public AppList1RefreshCallback(AppList1RefreshPageCallback owner) {
        super();
        this.owner = owner;
    }
    // Decodes a hex string whose bytes are XOR-chained with a fixed key
    public static String decodeKey(String let){
        try {
            // Halving the length drops an odd final character. Each byte comes from two hex
            // characters; byte 0 is then XORed with 0x7e and byte i with decoded byte i-1 and K1
            // (34).
            int digestLength = (let.length() / 2);
            char[] hexChars = let.toCharArray();
            byte[] keyBytes = new byte[digestLength];
            for (int i = 0; i < digestLength; ++i) {
                int left = "".indexOf(hexChars[i * 2]) << 4;
                int right = "".indexOf(hexChars[i * 2 + 1]);
                keyBytes[i] = (byte) (left | right);
            }
            byte K1 = (byte) 34;
            byte P1 = (byte) ((keyBytes[0] & 0xff) ^ 0x7e);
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
        // Only reached after an exception, which has already been logged.
        return "";
    }
    @Override public final void onFailure() {
        this.owner.outer.context.runOnUiThread(new SourceListErrorRunnable(this));
    }
}
