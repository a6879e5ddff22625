package com.app.browser;

import callback.HttpCallback;

/** Base of LanzouFolderActivity's refresh callback: the screen that its response handler fills. */
public abstract class LanzouFolderPageCallback extends HttpCallback {
    public final LanzouFolderActivity activity;

    public LanzouFolderPageCallback(LanzouFolderActivity activity) {
        this.activity = activity;
    }
}
