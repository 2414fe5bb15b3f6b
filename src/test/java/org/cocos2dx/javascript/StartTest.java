/*
 * Robolectric checks of what MainActivity's launch sets up: the static activity reference, a
 * full-screen window that uses the cutout area, the SDK init and the first reward video load. A
 * second instance that isn't the task root is expected to stop early.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends LaunchedGame {

    @Test
    public void startGoesFullScreenAndSetsUpTheSdksAndAdLoaders() {
        assertSame(activity, MainActivity.activity);
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.layoutInDisplayCutoutMode);
        assertTrue(logs("test MainActivity").contains("miLogin:-102"));
        assertEquals("init appId=" + Constants.AppID + " appName=ttdjs debug=true staging=true", logs("MiMoNewSdk").get(0));
        assertTrue(logs("test rewadrd").contains("onRewardVideoAdLoaded"));
        assertTrue(logs("adStatus").contains("test\n0\n0"));
    }

    @Test
    public void secondInstanceThatIsNotTaskRootStopsBeforeSetUp() {
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        // Only create is run. The static reference still points at the first activity and there is
        // a single MiMoNewSdk init line, which shows the second instance returned before its
        // set-up.
        second.create();
        assertSame(activity, MainActivity.activity);
        assertEquals(1, logs("MiMoNewSdk").size());
    }
}
