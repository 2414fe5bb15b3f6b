// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** What every loader shares: its tag id, and a load that answers on the main thread. */
public abstract class MMAdLoader {

    protected final Context context;
    protected final String tagId;

    protected MMAdLoader(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /** Posts onAd, or onError with an MMAdError when the device has no active network. */
    protected void answer(Runnable onAd, Consumer<MMAdError> onError) {
        boolean online = online(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                onAd.run();
            } else {
                onError.accept(new MMAdError(-1, "no active network for " + tagId));
            }
        });
    }

    /** Whether the device has an active network: ads fetch their material and video through it. */
    public static boolean online(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
