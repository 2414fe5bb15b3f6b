// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** A load's settings; the containers are where the template and banner ads put their views. */
public class MMAdConfig {

    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean supportDeeplink;
    public String rewardName;
    public int rewardCount;
    public String userId;
    public ViewGroup templateContainer;
    public ViewGroup bannerContainer;
    public Activity insertActivity;
    public Activity rewardVideoActivity;

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }
}
