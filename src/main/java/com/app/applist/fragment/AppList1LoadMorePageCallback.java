package com.app.applist.fragment;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import callback.HttpCallback;

/** Base of AppList1Fragment's load-more callback: the fragment and binding that its response handler reads. */
public abstract class AppList1LoadMorePageCallback extends HttpCallback {
    public final AppList1Fragment outer;
    public final FragmentAppListBinding binding;

    public AppList1LoadMorePageCallback(AppList1Fragment outer, FragmentAppListBinding binding) {
        this.outer = outer;
        this.binding = binding;
    }
}
