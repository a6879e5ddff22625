package com.app.browser;

import callback.HttpCallback;

/** Base of AppDetailsActivity's download-page callback: the screen that its response handler uses. */
public abstract class AppDetailsPageCallback extends HttpCallback {
    public final AppDetailsActivity activity;

    public AppDetailsPageCallback(AppDetailsActivity activity) {
        this.activity = activity;
    }
}
