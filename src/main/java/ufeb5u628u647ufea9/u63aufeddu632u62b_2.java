package ufeb5u628u647ufea9;

import android.view.View;

import com.app.lsjcnzml.adapter.BannerAdapter;

import model.BannerItem;

/** A tap on a banner page opens its link. */
public final class u63aufeddu632u62b_2 implements View.OnClickListener {
    private final BannerItem data;

    public u63aufeddu632u62b_2(int id, BannerItem data) {
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        BannerAdapter.dispatchClick(data, view);
    }
}
