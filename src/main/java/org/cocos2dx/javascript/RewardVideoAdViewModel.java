/*
 * Preloads and plays a rewarded video ad through the Xiaomi mediation SDK, with all state in
 * static fields. Init builds the loader and calls showAd(true), a load that only caches the ad in
 * mAd; showAd(false) plays the cached ad or loads one and plays it on arrival. After a close or
 * playback error the cache is cleared and a new preload starts. A reward reaches the script as
 * window.rewardSuc() on the GL thread plus a toast, and playOver records whether the video
 * finished so an early close calls fail.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoAdViewModel extends Activity {

    private static String TAG = "test rewadrd";
    private static String AD_TAG_ID = Constants.videoID;
    /**
     * Read by FullScreenInterstitialViewModel to skip interstitials while a reward video is on
     * screen.
     */
    public static boolean showSuc = false;
    private static MMAdRewardVideo mAdRewardVideo;
    private static MutableLiveData<MMRewardVideoAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    /**
     * Mode of the latest showAd call, read when a load returns; a later showAd overwrites it, so a
     * pending load follows whichever mode was set last.
     */
    private static boolean bInit = false;
    /**
     * Set by onAdVideoComplete and reset on close, so each video starts out counted as unfinished.
     */
    private static boolean playOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void Init(){
        if(Constants.isTest){
            AD_TAG_ID = Constants.testVideoID;
        }
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mAdRewardVideo = new MMAdRewardVideo(MainActivity.activity, AD_TAG_ID);
        mAdRewardVideo.onCreate();
        showAd(true);
    }

    public static void showAd(boolean init){
        // fail only logs, so the request below still runs while an interstitial is showing.
        if(FullScreenInterstitialViewModel.showSuc){
            fail();
        }
        bInit = init;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Preload mode always starts a new load, even if an ad is already cached.
                if(bInit){
                    requestAd();
                }else{
                    if(mAd.getValue() == null){
                        requestAd();
                    }else{
                        show();
                    }
                }
            }
        });
    }

    public static void requestAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardName = "金币";
        // Reward name and count are passed to the SDK in the load config; the reward the game gets
        // is only the window.rewardSuc() callback.
        adConfig.rewardCount = 5;
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(MainActivity.activity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            DebugUtil.e(TAG, "onRewardVideoAdLoaded");
            if (ad != null) {
                if(bInit){
                    // Only the first loaded ad is kept; if one is already cached, the new one is
                    // dropped, and in play mode show() plays the cached ad.
                    if(mAd.getValue() == null){
                        mAd.setValue(ad);
                    }
                }else {
                    if(mAd.getValue() == null){
                        mAd.setValue(ad);
                    }
                    show();
                }
            } else {
                // A null ad is only recorded as error -100; nothing is shown and no fail is
                // reported.
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            DebugUtil.e(TAG, "onRewardVideoAdLoadError:" + error.errorCode + "msg = " + error.errorMessage);
            mAdError.setValue(error);
        }
    };

    private static void show(){
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                DebugUtil.e(TAG, "onAdShown");
                showSuc = true;
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                DebugUtil.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                DebugUtil.e(TAG, "onAdError:" + error.errorCode + "msg = " + error.errorMessage);
                showSuc = false;
                // Clearing mAd before showAd(true) makes the replacement preload fill the cache
                // instead of being dropped.
                mAd.setValue(null);
                RewardVideoAdViewModel.showAd(true);
                fail();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                DebugUtil.e(TAG, "onAdVideoComplete");
                playOver = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                DebugUtil.e(TAG, "onAdClosed");
                mAd.setValue(null);
                RewardVideoAdViewModel.showAd(true);
                showSuc = false;

                // Checked before the reset below: closing without onAdVideoComplete reports fail.
                if(!playOver){fail();}
                playOver = false;

            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                DebugUtil.e(TAG, "onAdVideoSkipped");
                showSuc = false;
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                // The reward follows the SDK's reward callback alone, not playOver.
                success();
            }

        });

        mAd.getValue().showAd(MainActivity.activity);
    }

    private static void success() {
        // evalString must run on the Cocos GL thread, so the callback is posted there.
        MainActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.rewardSuc();");
            }
        });
        Toast.makeText(MainActivity.activity, "成功下发奖励", Toast.LENGTH_LONG).show();
    }

    /**
     * Only logs; nothing is sent to the script, so the game gets no failure callback.
     */
    public static void fail() {
        DebugUtil.d(TAG, "未完整观看视频");
    }

}
