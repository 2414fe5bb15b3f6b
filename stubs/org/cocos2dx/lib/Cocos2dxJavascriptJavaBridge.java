// Stand-in for the Cocos engine's script bridge, which is not served here: no script engine runs.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** Writes the script it is handed to the log, where the scripts would have run it. */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
