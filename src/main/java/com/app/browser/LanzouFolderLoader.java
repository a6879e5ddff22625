package com.app.browser;

import callback.HttpCallback;

/** Base of LanzouFolderActivity's load-more callback: the screen that its response handler fills. */
public abstract class LanzouFolderLoader extends HttpCallback {
    public final LanzouFolderActivity activity;

    public LanzouFolderLoader(LanzouFolderActivity activity) {
        this.activity = activity;
    }
}
