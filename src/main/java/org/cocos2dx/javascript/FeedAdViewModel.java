package org.cocos2dx.javascript;

import android.app.Activity;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;

/**
 * Static holder for the feed ad loader; showSuc is read by the other ad view models to hold back
 * their own ads while a feed ad is on screen.
 */
public class FeedAdViewModel extends Activity {

    private static String AD_TAG_ID = Constants.feedID;
    public static boolean showSuc = false;
    private static MMAdFeed mAdFeed;

    /**
     * MainActivity.activity must be set first. The test id is chosen before the loader is built.
     */
    public static void Init(){
        if(Constants.isTest){
            AD_TAG_ID = Constants.testFeedID;
        }
        mAdFeed = new MMAdFeed(MainActivity.activity, AD_TAG_ID);
        mAdFeed.onCreate();
    }
}
