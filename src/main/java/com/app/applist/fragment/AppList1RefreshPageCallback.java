package com.app.applist.fragment;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import callback.HttpCallback;

/** Base of AppList1Fragment's refresh callback: the fragment and binding that its response handler reads. */
public abstract class AppList1RefreshPageCallback extends HttpCallback {
    public final AppList1Fragment outer;
    public final FragmentAppListBinding binding;

    public AppList1RefreshPageCallback(AppList1Fragment outer, FragmentAppListBinding binding) {
        this.outer = outer;
        this.binding = binding;
    }
}
