/*
 * Shows a fragment whose title and subtitle come from FirstActivity.config. Its list is filled on
 * lazyLoad from FirstActivity.inform, and a tapped entry opens either in BrowserActivity or
 * through an Intent built from the entry's link. The icon card sends a share Intent whose text is
 * a config value. Every map key, extra name, action and MIME type is produced at runtime by
 * stringDecrypt with key 24.
 */
package com.app.applist.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.browser.BrowserActivity;
import com.app.browser.FirstActivity;
import com.app.lsjcnzml.adapter.InformListAdapter;
import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.base.BaseFragment;
import com.app.lsjcnzml.databinding.FragmentThreeBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.DisplayUtils;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    public AgentWeb mAgentWeb;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Compares a field of the item with a decoded constant. On a match, item values go to
     * BrowserActivity as two extras; otherwise a field is parsed as a Uri and handed to whichever
     * activity handles the decoded action.
     */
    void onItemClick(View v, final HashMap item, int position) {
        if (String.valueOf(item.get(stringDecrypt("", 24))).equals(stringDecrypt("", 24))) {
            Intent intent = new Intent(v.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 24), String.valueOf(item.get(stringDecrypt("", 24))));
            intent.putExtra(stringDecrypt("", 24), String.valueOf(item.get(stringDecrypt("", 24))));
            startActivity(intent);
        } else {
            // String.valueOf turns a missing value into the text null, so Uri.parse never receives
            // null here. startActivity throws ActivityNotFoundException if no activity handles the
            // intent.
            Uri u = Uri.parse(String.valueOf(item.get(stringDecrypt("", 24))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 24));
            intent.setData(u);
            startActivity(intent);
        }
    }

    private void onIconClick(View v) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(stringDecrypt("", 24));
        shareIntent.putExtra(stringDecrypt("", 24), String.valueOf(FirstActivity.config.get(stringDecrypt("", 24))));
        shareIntent.setType(stringDecrypt("", 24));
        // Wrapping the intent in a chooser makes the user pick a target app each time, under a
        // decoded title.
        startActivity(Intent. createChooser(shareIntent,  stringDecrypt("",24)));
    }
    @Override
    public void lazyLoad() {
        // Any exception while animating or building the adapter is only logged, and the list keeps
        // its previous adapter.
        try {
            // Animates the layout change caused by attaching the adapter below.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter adapter = new InformListAdapter(FirstActivity.inform);
            // The adapter passes back the clicked view, that row's map and its position.
            adapter.setOnItemClickListener((view, item, pos) -> onItemClick(view, item, pos));
            binding.rv.setAdapter(adapter);
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 24))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 24))));
        // cardOne gets 12 for its first two corner values and 0 for the last two; cardTwo gets 24
        // on all four.
        DisplayUtils.setRoundedCorners(context, binding.cardOne, 12, 12, 0, 0);
        DisplayUtils.setRoundedCorners(context, binding.cardTwo, 24, 24, 24, 24);
        binding.iconCard.setOnClickListener((view) -> onIconClick(view));
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String encryptedText, int key) {
        try {
            // Halving the length drops an odd final hex character.
            int digestLength = (encryptedText.length() / 2);
            char[] hexChars = encryptedText.toCharArray();
            byte[] keyBytes = new byte[digestLength];
            for (int i = 0; i < digestLength; ++i) {
                int left = "".indexOf(hexChars[i * 2]) << 4;
                int right = "".indexOf(hexChars[i * 2 + 1]);
                keyBytes[i] = (byte) (left | right);
            }
            // K1 depends on the key: for 24 (0x18) it is 0x18 ^ 0x4e = 0x56. Byte 0 uses 0x74
            // alone, and every later byte also XORs in the byte decoded before it.
            byte K1 = (byte) ((key & 0xFF) ^ 0x4e);
            byte P1 = (byte) ((keyBytes[0] & 0xFF) ^ 0x74);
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
        // Any failure returns an empty string, which callers then use as a map key or intent
        // value.
        return "";
    }
}
