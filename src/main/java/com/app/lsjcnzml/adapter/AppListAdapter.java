package com.app.lsjcnzml.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.lsjcnzml.base.BaseAdapter;
import com.app.lsjcnzml.databinding.ItemAppManagerBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.HashMap;

import u635u631u641u62c.ufe9du645u62dufeaf_2;

import ufeb5ufeadu638u62f.ufeddu628u640u642_2;
import ufeb5ufeadu638u62f.ufeddu62cufeedu642_2;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
  public AppListAdapter(ArrayList<HashMap<String, Object>> list) {
      super(list);
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
      return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
      return ItemAppManagerBinding.class;
  }

  @Override
  public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
      ItemAppManagerBinding itemBinding = (ItemAppManagerBinding) binding;
      itemBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 71)))
              .replace(stringDecrypt("", 71), ""));
      itemBinding.size.setText((CharSequence) item.get(stringDecrypt("", 71)));
      RequestBuilder iconRequest;
      RequestBuilder baseRequest;
      ufeddu628u640u642_2<ufeddu62cufeedu642_2> options;
      if (!String.valueOf(item.get(stringDecrypt("", 71))).equals(stringDecrypt("", 71))) {
          itemBinding.versionName.setText(String.valueOf(item.get(stringDecrypt("", 71))));
          if (String.valueOf(item.get(stringDecrypt("", 71))).contains(stringDecrypt("", 71))) {
              iconRequest = ((RequestBuilder) Glide.with(this.context)
                      .load(String.valueOf(item.get(stringDecrypt("", 71)))).ﺙلﺩج())
                      .transition(u627ufeb9ufeedu648.ufeb5ufeb1ufeedu639_2.ﺯﺵتﻝ(
                              new u640u62dufeb9u644.ufeddu628u640u642_2(300, true)));
          } else {
              baseRequest = Glide.with(this.context)
                      .load(stringDecrypt("", 71) + item.get(stringDecrypt("", 71)));
              options = new ufeddu62cufeedu642_2();
              iconRequest = baseRequest.ﺩذحﺽ(((ufeddu62cufeedu642_2) ((ufeddu62cufeedu642_2) ((ufeddu62cufeedu642_2) options.ﺹﻅﻍز())
                      .ثيغه()).ﺵﺱﻭع(ufe9du645u62dufeaf_2.ﻝبـق).ﻍبﺯﺫ(false)).غﻝزث(200, 200));
          }
      } else {
          baseRequest = Glide.with(this.context)
                  .load(stringDecrypt("", 71) + item.get(stringDecrypt("", 71)));
          options = new ufeddu62cufeedu642_2();
          iconRequest = baseRequest.ﺩذحﺽ(((ufeddu62cufeedu642_2) ((ufeddu62cufeedu642_2) ((ufeddu62cufeedu642_2) options.ﺹﻅﻍز())
                  .ثيغه()).ﺵﺱﻭع(ufe9du645u62dufeaf_2.ﻝبـق).ﻍبﺯﺫ(false)).غﻝزث(200, 200));
      }
      iconRequest.into(itemBinding.imgIcon);

      SlantedTextView st;
      Context context;
      int colorRes;
      if (String.valueOf(item.get(stringDecrypt("", 71))).equals(stringDecrypt("", 71))
              && !String.valueOf(item.get(stringDecrypt("", 71)))
              .contains(stringDecrypt("", 71))) {
          Glide.with(this.context)
                  .load(String.valueOf(item.get(stringDecrypt("", 71))))
                  .ﺩذحﺽ(((ufeddu62cufeedu642_2) ((ufeddu62cufeedu642_2) ((ufeddu62cufeedu642_2) new ufeddu62cufeedu642_2()
                  .ﺹﻅﻍز()).ثيغه()).ﺵﺱﻭع(ufe9du645u62dufeaf_2.ﻝبـق).ﻍبﺯﺫ(false))
                  .غﻝزث(200, 200)).into(itemBinding.imgIcon);
          itemBinding.st.setVisibility(0);
          SlantedTextView label = itemBinding.st;
          label.ﺝمحﺯ = stringDecrypt("", 71);
          label.postInvalidate();
          st = itemBinding.st;
          context = this.context;
          colorRes = 2131034720;
      } else {
          if (!String.valueOf(item.get(stringDecrypt("", 71))).contains(stringDecrypt("", 71))
                  && !String.valueOf(item.get(stringDecrypt("", 71)))
                  .contains(stringDecrypt("", 71))) {
              itemBinding.st.setVisibility(8);
              return;
          }
          itemBinding.st.setVisibility(0);
          SlantedTextView label = itemBinding.st;
          label.ﺝمحﺯ = stringDecrypt("", 71);
          label.postInvalidate();
          st = itemBinding.st;
          context = this.context;
          colorRes = 2131034168;
      }
      st.ﻝبـق(ContextCompat.getColor(context, colorRes));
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

            byte mask = (byte) (key ^ 0x3f);
            byte value = (byte) (bytes[0] ^ 0xa);
            bytes[0] = value;

            for (int index = 1; index < length; ++index) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
