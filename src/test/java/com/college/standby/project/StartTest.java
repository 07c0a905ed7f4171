/*
 * Runs the launch path with Robolectric. The splash is built, its permission request answered and
 * the main looper idled so the agreement dialog can appear. Each test then agrees, disagrees,
 * relies on an earlier agreement, leaves early or denies the permission. Tests move the looper
 * clock by exact amounts to pin when MainActivity starts. The agreement outcome is read and
 * written as "is_agree_rule" in BaseApplication's shared config.
 */
package com.college.standby.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.college.standby.project.activity.SplashActivity;
import com.college.standby.project.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: splash, agreement dialog, the delay, the main screen and its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    /**
     * Set by launchAndAllow or directly by a test, so later steps reach the same splash instance
     * and can drive its lifecycle.
     */
    private ActivityController<SplashActivity> splash;

    /**
     * Builds and sets up the splash, grants the permissions, and runs due main-looper tasks before
     * reading the newest dialog. It returns null when no dialog was ever shown, which
     * anEarlierAgreementSkipsTheDialog allows for.
     */
    private Dialog launchAndAllow() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.answerPermissions(splash.get(), true);
        // idle() runs only tasks that are due now, so a delayed start of the main screen stays
        // queued until advance moves the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due on the
     * way.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void agreeingLeadsAfterTheDelayToFourWorkingTabs() throws Exception {
        Dialog dialog = launchAndAllow();
        assertEquals("考试备考", ((TextView) splash.get().findViewById(R.id.text_splash_logo)).getText().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_agree_agree).performClick();
        assertFalse(dialog.isShowing());
        // After 1499 ms nothing has started, and one more millisecond starts MainActivity, so the
        // delay after agreeing is exactly 1500 ms.
        advance(1499);
        assertNull(nextStarted());
        advance(1);
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertEquals("1", BaseApplication.getSharedConfig().getValue("is_agree_rule"));

        Activity main = StartApp.follow(intent);
        StartApp.settle(1000);
        // Index j of this array matches the fragment tagged "tab" + j, which the inner loop relies
        // on.
        int[] tabs = {R.id.text_main_tab_study, R.id.text_main_tab_two, R.id.text_main_tab_my, R.id.text_main_tab_four};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            StartApp.settle(500);
            // After each click, only the clicked tab's fragment view is shown and only its label
            // is selected; the other three are hidden and unselected.
            for (int j = 0; j < tabs.length; j++) {
                Fragment page = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + j);
                assertEquals(i == j, page.getView().isShown());
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
            }
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void linksOpenTheAgreementAndDisagreeingClosesTheSplash() {
        Dialog dialog = launchAndAllow();
        dialog.findViewById(R.id.text_agree_user_protocol).performClick();
        Intent web = nextStarted();
        // The user-agreement link sends type "2" and the URL stored under "user_protocol" in the
        // shared config.
        assertEquals("2", web.getStringExtra("type"));
        assertEquals(BaseApplication.getSharedConfig().getValue("user_protocol"), web.getStringExtra("url"));
        dialog.findViewById(R.id.text_agree_disagree).performClick();
        // Disagreeing stores "2" and finishes the splash. The 3000 ms advance, well past the 1500
        // ms delay, confirms that no screen starts afterwards.
        assertEquals("2", BaseApplication.getSharedConfig().getValue("is_agree_rule"));
        assertTrue(splash.get().isFinishing());
        advance(3000);
        assertNull(nextStarted());
    }

    @Test
    public void anEarlierAgreementSkipsTheDialog() {
        // With "1" already stored, no dialog appears and the 1500 ms delay starts without a click.
        BaseApplication.getSharedConfig().putString("is_agree_rule", "1");
        Dialog dialog = launchAndAllow();
        assertTrue(dialog == null || !dialog.isShowing());
        advance(1500);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashDuringTheDelayStartsNothing() {
        // Agrees, then destroys the splash 500 ms into the 1500 ms delay. The later 3000 ms
        // advance proves the pending start was dropped.
        launchAndAllow().findViewById(R.id.text_agree_agree).performClick();
        advance(500);
        splash.pause().stop().destroy();
        advance(3000);
        assertNull(nextStarted());
    }

    @Test
    public void aDeniedRequestOpensTheAppSettings() {
        // Built without launchAndAllow, because here the permission is refused, and no dialog may
        // follow.
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.answerPermissions(splash.get(), false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertEquals("被永久拒绝授权，请手动授予存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
