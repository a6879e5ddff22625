/*
 * Defers the home list's first-page load: run only calls AppListFragment.startRefresh with the
 * fragment and binding captured at construction, so whoever schedules this chooses when the load
 * starts.
 */
package tasks;

import com.app.applist.fragment.AppListFragment;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;

/** Loads the home app list's first page. */
public final class HomeListRefreshRunnable implements Runnable {
    private final AppListFragment fragment;
    private final FragmentAppListBinding binding;

    public HomeListRefreshRunnable(AppListFragment fragment, FragmentAppListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void run() {
        AppListFragment.startRefresh(fragment, binding);
    }
}
