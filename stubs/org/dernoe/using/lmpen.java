// Stand-in for the remote switch-control SDK, which is not served here: its server can't be reached.
package org.dernoe.using;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class lmpen {

    public static void haveFunInit(Activity activity, Context context, String switchName, String channel) {
        Log.i("lmpen", "switch " + switchName + " asked for channel " + channel + ": not reachable");
    }

    /** The ad status the switch sets; 0, as the switch is not reached. */
    public static int onControl() {
        return 0;
    }

    /** The click count the switch sets; 0, as the switch is not reached. */
    public static int kfdssdgfick() {
        return 0;
    }
}
