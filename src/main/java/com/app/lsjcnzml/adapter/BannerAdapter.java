/*
 * Supplies pages for a zhpan banner view. Each page inflates item_banner, shows the BannerItem
 * image through Glide with a cross-fade, shows its title, and gives the card a BannerClickListener
 * built from the item. dispatchClick is the public way in to onBannerClick, which starts an
 * activity for the item's url with an action taken from stringDecrypt.
 */
package com.app.lsjcnzml.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.browser.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import action.BannerClickListener;
import model.BannerItem;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {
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

            // With key 35 (0x23), the mask is 0x23^0x1d = 0x3e, and the first byte is XORed with
            // 0x49 before chaining. The result is read as UTF-8.
            byte mask = (byte) (key ^ 0x1d);
            byte value = (byte) (bytes[0] ^ 0x49);
            bytes[0] = value;

            for (int index = 1; index < length; ++index) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void onBannerClick(BannerItem data, View view) {
        Intent intent = new Intent();
        // The action string is decoded with key 35 on every click.
        intent.setAction(stringDecrypt("", 35));
        intent.setData(Uri.parse(data.url));
        view.getContext().startActivity(intent);
    }

    /**
     * This public wrapper lets code outside the class reach the private onBannerClick.
     */
    public static void dispatchClick(BannerItem data, View view) {
        onBannerClick(data, view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // All view types share the banner layout.
        return R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        View cardView = holder.findViewById(R.id.cardview);
        AppCompatImageView imageView = (AppCompatImageView) holder.findViewById(R.id.imageview1);
        TextView titleView = (AppCompatTextView) holder.findViewById(R.id.title);
        RequestManager requestManager = Glide.with(imageView);

        // Integer.MIN_VALUE is Glide's original-size marker, so the image is not resized to the
        // view.
        requestManager.load(data.imageUrl)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(imageView);
        titleView.setText(data.title);
        // A new listener is made on each bind and holds the current item, so a reused holder opens
        // the item it was bound to last.
        cardView.setOnClickListener(new BannerClickListener(data));
    }
}
