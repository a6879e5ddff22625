package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.browser.AppDetailsActivity;
import com.app.browser.LanzouFolderActivity;
import com.app.browser.SearchAppLoadCallback;
import com.app.lsjcnzml.base.BaseAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/** A tap on a search result opens its details. */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    private final SearchAppLoadCallback owner;
    private final int position;

    public ItemClickListener(SearchAppLoadCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, HashMap item, int index) {
        openItem(owner.activity, item, position, owner.activity.listmap);
    }

    /**
     * Opens a row of an app list: a folder row (as the list pages mark them) in the folder screen,
     * any other row in the details screen, with the chosen source and the list for related apps.
     */
    public static void openItem(Context context, HashMap item, int source, List<HashMap<String, Object>> list) {
        if (String.valueOf(item.get(LanzouFolderActivity.stringDecrypt("", 51))).equals(LanzouFolderActivity.stringDecrypt("", 51))) {
            Intent intent = new Intent(context, LanzouFolderActivity.class);
            intent.putExtra(LanzouFolderActivity.stringDecrypt("", 51), String.valueOf(item.get(LanzouFolderActivity.stringDecrypt("", 51))));
            context.startActivity(intent);
            return;
        }
        Intent intent = new Intent(context, AppDetailsActivity.class);
        intent.putExtra(AppDetailsActivity.stringDecrypt("", 25), source);
        intent.putExtra(AppDetailsActivity.stringDecrypt("", 25), String.valueOf(item.get(AppDetailsActivity.stringDecrypt("", 25))));
        intent.putExtra(AppDetailsActivity.stringDecrypt("", 25), String.valueOf(item.get(AppDetailsActivity.stringDecrypt("", 25))));
        intent.putExtra(AppDetailsActivity.stringDecrypt("", 25), String.valueOf(item.get(AppDetailsActivity.stringDecrypt("", 25))));
        intent.putExtra(AppDetailsActivity.stringDecrypt("", 25), String.valueOf(item.get(AppDetailsActivity.stringDecrypt("", 25))));
        intent.putExtra(AppDetailsActivity.stringDecrypt("", 25), new Gson().toJson(list));
        context.startActivity(intent);
    }
}
