package androidx.appcompat.widget;

import android.view.View;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

/** The home app list's first page failed: the error panel replaces the list. */
public final class ufed9ufeabu62au643_2 implements Runnable {
    private final FragmentAppListBinding binding;

    public ufed9ufeabu62au643_2(int id, FragmentAppListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
    }
}
