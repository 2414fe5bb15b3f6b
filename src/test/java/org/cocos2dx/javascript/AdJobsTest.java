/*
 * Robolectric tests of the ad jobs reached through MainActivity: scene changes, banner, template,
 * interstitial and reward video ads. Ad loads answer through posts to the main looper, so most
 * steps are followed by idle(), and cooldowns are passed with idleFor(Constants.cd). After
 * goOffline every load fails, and the banner's own logged load error then shows that the banner
 * was requested.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import com.lj.ttdjs.mi.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class AdJobsTest extends LaunchedGame {

    /**
     * With no active network MMAdLoader.online is false, so loads post their error callback and a
     * reward video reports an error on showAd.
     */
    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void sceneChangeShowsTemplateAdThenBannerDuringCooldown() {
        // Scene 3 is expected to open the template dialog; clicking the second child of its
        // container closes it, and the banner follows.
        MainActivity.changeState(3);
        idle();
        AlertDialog template = latestDialog();
        assertTrue(template.isShowing());
        assertTrue(TemplateAdViewModel.showSuc);
        LinearLayout container = template.findViewById(R.id.native_interstitial_ad_container);
        container.getChildAt(1).performClick();
        idle();
        assertFalse(template.isShowing());
        assertTrue(bannerShown());

        // State 0 is expected to keep sceneNum at 3 and to show nothing during the cooldown; once
        // Constants.cd seconds (30) pass, openInsert shows the same dialog object again.
        MainActivity.changeState(0);
        idle();
        assertEquals(3, MainActivity.sceneNum);
        assertFalse(template.isShowing());

        idleFor(Constants.cd);
        MainActivity.openInsert();
        idle();
        assertTrue(template.isShowing());
    }

    @Test
    @Config(qualifiers = "land")
    public void templateAdInLandscapeTakesTheBannerAway() {
        MainActivity.changeState(1);
        idle();
        assertTrue(bannerShown());
        MainActivity.changeState(3);
        idle();
        assertTrue(latestDialog().isShowing());
        assertFalse(bannerShown());
    }

    @Test
    public void scenesOneAndTwoGetOnlyTheBanner() {
        MainActivity.changeState(2);
        idle();
        assertTrue(bannerShown());
        assertNull(latestDialog());
    }

    @Test
    public void templateLoadWithoutNetworkOpensBanner() {
        // The banner load fails offline too, so its error as the first line under the banner tag
        // shows that the failed template led to a banner request.
        goOffline();
        MainActivity.changeState(4);
        idle();
        assertNull(latestDialog());
        assertTrue(logs("test banner").get(0).startsWith("onBannerAdLoadError"));
    }

    @Test
    public void templateThatFailsToShowTakesItsDialogAway() {
        MainActivity.changeState(3);
        // The network is cut after the template is requested but before the looper runs; the ad is
        // expected to fail at render rather than at load, and its dialog to be dismissed.
        goOffline();
        idle();
        assertTrue(logs("test native").contains("onAdRenderFailed"));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void bannerShowsOnceASceneIsSetAndGoesOnDestroyAndUnderInterstitial() {
        // With sceneNum still 0 no banner is expected; once it is 1 the banner shows after idle.
        // destroyBanner is checked with no idle because runOnUiThread runs its task at once on the
        // main thread.
        MainActivity.openBanner();
        idle();
        assertFalse(bannerShown());

        MainActivity.sceneNum = 1;
        MainActivity.openBanner();
        idle();
        assertTrue(bannerShown());
        MainActivity.destroyBanner();
        assertFalse(bannerShown());

        MainActivity.openBanner();
        idle();
        FullScreenInterstitialViewModel.showAd();
        idle();
        assertFalse(bannerShown());
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(bannerShown());
        idleFor(Constants.cd);
    }

    @Test
    public void rewardVideoWatchedThroughRewardsAndPreloadsTheNext() {
        // No idle is needed here because the video loaded at launch is expected to be ready.
        // Watching to the end should reward once and preload the next video, so the second call
        // opens a new dialog.
        MainActivity.openVideo();
        AlertDialog video = latestDialog();
        assertTrue(video.isShowing());
        click(video, AlertDialog.BUTTON_POSITIVE);
        assertEquals("window.rewardSuc();", scripts().get(0));
        assertEquals("成功下发奖励", ShadowToast.getTextOfLatestToast());

        MainActivity.openVideo();
        assertNotSame(video, latestDialog());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void rewardVideoClosedEarlyGivesNoReward() {
        MainActivity.openVideo();
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(logs("test rewadrd").contains("未完整观看视频"));
        assertTrue(scripts().isEmpty());
        assertFalse(RewardVideoAdViewModel.showSuc);
    }

    @Test
    public void rewardVideoThatFailsToShowIsDroppedAndLoadedAgain() {
        // The preloaded video reports an error on showAd while offline, and its reload fails as
        // well; that reload error is the last line logged.
        goOffline();
        MainActivity.openVideo();
        idle();
        List<String> log = logs("test rewadrd");
        assertTrue(log.get(log.size() - 3).startsWith("onAdError"));
        assertTrue(log.get(log.size() - 1).startsWith("onRewardVideoAdLoadError"));
    }

    @Test
    public void videoWithAdsOffOnlyTellsThePlayer() {
        Constants.adProj = false;
        MainActivity.openVideo();
        assertEquals("暂无广告,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());
    }

    @Test
    public void interstitialShowsAndCoolsDownAfterClose() {
        MainActivity.sceneNum = 1;
        FullScreenInterstitialViewModel.showAd();
        idle();
        AlertDialog insert = latestDialog();
        assertTrue(FullScreenInterstitialViewModel.showSuc);
        click(insert, AlertDialog.BUTTON_POSITIVE);
        assertFalse(FullScreenInterstitialViewModel.showSuc);

        // Within the cooldown no dialog is built, so the latest dialog is still the closed one and
        // the banner shows instead; after the cooldown a new dialog opens.
        FullScreenInterstitialViewModel.showAd();
        idle();
        assertSame(insert, latestDialog());
        assertTrue(bannerShown());

        idleFor(Constants.cd);
        FullScreenInterstitialViewModel.showAd();
        idle();
        assertNotSame(insert, latestDialog());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void interstitialIsHeldBackWhileAnotherAdShows() {
        MainActivity.sceneNum = 1;
        RewardVideoAdViewModel.showSuc = true;
        FullScreenInterstitialViewModel.showAd();
        idle();
        assertNull(latestDialog());
        assertTrue(bannerShown());

        RewardVideoAdViewModel.showSuc = false;
        FullScreenInterstitialViewModel.showAd();
        // The feed flag is set after showAd but before idle, so the test expects it to be checked
        // again when the load answers.
        FeedAdViewModel.showSuc = true;
        idle();
        assertNull(latestDialog());
    }

    @Test
    public void interstitialLoadWithoutNetworkOpensBanner() {
        goOffline();
        MainActivity.sceneNum = 1;
        FullScreenInterstitialViewModel.showAd();
        idle();
        assertNull(latestDialog());
        assertTrue(logs("test banner").get(0).startsWith("onBannerAdLoadError"));
    }
}
