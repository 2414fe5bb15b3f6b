// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.banner;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {

        void onBannerAdLoaded(MMBannerAd ad);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(() -> listener.onBannerAdLoaded(new MMBannerAd(config.bannerContainer)), listener::onBannerAdLoadError);
    }
}
