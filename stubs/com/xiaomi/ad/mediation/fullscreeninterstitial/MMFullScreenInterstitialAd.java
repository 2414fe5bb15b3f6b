// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a placeholder dialog over the activity with a close button. */
public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int error, String message);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("广告").setMessage("插屏广告")
                .setPositiveButton("关闭", (dialog, which) -> listener.onAdClosed(this))
                .setCancelable(false).show();
        listener.onAdShown(this);
    }
}
