/*
 * Shows notice maps in a single row layout, ItemInformBinding, filling its title and its text from
 * two map values whose keys come from AppListAdapter.stringDecrypt. BaseAdapter inflates the
 * binding class named here and forwards row clicks to its listener.
 */
package com.app.lsjcnzml.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemInformBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Notice rows: a title and its text. */
public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public InformListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // One view type, so every row uses the same layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemInformBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemInformBinding row = (ItemInformBinding) binding;
        // String.valueOf shows a missing value as the text "null" instead of failing.
        row.title.setText(String.valueOf(item.get(AppListAdapter.stringDecrypt("", 71))));
        row.content.setText(String.valueOf(item.get(AppListAdapter.stringDecrypt("", 71))));
    }
}
