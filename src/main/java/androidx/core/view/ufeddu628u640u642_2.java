package androidx.core.view;

import android.view.View;

import com.app.browser.FolderListCallback;
import com.app.browser.LanzouFolderActivity;
import com.app.lsjcnzml.base.BaseAdapter;

import java.util.HashMap;

import listeners.ItemClickListener;

/** A tap on a row of a shared folder: a file opens its details, a sub-folder its own list. */
public final class ufeddu628u640u642_2 implements BaseAdapter.OnItemClickListener {
    private final FolderListCallback owner;

    public ufeddu628u640u642_2(FolderListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, HashMap item, int position) {
        LanzouFolderActivity activity = owner.owner.activity;
        ItemClickListener.openItem(activity, item, 0, activity.listmap);
    }
}
