/*
 * Binds each string-keyed map into an app row that shows a name, size, version text, icon and a
 * slanted corner label. Every map key and comparison string comes from stringDecrypt with key 71,
 * and all rows share one layout. The icon is loaded with Glide, either from a value used as-is
 * with a cross-fade or from a prefix plus a value with caching and a 200x200 size. A later check
 * may load a second image into the same view. The label is then shown in one of two colours, or
 * hidden, depending on text tests on the map values.
 */
package com.app.lsjcnzml.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.browser.R;
import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemAppManagerBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
  public AppListAdapter(ArrayList<HashMap<String, Object>> list) {
      super(list);
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
      // Every item reports view type 0, so all rows use the one binding below.
      return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
      // The base adapter receives the binding class, not an instance.
      return ItemAppManagerBinding.class;
  }

  @Override
  public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
      ItemAppManagerBinding itemBinding = (ItemAppManagerBinding) binding;
      // String.valueOf shows a missing name as the text "null"; the replace then strips a fixed
      // substring from it.
      itemBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 71)))
              .replace(stringDecrypt("", 71), ""));
      // The size value is cast straight to CharSequence, so a non-text value throws
      // ClassCastException here.
      itemBinding.size.setText((CharSequence) item.get(stringDecrypt("", 71)));
      RequestBuilder iconRequest;
      RequestBuilder baseRequest;
      BaseRequestOptions<RequestOptions> options;
      // Version text is set only when this value differs from the comparison string; otherwise the
      // text view is not touched.
      if (!String.valueOf(item.get(stringDecrypt("", 71))).equals(stringDecrypt("", 71))) {
          itemBinding.versionName.setText(String.valueOf(item.get(stringDecrypt("", 71))));
          // A value containing the marker is loaded as given, with a 300 ms cross-fade and no size
          // override.
          if (String.valueOf(item.get(stringDecrypt("", 71))).contains(stringDecrypt("", 71))) {
              iconRequest = Glide.with(this.context)
                      .load(String.valueOf(item.get(stringDecrypt("", 71)))).centerCrop()
                      .transition(DrawableTransitionOptions.with(
                              new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
          } else {
              // Otherwise the value is appended to a fixed prefix and loaded without animation,
              // with all disk cache variants kept, at 200x200.
              baseRequest = Glide.with(this.context)
                      .load(stringDecrypt("", 71) + item.get(stringDecrypt("", 71)));
              options = new RequestOptions();
              iconRequest = baseRequest.apply(options.centerCrop()
                      .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200));
          }
      } else {
          // The same prefix-based load is used when the version check fails.
          baseRequest = Glide.with(this.context)
                  .load(stringDecrypt("", 71) + item.get(stringDecrypt("", 71)));
          options = new RequestOptions();
          iconRequest = baseRequest.apply(options.centerCrop()
                  .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200));
      }
      // Whichever request was chosen is started into the icon view.
      iconRequest.into(itemBinding.imgIcon);

      int colorRes;
      // When this test passes, a second request targets the same image view, and Glide cancels the
      // earlier one for that view.
      if (String.valueOf(item.get(stringDecrypt("", 71))).equals(stringDecrypt("", 71))
              && !String.valueOf(item.get(stringDecrypt("", 71)))
              .contains(stringDecrypt("", 71))) {
          Glide.with(this.context)
                  .load(String.valueOf(item.get(stringDecrypt("", 71))))
                  .apply(new RequestOptions()
                  .centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                  .override(200, 200)).into(itemBinding.imgIcon);
          // The label is shown with the first text and the first colour.
          itemBinding.st.setVisibility(View.VISIBLE);
          SlantedTextView label = itemBinding.st;
          label.setText(stringDecrypt("", 71));
          label.postInvalidate();
          colorRes = R.color.label_color_one;
      } else {
          if (!String.valueOf(item.get(stringDecrypt("", 71))).contains(stringDecrypt("", 71))
                  && !String.valueOf(item.get(stringDecrypt("", 71)))
                  .contains(stringDecrypt("", 71))) {
              // Neither marker is present, so the label is hidden and the early return skips the
              // colour update.
              itemBinding.st.setVisibility(View.GONE);
              return;
          }
          // The label is shown with the second text and the second colour.
          itemBinding.st.setVisibility(View.VISIBLE);
          SlantedTextView label = itemBinding.st;
          label.setText(stringDecrypt("", 71));
          label.postInvalidate();
          colorRes = R.color.label_color_two;
      }
      // The colour resource is resolved against the adapter's context.
      itemBinding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, colorRes));
  }

    // Decodes a hex string whose bytes are chained with XOR and the given key.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }

            // With key 71 (0x47), the mask is 0x47^0x3f = 0x78 and the first byte is XORed with
            // 0x0a. Raw bytes 0x0B, 0x79 decode to 0x01, then 0x01^0x79^0x78 = 0x00.
            byte mask = (byte) (key ^ 0x3f);
            byte value = (byte) (bytes[0] ^ 0xa);
            bytes[0] = value;

            for (int index = 1; index < length; ++index) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, including the charset lookup, prints a trace and returns an empty
            // string.
            e.printStackTrace();
            return "";
        }
    }
}
