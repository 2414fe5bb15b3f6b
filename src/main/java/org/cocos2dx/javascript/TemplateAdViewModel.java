/*
 * Shows a template ad inside a non-cancelable dialog, with all state held in static fields so one
 * dialog and one loader serve the whole process. Init must run first, because it builds the
 * dialog, the ad container and the template loader from MainActivity.activity. showAd checks a
 * cooldown flag and whether a full-screen or reward ad is showing, and falls back to the banner if
 * so. Otherwise it loads on the UI thread, stores the first loaded ad and calls show. The
 * interaction callbacks set showSuc, dismiss the dialog, reopen the banner and start the cooldown
 * after a dismissal.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.lj.ttdjs.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.UiHelper;

public class TemplateAdViewModel extends Activity {

    private static String TAG = "test native";
    /**
     * Init replaces this with the test ID when Constants.isTest is set.
     */
    private static String AD_TAG_ID = Constants.nativeID;
    private static AlertDialog dialog;
    private static View view;
    private static LinearLayout mAdContainer;
    private static MMAdTemplate mAdTemplate;
    private static int AD_PADDING_SIZE_BIG = 0;
    private static int AD_PADDING_SIZE_MIDDLE = 50;
    private static int AD_PADDING_SIZE_SMALL = 100;
    /**
     * Padding in pixels applied to all four sides of the container before each load; Init sets it
     * to 100.
     */
    private  static  int mSize = 0;

    private static MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<MMTemplateAd>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<MMAdError>();

    /**
     * Cooldown gate: cleared when an ad is dismissed and set back after Constants.cd seconds, so
     * showAd shows the banner instead during that time.
     */
    private static boolean bShow = true;





    /**
     * True from onAdShow until render failure, error or dismissal.
     */
    public static boolean showSuc = false;

    /**
     * Requires MainActivity.activity to be non-null, and must precede showAd, since requestAd and
     * show use the dialog, container and loader built here.
     */
    public static void Init(){
        if (Constants.isTest){
            AD_TAG_ID = Constants.testNativeID;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.activity);
        view = View.inflate(MainActivity.activity, R.layout.activity_native_interstitial, null);


        dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);


        mAdContainer = view.findViewById(R.id.native_interstitial_ad_container);
        mAdTemplate = new MMAdTemplate(MainActivity.activity,AD_TAG_ID);
        mAdTemplate.onCreate();
        mSize = AD_PADDING_SIZE_SMALL;
    }

    public static void showAd(){
        if (bShow == false || FullScreenInterstitialViewModel.showSuc || RewardVideoAdViewModel.showSuc)
        {
            MainActivity.openBanner();
            return;
        }
        // The loader and the container view are touched only from the UI thread.
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestAd();
            }
        });
    }


    private static void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        mAdContainer.setPadding(mSize, mSize, mSize, mSize);
        // 通过setTemplateContainer方式设置模版view
        adConfig.setTemplateContainer(mAdContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
                DebugUtil.e(TAG,"onTemplateAdLoaded");
                // Only the first ad is kept; an empty or null list records error code -100, and
                // unlike the load-error path it does not reopen the banner.
                if (adList != null && !adList.isEmpty()) {
                    mAd.setValue(adList.get(0));

                    TemplateAdViewModel.show();


                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                DebugUtil.e(TAG,"onTemplateAdLoadError:" + mmAdError.errorCode +"msg = " + mmAdError.errorMessage);
                mAdError.setValue(mmAdError);
                MainActivity.openBanner();
            }

        });
    }

    private static void show(){

        // Checked again because another ad may have started showing while this one was loading.
        if (FullScreenInterstitialViewModel.showSuc){
            return;
        }

        if (RewardVideoAdViewModel.showSuc){
            return;
        }
        dialog.show();
        mAdContainer.setVisibility(View.VISIBLE);
        // getValue returns the ad stored by onTemplateAdLoaded just before show was called.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                DebugUtil.e(TAG,"onAdLoaded");
            }

            @Override
            public void onAdRenderFailed() {
                DebugUtil.e(TAG,"onAdRenderFailed");
                showSuc = false;

                MainActivity.openBanner();
                dialog.dismiss();

            }

            @Override
            public void onError(MMAdError mmAdError) {
                DebugUtil.e(TAG,"onError:" + mmAdError.errorCode +"msg = " + mmAdError.errorMessage);
                showSuc = false;

                MainActivity.openBanner();
                dialog.dismiss();

            }

            @Override
            public void onAdShow() {
                DebugUtil.e(TAG,"onAdShow");
                showSuc = true;

                // In landscape, the banner is destroyed while this ad is on screen.
                if (UiHelper.isLandscape(MainActivity.activity)) {
                    BannerActivity.destroyAd();
                }
            }

            @Override
            public void onAdClicked() {
                DebugUtil.e(TAG,"onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                DebugUtil.e(TAG,"onAdDismissed");
                showSuc = false;

                bShow = false;
                // The no-argument Handler posts to the current thread's looper; for example, with
                // Constants.cd = 30 the flag returns after 30000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bShow = true;
                    }
                }, Constants.cd * 1000 );


                MainActivity.openBanner();

                dialog.dismiss();
                mAdContainer.setVisibility(View.GONE);
            }
        });
    }


}
