/*
 * Loads and shows one full-screen interstitial ad through the Xiaomi mediation SDK, keeping all
 * state in static fields so other classes can drive it without an instance. Init must run before
 * showAd or requestAd because it builds the loader they use. showAd checks a cooldown flag and
 * whether an interstitial or reward video is already on screen, then requestAd runs on the UI
 * thread; its listener stores the ad in mAd and calls show. Load failures, render failures and the
 * close path all fall back to MainActivity.openBanner, and the public showSuc flag tells
 * RewardVideoAdViewModel that an interstitial is showing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.util.DebugUtil;

/**
 * Extends Activity, but every member other code uses here is static and onCreate only calls super,
 * so the ad is hosted by MainActivity.activity rather than by an instance of this class.
 */
public class FullScreenInterstitialViewModel extends Activity {

    private static String TAG = "test Insert";
    /**
     * Starts as the production ID; Init swaps in the test ID when Constants.isTest is set, so the
     * loader must be created after that swap, as Init does.
     */
    private static String AD_TAG_ID = Constants.insertID;
    /**
     * True from onAdShown until the ad closes, fails to render or fails to load.
     */
    public static boolean showSuc = false;
    private static MMAdFullScreenInterstitial mAdFullScreenInterstitial;
    private static MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    /**
     * Cooldown gate: onAdClosed clears it and a delayed task sets it back after Constants.cd
     * seconds.
     */
    private static boolean bShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void Init(){
        if(Constants.isTest){
            AD_TAG_ID = Constants.testInsertID;
        }
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        // Reads MainActivity.activity, so Init only works once MainActivity.onCreate has assigned
        // that field, which it does before calling Init.
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(MainActivity.activity, AD_TAG_ID);
        mAdFullScreenInterstitial.onCreate();
    }

    public static void showAd(){
        // Example: the ad closed five seconds ago with cd = 30, so bShow is still false and the
        // banner is opened instead of loading a new interstitial.
        if(bShow && !showSuc && !RewardVideoAdViewModel.showSuc){
            MainActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestAd();
                }
            });
        }else{
            MainActivity.openBanner();
        }
        
    }


    public static void requestAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(MainActivity.activity);
        // Each call starts a fresh load with no cached ad; the result arrives in the listener
        // below, whose LiveData.setValue calls require the main thread.
        mAdFullScreenInterstitial.load(adConfig, mFullScreenInterstitialAdListener);
    }


    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            DebugUtil.e(TAG, "onRewardVideoAdLoaded");
            if (ad != null) {
                mAd.setValue(ad);
                show();
            } else {
                // A loaded callback with a null ad is recorded as error -100 and treated like a
                // load failure.
                mAdError.setValue(new MMAdError(-100));
                showSuc = false;
                MainActivity.openBanner();
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError( MMAdError error) {
            DebugUtil.e(TAG, "onRewardVideoAdLoadError:" + error.errorCode + "msg = " + error.errorMessage);
            mAdError.setValue(error);
            showSuc = false;
            MainActivity.openBanner();
        }
    };

    private static void show(){
        // If another ad type is on screen, the loaded ad stays in mAd unshown and no banner
        // fallback is opened.
        if(RewardVideoAdViewModel.showSuc || TemplateAdViewModel.showSuc || FeedAdViewModel.showSuc){return;}
        // The listener is attached before showAd so the shown, closed and render-failure callbacks
        // can update showSuc and the banner.
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                DebugUtil.e(TAG, "onAdShown");
                showSuc = true;
                // The banner is removed while the interstitial covers the screen; close and render
                // failure reopen it.
                BannerActivity.destroyAd();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                DebugUtil.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                DebugUtil.e(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                DebugUtil.e(TAG, "onAdClosed");
                showSuc = false;
                // Clearing bShow makes showAd go straight to the banner until the delayed task
                // below restores it; Constants.cd is in seconds, so cd = 30 gives 30000 ms. new
                // Handler() binds to the calling thread's looper.
                bShow = false;
                MainActivity.openBanner();
                // re-allow the interstitial after the cooldown
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        bShow = true;
                    }
                }, Constants.cd * 1000);

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                DebugUtil.e(TAG, "onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int error, String message) {
                DebugUtil.e(TAG, "onAdRenderFail:" + error + "msg = " + message);
                // Unlike a close, a render failure leaves bShow true, so the next showAd may load
                // again at once.
                showSuc = false;
                MainActivity.openBanner();
            }
        });

        mAd.getValue().showAd(MainActivity.activity);
    }

}
