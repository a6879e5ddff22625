package action;

import android.view.View;

import com.app.lsjcnzml.adapter.BannerAdapter;

import model.BannerItem;

/** A tap on a banner page opens its link. */
public final class BannerClickListener implements View.OnClickListener {
    private final BannerItem data;

    public BannerClickListener(BannerItem data) {
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        BannerAdapter.dispatchClick(data, view);
    }
}
