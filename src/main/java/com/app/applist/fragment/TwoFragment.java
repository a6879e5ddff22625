/*
 * Builds a tabbed pager with one AppList1Fragment per entry in FirstActivity.lanzou, passing each
 * its URL list, index and top-app list. Each tab is labelled with a title from the same entry.
 * mFragments and titles are filled in the same loop, so tab i and page i describe the same entry,
 * and selecting a page calls that fragment's lazyLoad. Header texts come from
 * FirstActivity.config, and every lookup key is decoded at runtime by stringDecrypt with key 26.
 */
package com.app.applist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.browser.DownActivity;
import com.app.browser.FirstActivity;
import com.app.browser.SearchAppActivity;
import com.app.lsjcnzml.adapter.ViewPager2Adapter;
import com.app.lsjcnzml.base.BaseFragment;
import com.app.lsjcnzml.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import utils.DisplayUtils;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    private List<String> titles = new ArrayList<>();

    /**
     * Nothing to load here, because each page's lazyLoad is called when that page is selected.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 26))));
        DisplayUtils.setRoundedCorners(context, binding.cardOne, 12, 12, 0, 0);
        DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
        try {
            for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                // The entry value is serialised and parsed again so Gson yields a typed
                // ArrayList<String>; a missing key gives null.
                ArrayList<String> urls = new Gson().fromJson(new Gson().
                        toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 26))), new UrlListTypeToken().getType());

                // The same round trip, this time producing the list of string-keyed maps that the
                // fragment gets as its top apps.
                ArrayList<HashMap<String, Object>> topApps = new Gson().fromJson(
                        new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 26))), new TopAppListTypeToken().getType());
                mFragments.add(new AppList1Fragment(urls, i, topApps));
                titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 26))));
            }
            mAdapter = new ViewPager2Adapter(context, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            // Keeps every page alive offscreen. With no entries the limit is 0, which ViewPager2
            // rejects with IllegalArgumentException, and the catch below handles it.
            binding.viewpager.setOffscreenPageLimit(mFragments.size());
            // attach creates one tab per adapter item and calls setupTab for each position.
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> setupTab(tab, position)).attach();
            binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public final void onPageSelected(int position) {
                    // This runs on every selection, so returning to a page calls that fragment's
                    // lazyLoad again.
                    super.onPageSelected(position);
                    ((AppList1Fragment) mFragments.get(position)).lazyLoad();
                }
            });
        }catch (NullPointerException | IllegalArgumentException e){
            e.printStackTrace();
        }
        // These listeners sit outside the try, so the icon and search cards work even if building
        // the pages failed.
        binding.iconCard.setOnClickListener(v -> startActivity(new Intent(context, DownActivity.class)));
        binding.searchCard.setOnClickListener(v->startActivity(new Intent(context, SearchAppActivity.class)));
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String encryptedText, int key) {
        try {
            int digestLength = (encryptedText.length() / 2);
            char[] hexChars = encryptedText.toCharArray();
            byte[] keyBytes = new byte[digestLength];
            for (int i = 0; i < digestLength; ++i) {
                int left = "".indexOf(hexChars[i * 2]) << 4;
                int right = "".indexOf(hexChars[i * 2 + 1]);
                keyBytes[i] = (byte) (left | right);
            }
            // For key 26 (0x1a), K1 is 0x1a ^ 0x5e = 0x44. Byte 0 is XORed with 0x69, and each
            // later byte with K1 and the byte decoded before it.
            byte K1 = (byte) ((key & 0xFF) ^ 0x5e);
            byte P1 = (byte) ((keyBytes[0] & 0xFF) ^ 0x69);
            keyBytes[0] = P1;
            for (int i = 1; i < digestLength; ++i) {
                byte P2 = (byte) ((keyBytes[i] & 0xFF) ^ P1 ^ K1);
                keyBytes[i] = P2;
                P1 = P2;
            }
            return new String(keyBytes, "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Failures are logged and give an empty string.
        return "";
    }


    /**
     * Called by TabLayoutMediator for each position; titles must have an entry at that index or
     * get throws IndexOutOfBoundsException.
     */
    private void setupTab(final TabLayout.Tab tab, final int position) {
        // The page title is also used as the tab's content description
        CharSequence pageTitle = titles.get(position);

        tab.setText(pageTitle);
    }
}
