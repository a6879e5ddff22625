/*
 * Builds a fresh AppListAdapter over the fragment's listmap and installs it on the list, replacing
 * any earlier adapter. Because it touches views, it belongs on the main thread.
 */
package tasks;

import com.app.applist.fragment.AppList1Fragment;
import com.app.applist.fragment.AppList1RefreshCallback;
import com.app.lsjcnzml.adapter.AppListAdapter;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import listeners.ItemClickListener;

/** Shows a source's app list once its first page is in; a row tap opens the row. */
public final class CallbackRunnable implements Runnable {
    private final AppList1RefreshCallback owner;
    private final FragmentAppListBinding binding;

    public CallbackRunnable(AppList1RefreshCallback owner, FragmentAppListBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void run() {
        AppList1Fragment fragment = owner.owner.outer;
        AppListAdapter adapter = new AppListAdapter(fragment.listmap);
        // fragment.position and fragment.listmap are read when a row is tapped, not when the
        // adapter is built. The whole list is passed on as related apps.
        adapter.setOnItemClickListener((view, item, position) ->
                ItemClickListener.openItem(fragment.context, item, fragment.position, fragment.listmap));
        binding.rv.setAdapter(adapter);
    }
}
