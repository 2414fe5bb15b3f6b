package org.cocos2dx.javascript.util;

import android.content.Context;

public class AppUtil {

    /** The app's label from its manifest. */
    public static String getAppName(Context context) {
        // loadLabel gives the label resource or, if there is none, the package name.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
