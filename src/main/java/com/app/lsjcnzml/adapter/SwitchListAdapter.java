/*
 * Lists menu maps in ItemSwitchBinding rows: a name as text and an icon that Glide loads from a
 * URL in the same map. Both keys come from AppListAdapter.stringDecrypt, and BaseAdapter handles
 * inflation and clicks.
 */
package com.app.lsjcnzml.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemSwitchBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of a corner menu: an icon and a name. */
public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SwitchListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSwitchBinding row = (ItemSwitchBinding) binding;
        row.name.setText(String.valueOf(item.get(AppListAdapter.stringDecrypt("", 71))));
        // context is set in BaseAdapter.onCreateViewHolder, which runs before any row is bound; a
        // missing URL reaches Glide as the text "null".
        Glide.with(context).load(String.valueOf(item.get(AppListAdapter.stringDecrypt("", 71)))).into(row.icon);
    }
}
