/*
 * Marks the source list's refresh as failed and swaps the list for the error panel.
 */
package tasks;

import android.view.View;

import com.app.applist.fragment.AppList1RefreshCallback;
import com.app.lsjcnzml.databinding.FragmentAppListBinding;

/** A source's app list failed: the error panel replaces the list. */
public final class SourceListErrorRunnable implements Runnable {
    private final AppList1RefreshCallback owner;

    public SourceListErrorRunnable(AppList1RefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The binding is read through the owner chain at run time, so the fragment's current
        // binding is used.
        FragmentAppListBinding binding = owner.owner.outer.binding;
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the list's space in the layout while it is hidden.
        binding.rv.setVisibility(View.INVISIBLE);
    }
}
