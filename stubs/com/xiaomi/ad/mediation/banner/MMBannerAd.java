// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.banner;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows a placeholder strip in the banner container until destroyed. */
public class MMBannerAd {

    private final ViewGroup container;
    private TextView view;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show() {
        view = new TextView(container.getContext());
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(33, 150, 243));
        view.setPadding(0, 40, 0, 40);
        container.addView(view);
    }

    public void destroy() {
        container.removeView(view);
    }
}
