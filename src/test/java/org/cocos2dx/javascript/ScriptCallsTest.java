/*
 * Robolectric tests of MainActivity's static calls used by the game's scripts: the exit dialog,
 * the privacy page, toasts, the confirm dialog, fixed queries and the fast-click guard. Each test
 * acts on the activity that LaunchedGame launched and reads the result from dialogs, started
 * intents, toasts, the process shadow or the bridge log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class ScriptCallsTest extends LaunchedGame {

    @Test
    public void backKeyOpensExitDialogWhoseExitAnswerEndsTheProcess() {
        // onKeyUp is expected to return true for the back key, so the key counts as handled, and
        // to open the exit dialog whose positive answer kills this process.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitAnsweredOtherwiseKeepsTheGame() {
        MainActivity.exit();
        click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void privacyPageOpensTheUrl() {
        MainActivity.clickYS();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constants.yinsiurl, intent.getDataString());
    }

    @Test
    public void tipShowsToast() {
        MainActivity.showTip("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogConfirmCallsScriptsAndCancelDoesNot() {
        MainActivity.openDialog("title", "content");
        AlertDialog dialog = latestDialog();
        assertEquals("title", shadowOf(dialog).getTitle());
        assertEquals("content", shadowOf(dialog).getMessage());
        // Back and outside touches can't dismiss the dialog, so only its two buttons close it, and
        // only 确定 sends dialogCallback to the scripts.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(scripts().isEmpty());

        MainActivity.openDialog("title", "content");
        assertEquals("确定", latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
        click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("window.dialogCallback();", scripts().get(0));
    }

    @Test
    public void queriesAnswerFromConstantsAndNoOpsReturn() {
        assertFalse(MainActivity.getOrder());
        assertEquals(Constants.bReward, MainActivity.getReward());
        assertEquals(Constants.sChannel, MainActivity.getChannel());
        assertEquals(Constants.nAge, MainActivity.getAge());
        // getStatus is expected to give 1 even though Constants.nStatus starts at 0; the calls
        // with nothing to check pass as long as they don't throw.
        assertEquals(1, MainActivity.getStatus());
        assertEquals(0, MainActivity.getPlan());
        MainActivity.wuchu();
        MainActivity.openNativeIcon();
        MainActivity.closeNativeIcon();
    }

    @Test
    public void clickGuardHoldsForOneSecondAfterAnAcceptedCall() throws InterruptedException {
        // The first call is accepted and an immediate second one is refused. After a real
        // one-second sleep another call is accepted; the test uses Thread.sleep rather than
        // idleFor, so the guard is expected to read the wall clock.
        assertFalse(MainActivity.isFastClick());
        assertTrue(MainActivity.isFastClick());
        Thread.sleep(1000);
        assertFalse(MainActivity.isFastClick());
    }
}
