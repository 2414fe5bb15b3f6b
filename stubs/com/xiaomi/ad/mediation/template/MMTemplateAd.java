// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

/** Shows a placeholder in the template container: the ad, and a close word that dismisses it. */
public class MMTemplateAd {

    public interface TemplateAdInteractionListener {

        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final ViewGroup container;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    /** With no active network the ad's material can't be drawn, and rendering fails. */
    public void showAd(TemplateAdInteractionListener listener) {
        if (!MMAdLoader.online(container.getContext())) {
            listener.onAdRenderFailed();
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 193, 7));
        ad.setPadding(0, 200, 0, 200);
        ad.setOnClickListener(v -> listener.onAdClicked());
        Button close = new Button(container.getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            container.removeAllViews();
            listener.onAdDismissed();
        });
        container.removeAllViews();
        container.addView(ad);
        container.addView(close);
        listener.onAdLoaded();
        listener.onAdShow();
    }
}
