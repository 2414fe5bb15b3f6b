// Stand-in for the Cocos engine's activity, which is not served here: no GL view or script engine.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** There is no GL thread here, so the runnable runs at once on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        // Cocos queues the runnable for its GL thread and returns, but here it finishes before the
        // call returns.
        runnable.run();
    }
}
