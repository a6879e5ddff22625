package com.app.applist.fragment;

import com.app.browser.FirstActivity;
import com.app.lsjcnzml.adapter.InformListAdapter;
import com.app.lsjcnzml.base.BaseAdapter;

/** The fourth page: the config's fourItem entries, listed and opened like the notices. */
public class FourFragment extends ThreeFragment {
    @Override
    public void lazyLoad() {
        BaseAdapter adapter = new InformListAdapter(FirstActivity.fourItem);
        adapter.setOnItemClickListener((view, item, position) -> onItemClick(view, item, position));
        binding.rv.setAdapter(adapter);
    }
}
