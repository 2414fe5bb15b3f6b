// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    /** Logs what it was handed and answers onSuccess, as there is no mediation server to ask. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init appId=" + appId + " appName=" + appName
                + " debug=" + config.debug + " staging=" + config.staging);
        listener.onSuccess();
    }
}
