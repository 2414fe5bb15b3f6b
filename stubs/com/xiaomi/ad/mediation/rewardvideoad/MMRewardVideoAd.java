// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.AlertDialog;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/** Shows a placeholder dialog: one button watches the video to the end, the other closes it early. */
public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {

        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** With no active network the video can't play, and the ad reports an error. */
    public void showAd(Activity activity) {
        if (!MMAdLoader.online(activity)) {
            listener.onAdError(this, new MMAdError(-1, "no active network to play the video"));
            return;
        }
        new AlertDialog.Builder(activity).setTitle("广告").setMessage("奖励视频")
                .setPositiveButton("看完", (dialog, which) -> {
                    listener.onAdVideoComplete(this);
                    listener.onAdReward(this, new MMAdReward());
                    listener.onAdClosed(this);
                })
                .setNegativeButton("关闭", (dialog, which) -> listener.onAdClosed(this))
                .setCancelable(false).show();
        listener.onAdShown(this);
    }
}
