package listeners;

import android.view.View;

import com.app.browser.FolderListCallback;
import com.app.browser.LanzouFolderActivity;
import com.app.lsjcnzml.base.BaseAdapter;

import java.util.HashMap;

/** A tap on a row of a shared folder: a file opens its details, a sub-folder its own list. */
public final class FolderItemClickListener implements BaseAdapter.OnItemClickListener {
    private final FolderListCallback owner;

    public FolderItemClickListener(FolderListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, HashMap item, int position) {
        LanzouFolderActivity activity = owner.owner.activity;
        ItemClickListener.openItem(activity, item, 0, activity.listmap);
    }
}
