package com.app.browser;

import callback.HttpCallback;

/** Base of LanzouFolderActivity's refresh callback: the screen that its response handler fills. */
public abstract class LanzouFolderActivity$2 extends HttpCallback {
    public final LanzouFolderActivity activity;

    public LanzouFolderActivity$2(LanzouFolderActivity activity) {
        this.activity = activity;
    }
}
