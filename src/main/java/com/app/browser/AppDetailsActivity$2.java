package com.app.browser;

import callback.HttpCallback;

/** Base of AppDetailsActivity's download-page callback: the screen that its response handler uses. */
public abstract class AppDetailsActivity$2 extends HttpCallback {
    public final AppDetailsActivity activity;

    public AppDetailsActivity$2(AppDetailsActivity activity) {
        this.activity = activity;
    }
}
