/*
 * Applies the HTTP result of a list load to the owner's fragment. A failure posts the error
 * runnable on the UI thread. A success parses the JSON body, appends one of its entries, read as a
 * list of maps, to listmap, and redraws the adapter on the UI thread.
 */
package com.app.applist.fragment;

import android.view.View;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import callback.HttpCallback;
import tasks.HomeListErrorRunnable;

public final class ListLoadCallback extends HttpCallback
{
    public final AppListRefreshPageCallback owner;

    @Override
    public final void onFailure()
    {
        owner.outer.context.runOnUiThread(new HomeListErrorRunnable(owner.binding));
    }

    
    @Override
    public final void onSuccess(int what, Object msg)
    {
        final String bodyString = (String) msg;
        try
        {
            FragmentAppListBinding binding = owner.binding;
            AppListFragment fragment = owner.outer;
            // The refresh is ended as successful and the list is shown before parsing, so these
            // views switch even when the body is malformed.
            binding.srl.finishRefresh(true);
            binding.layout.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
            fragment.map = new Gson().fromJson(bodyString, new ObjectMapTypeToken().getType());
            // Serializes the value under the decoded key and parses it again, turning Gson's
            // generic object into the list-of-maps type.
            fragment.list = new Gson().fromJson(new Gson().toJson(fragment.map.get(decodeString("5f4e4253"))), new ArrayListHashMapTypeToken().getType());
            fragment.listmap.addAll(fragment.list);
        }
        catch (JsonSyntaxException | NullPointerException e)
        {
            // Malformed JSON or a null along the chain ends up here, and listmap keeps its earlier
            // contents. The adapter refresh below still runs.
            e.printStackTrace();
        }
        final FragmentAppListBinding listBinding = owner.binding;
        owner.outer.context.runOnUiThread(() -> {
            if (listBinding.rv.getAdapter() != null)
            {
                listBinding.rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public ListLoadCallback(AppListRefreshPageCallback owner)
    {
        this.owner = owner;
    }

    /**
     * Expects lowercase hex digits in pairs, and an odd final character is ignored because len is
     * length / 2. For example, "0a" becomes byte 10, and the first-byte XOR with 43 turns it into
     * 33.
     */
    public static String decodeString(String str) {
        try {
          // Convert the HEX string back to bytes
          int len = str.length() / 2;
          char[] data = str.toCharArray();
          byte[] bytes = new byte[len];
          for (int i = 0; i < len; i++) {
            bytes[i] = (byte) ("0123456789abcdef".indexOf(data[i * 2]) << 4
                | "0123456789abcdef".indexOf(data[i * 2 + 1]));
          }

          // XOR each byte with the previously decoded byte and a fixed key
          len = bytes.length;
          for (int i = 0; i < len; i++) {
            if (i == 0) {
              bytes[i] = (byte) (bytes[i] ^ 43);
            } else {
              // bytes[i - 1] already holds its decoded value, so each result depends on every byte
              // before it.
              bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 95);
            }
          }
          String value = new String(bytes, "UTF-8");
          return value;
        } catch (Exception e) {
          e.printStackTrace();
        }
        return "";
      }

    
}
