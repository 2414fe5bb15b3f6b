/*
 * Main Cocos activity that starts the login, ad and analytics SDKs and provides public static
 * entry points for ads, exit, the privacy page, toasts and dialogs. onCreate stores itself in the
 * static activity field before any SDK or ad Init runs, because all of them read that field. Ad
 * routing depends on sceneNum: changeState records the scene, openInsert chooses a banner for
 * scenes 1 and 2 and the template ad otherwise, and each ad entry point returns early when
 * Constants.adProj is false. Results go back to the script engine through
 * Cocos2dxJavascriptJavaBridge.evalString on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.cocos2dx.javascript.util.AppUtil;
import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.dernoe.using.lmpen;

public class MainActivity extends AppActivity implements View.OnTouchListener {

    private static String TAG = "test MainActivity";
    private static long mLastClickTime = 0;
    private static final long CLICK_INTERVAL = 1000L;
    /**
     * Assigned once in onCreate for the root task; every static helper dereferences it, so calling
     * them before it is set throws NullPointerException.
     */
    public static MainActivity activity;
    /**
     * 0 means no scene has been reported yet; openBanner shows nothing while it is 0, and
     * changeState(0) keeps the previous scene.
     */
    public static int sceneNum = 0; // 当前场景编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the task root stops after super.onCreate, so SDKs are not set up
        // again and activity keeps pointing at the earlier instance.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        // Must be set before miLogin, adInit and the ad Init calls below, since they all read
        // MainActivity.activity.
        activity = this;

        //全屏，并延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        miLogin();
        adInit();

        // RewardVideoAdViewModel.Init also starts preloading a reward video, so it relies on
        // adInit having run first.
        FullScreenInterstitialViewModel.Init();
        RewardVideoAdViewModel.Init();
        TemplateAdViewModel.Init();
        BannerActivity.Init();
        FeedAdViewModel.Init();

        // Only when Constants.bKg is set are Constants.nStatus and Constants.clickNum overwritten
        // with values returned by lmpen.
        if(Constants.bKg){
            lmpen.haveFunInit(this,MainActivity.this, Constants.kaiguan, Constants.qudao);
            Constants.nStatus = lmpen.onControl();
            Constants.clickNum = lmpen.kfdssdgfick();
            DebugUtil.d("adStatus", "test\n" + Constants.nStatus + "\n" + Constants.clickNum);
        }

        // Umeng needs preInit and the privacy consent result before init; consent is submitted as
        // granted.
        UMConfigure.preInit(this, Constants.UMAppKey, Constants.sChannel);
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(MainActivity.activity, Constants.UMAppKey, Constants.sChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 小米账号登陆
     */
    private static void miLogin() {
        MiCommplatform.getInstance().miLogin(MainActivity.activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int miErrorCode, MiAccountInfo miAccountInfo) {
                DebugUtil.e(TAG, "miLogin:" + miErrorCode);
                switch (miErrorCode) {
                    case -18006:
                        break;
                    case -102:
                        break;
                    case -12:
                        break;
                    case 0:
                        miAccountInfo.getUid();
                        miAccountInfo.getSessionId();
                        break;
                }
            }
        });

    }

    /**
     * 初始化ADsdk
     */

    private static void adInit(){
        // Debug logging and the staging environment both follow Constants.isTest; success or
        // failure is only logged.
        MiMoNewSdk.init(MainActivity.activity, Constants.AppID, AppUtil.getAppName(MainActivity.activity), new MIMOAdSdkConfig.Builder()
                        .setDebug(Constants.isTest)
                        .setStaging(Constants.isTest)
                        .build(),
                new IMediationConfigInitListener() {
                    public void onSuccess(){
                        DebugUtil.e(TAG, "mediation config init success");
                    }

                    public void onFailed(int errorCode){
                        DebugUtil.e(TAG, "mediation config init failed" + errorCode);
                    }
                });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Handled on key-up and returns true so the system's default back handling does not
            // also finish the activity.
            case KeyEvent.KEYCODE_BACK:
                return consumeBackKey();
            default:
                break;
        }
        return false;
    }

    private boolean consumeBackKey() {
        exit();
        return true;
    }

    /**
     * These getters return fixed values (getOrder false, getStatus 1, getPlan 0), while getReward,
     * getChannel and getAge read Constants.
     */
    public static boolean getOrder() {
        return false;
    }

    public static boolean getReward() {
        return Constants.bReward;
    }

    public static String getChannel() {
        return Constants.sChannel;
    }

    public static int getAge() {
        return Constants.nAge;
    }

    public static int getStatus() {
        return 1;
    }

    public static int getPlan() {
        return 0;
    }

    /**
     * Example: changeState(3) sets sceneNum to 3 and, with adProj on, openInsert shows the
     * template ad; changeState(0) leaves the scene unchanged but still calls openInsert.
     */
    public static void changeState(int scene) {
        if (scene != 0) {
            sceneNum = scene;
        }
        if(Constants.adProj){
            openInsert();
        }
    }

    public static void openInsert() {
        if(!Constants.adProj){return;}
        // Scenes 1 and 2 get only a banner; every other scene, including 0, goes to the template
        // ad.
        if(sceneNum == 1 || sceneNum == 2){
            openBanner();
        }else {
            TemplateAdViewModel.showAd();
        }

    }

    public static void openBanner(){
        if(!Constants.adProj){return;}
        // The interstitial's fallbacks also pass through here, so while sceneNum is 0 they show no
        // banner either.
        if(sceneNum != 0){
            BannerActivity.showAd();
        }
    }

    public static void destroyBanner(){
        if(!Constants.adProj){return;}
        BannerActivity.destroyAd();
    }

    /**
     * With ads off the player only sees a toast, so the reward callback never runs; false asks
     * RewardVideoAdViewModel to play a cached ad, or to load one and play it on arrival.
     */
    public static void openVideo() {
        if(!Constants.adProj){
            DebugUtil.toast(MainActivity.activity, "暂无广告,请稍后重试");
        }else{
            RewardVideoAdViewModel.showAd(false);
        }
    }

    public static void wuchu() {
        if(!Constants.adProj){return;}
    }

    public static void openNativeIcon() {
        if(!Constants.adProj){return;}
    }

    public static void closeNativeIcon() {
        if(!Constants.adProj){return;}
    }


    public static void miLogout() {
        MiCommplatform.getInstance().miAppExit(MainActivity.activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 kills the process; any other code leaves the game running.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    public static void exit() {
        // Posts to the UI thread so miAppExit runs there, whichever thread calls exit.
        MainActivity.activity.runOnUiThread(new Runnable() {
            public void run() {
                miLogout();
            }
        });
    }

    public static void clickYS() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Constants.yinsiurl));
                MainActivity.activity.startActivity(intent);
            }
        });
    }

    /**
     * Returns true for a call less than 1000 ms after the last accepted one, without moving the
     * timestamp; calls at 0, 600 and 1200 ms give false, true, false. mLastClickTime starts at 0,
     * so the first call is false.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    public static void showTip(final String msg) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugUtil.toast(MainActivity.activity, msg);
            }
        });
    }

    public static void openDialog(final String title, final String content) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Not cancelable, so only the buttons close it; the negative button does nothing
                // and the positive one calls window.dialogCallback().
                new AlertDialog.Builder(MainActivity.activity).setTitle(title).setMessage(content)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // evalString must run on the Cocos GL thread, not the UI thread this click
                        // arrives on.
                        MainActivity.activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.dialogCallback();");
                            }
                        });
                    }
                }).setCancelable(false).show();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed for other handlers.
        return false;
    }
}
