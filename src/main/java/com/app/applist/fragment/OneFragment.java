/*
 * Builds the home page from the static lists that the config load put in FirstActivity. Each
 * banner map becomes a BannerItem for the banner, homeTools fills a four-column grid, and a nested
 * AppListFragment shows app_top from a config URL. lazyLoad does nothing, so all of the setup
 * happens in onInitView each time the view is created.
 */
package com.app.applist.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.browser.FirstActivity;
import com.app.browser.R;
import com.app.lsjcnzml.adapter.BannerAdapter;
import com.app.lsjcnzml.adapter.HomeToolsAdapter;
import com.app.lsjcnzml.base.BaseFragment;
import com.app.lsjcnzml.databinding.FragmentOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import model.BannerItem;

/** The home page: the banner, the tools and the list of top apps from the config. */
public class OneFragment extends BaseFragment<FragmentOneBinding> {

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity activity) {
        ArrayList<BannerItem> items = new ArrayList<>();
        for (HashMap<String, Object> map : FirstActivity.banner) {
            BannerItem item = new BannerItem();
            // All three fields use keys from BannerAdapter.stringDecrypt; String.valueOf stores a
            // missing value as the text "null".
            item.imageUrl = String.valueOf(map.get(BannerAdapter.stringDecrypt("", 35)));
            item.title = String.valueOf(map.get(BannerAdapter.stringDecrypt("", 35)));
            item.url = String.valueOf(map.get(BannerAdapter.stringDecrypt("", 35)));
            items.add(item);
        }
        BannerAdapter bannerAdapter = new BannerAdapter();
        bannerAdapter.setData(items);
        binding.banner.setAdapter(bannerAdapter);
        binding.tools.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.tools.setAdapter(new HomeToolsAdapter(FirstActivity.homeTools));
        // Added only on a fresh start; after recreation the fragment manager restores the child
        // already in R.id.list, and replacing it again would build a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.list, new AppListFragment(
                    String.valueOf(FirstActivity.config.get(FirstActivity.stringDecrypt("", 12))), 0, FirstActivity.app_top)).commit();
        }
    }
}
