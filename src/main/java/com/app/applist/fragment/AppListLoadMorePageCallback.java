package com.app.applist.fragment;

import com.app.lsjcnzml.databinding.FragmentAppListBinding;

import callback.HttpCallback;

/** Base of AppListFragment's load-more callback: the fragment and binding that its response handler reads. */
public abstract class AppListLoadMorePageCallback extends HttpCallback {
    public final AppListFragment outer;
    public final FragmentAppListBinding binding;

    public AppListLoadMorePageCallback(AppListFragment outer, FragmentAppListBinding binding) {
        this.outer = outer;
        this.binding = binding;
    }
}
