package org.cocos2dx.javascript;

import android.content.Context;

/** Holds the context handed over by MainActivity before the channel's SDKs start. */
public class SDKWrapper {

    private static final SDKWrapper instance = new SDKWrapper();
    private Context context;

    public static SDKWrapper getInstance() {
        return instance;
    }

    /**
     * Keeps only the latest context; a later call replaces it.
     */
    public void init(Context context) {
        this.context = context;
    }
}
