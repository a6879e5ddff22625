/*
 * Forwards each click to the static AppListFragment.onRetryClick, passing the binding captured at
 * construction together with the clicked view, so the handler can act on that list's views.
 */
package listener;

import android.view.View;

import com.app.applist.fragment.AppListFragment;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;

/** The retry button of a failed app list. */
public final class BindingClickListener implements View.OnClickListener {
    private final FragmentAppListBinding binding;

    public BindingClickListener(FragmentAppListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        AppListFragment.onRetryClick(binding, view);
    }
}
