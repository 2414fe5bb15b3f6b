/*
 * Base for the Robolectric tests: it launches MainActivity anew for every test and gives helpers
 * that run the paused main looper, read log lines by tag, fetch the latest AlertDialog, click its
 * buttons and look for the banner.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Starts MainActivity as the launcher does; the view models' static state is set anew each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

    protected MainActivity activity;

    @Before
    public void launch() {
        // Building a new activity does not reset static fields, so the flags and sceneNum left by
        // an earlier test are set back before launch.
        MainActivity.sceneNum = 0;
        Constants.adProj = true;
        TemplateAdViewModel.showSuc = false;
        FullScreenInterstitialViewModel.showSuc = false;
        RewardVideoAdViewModel.showSuc = false;
        FeedAdViewModel.showSuc = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every main-looper task that is due now; ad load answers are posted there, so their
     * results appear only after this call.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by the given seconds and runs whatever falls due, with no
     * real waiting.
     */
    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What reached the game's scripts through the engine bridge. */
    protected static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Whether the banner placeholder is on the game's own window. */
    protected boolean bannerShown() {
        // Dialogs have their own windows, so searching the activity's decor view finds the
        // banner's 广告 text but not the same word in ad dialogs.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "广告", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
