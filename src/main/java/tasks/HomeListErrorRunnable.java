package tasks;

import android.view.View;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

/** The home app list's first page failed: the error panel replaces the list. */
public final class HomeListErrorRunnable implements Runnable {
    private final FragmentAppListBinding binding;

    public HomeListErrorRunnable(FragmentAppListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
    }
}
