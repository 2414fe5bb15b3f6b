package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.banner.MMBannerAd;

import org.cocos2dx.javascript.util.DebugUtil;

/**
 * Static holder for the banner at the foot of the game; Init must run once from
 * MainActivity.onCreate before showAd or destroyAd.
 */
public class BannerActivity extends Activity {

    /**
     * Tests read the banner's log lines back under this exact tag.
     */
    private static String TAG = "test banner";
    private static String AD_TAG_ID = Constants.bannerID;
    private static MMAdBanner mAdBanner;
    private static FrameLayout mBannerContainer;
    private static MMBannerAd mBannerAd;

    /**
     * Must run on the UI thread, since it adds a view to the activity. The test id is swapped in
     * before the loader is built, so every later load uses it.
     */
    public static void Init(){
        if(Constants.isTest){
            AD_TAG_ID = Constants.testBannerID;
        }
        // This strip lies over the game's content at the bottom; its height follows the banner
        // inside it.
        mBannerContainer = new FrameLayout(MainActivity.activity);
        MainActivity.activity.addContentView(mBannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mAdBanner = new MMAdBanner(MainActivity.activity, AD_TAG_ID);
        mAdBanner.onCreate();
    }

    public static void showAd(){
        // The banner's view is added to the activity, so the load runs on the UI thread.
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestAd();
            }
        });
    }

    /**
     * Needs Init first, or mAdBanner is null. A failed load is only logged, and nothing retries
     * it.
     */
    private static void requestAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setBannerContainer(mBannerContainer);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(MMBannerAd ad) {
                DebugUtil.e(TAG, "onBannerAdLoaded");
                // One banner at a time: the one on screen gives way to the new one.
                removeAd();
                mBannerAd = ad;
                mBannerAd.show();
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                DebugUtil.e(TAG, "onBannerAdLoadError:" + error.errorCode + "msg = " + error.errorMessage);
            }
        });
    }

    /**
     * Does nothing when no banner is on screen.
     */
    public static void destroyAd(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeAd();
            }
        });
    }

    /**
     * Call only on the UI thread. Clearing the field makes a second call do nothing.
     */
    private static void removeAd(){
        if(mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
