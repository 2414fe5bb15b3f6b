package org.cocos2dx.javascript;

/**
 * Channel settings read by MainActivity and the ad view models. The ids are placeholders until the
 * channel's real ids are filled in; isTest switches every ad to its test id.
 */
public class Constants {

    public static final boolean isTest = true;
    /**
     * Not final, because tests set it false to check the no-ads path; LaunchedGame sets it back to
     * true before each test.
     */
    public static boolean adProj = true; // 广告开关
    public static final boolean bKg = true; // 是否询问开关控制

    public static final String AppID = "2882303761500000000";
    public static final String UMAppKey = "000000000000000000000000";
    public static final String sChannel = "xiaomi";
    public static final String kaiguan = "kaiguan";
    public static final String qudao = "xiaomi";
    public static final String yinsiurl = "https://example.com/privacy.html";

    public static final boolean bReward = true;
    public static final int nAge = 12;
    /**
     * The tests wait this many seconds of looper time before checking that an interstitial or
     * template ad may show again.
     */
    public static final int cd = 30; // 广告关闭后的冷却秒数

    public static int nStatus = 0;
    public static int clickNum = 0;

    public static final String insertID = "insert000000000000000000000000";
    public static final String testInsertID = "testinsert000000000000000000000";
    public static final String videoID = "video0000000000000000000000000";
    public static final String testVideoID = "testvideo0000000000000000000000";
    public static final String nativeID = "native000000000000000000000000";
    public static final String testNativeID = "testnative000000000000000000000";
    public static final String bannerID = "banner000000000000000000000000";
    public static final String testBannerID = "testbanner000000000000000000000";
    public static final String feedID = "feed00000000000000000000000000";
    public static final String testFeedID = "testfeed00000000000000000000000";
}
