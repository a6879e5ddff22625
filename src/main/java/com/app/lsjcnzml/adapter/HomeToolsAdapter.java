/*
 * Shows tool entries, each a map, as image rows. Each row's image source is the map's value under
 * a key produced by stringDecrypt, loaded by Glide with center crop, immediate priority and a 300
 * ms cross-fade. stringDecrypt follows the same chained-XOR scheme as DownAdapter's version but
 * with different constants.
 */
package com.app.lsjcnzml.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemHomeToolsBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class HomeToolsAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeToolsAdapter(ArrayList<HashMap<String, Object>> models) {
        super(models);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> model) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeToolsBinding.class;
    }

    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> model, int position, int type, ArrayList<HashMap<String, Object>> list) {
        final ItemHomeToolsBinding binding = (ItemHomeToolsBinding) holder;
        // String.valueOf turns a missing key into the text "null", which is passed to Glide as the
        // source.
        Glide
                .with(context)
                .load(String.valueOf(model.get(stringDecrypt("",93))))
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(binding.imageview1);
    }
    /**
     * The mask for 93 is 93 ^ 0x22 = 0x7F. The first byte is XORed with 0x4D, and each later byte
     * with the mask and then with the byte before it. Exceptions are printed and the starting
     * result is returned.
     */
    public  static String stringDecrypt(String str, int maskCode) {
        String decrypted = "";
        try {
            byte[] bytes = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) ((("".indexOf(chars[i * 2])) << 4) | ("".indexOf(chars[i * 2 + 1])));
            }
            byte maskCodeByte = (byte) (maskCode ^ 0x22);
            bytes[0] ^= 0x4D;
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] ^= maskCodeByte;
                bytes[i] ^= bytes[i - 1];
            }
            decrypted = new String(bytes,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

}
