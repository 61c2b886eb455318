/*
 * Runs IntroActivity's start-up against a local AppServer that serves files from stubs/server,
 * where a test can override one path's status and body with answer. Start-up fetches the notice
 * and the version, may show a notice or update dialog, and then either starts MainActivity or
 * finishes. The replies arrive off the main thread, so every check waits through
 * MainLooperWait.until rather than relying on a single idle.
 */
package com.evreza.activities.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evreza.MainLooperWait;
import com.evreza.R;
import com.evreza.TestState;
import com.evreza.activities.contents.MainActivity;
import com.evreza.prefs.AppPreferences;
import com.evreza.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Startup against the app server stand-in, which serves stubs/server unless a test answers otherwise. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        // A fresh server is started for each test and stopped in tearDown, so answers set by one
        // test do not reach the next.
        server = AppServer.start(new File("stubs/server"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static IntroActivity launch() {
        return Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    private static Fragment dialogOnceShown(IntroActivity intro, String tag) {
        // Waits for either the dialog or a started activity, whichever comes first, so when
        // start-up skips the dialog this returns null instead of waiting for it.
        MainLooperWait.until(() -> intro.getSupportFragmentManager().findFragmentByTag(tag) != null
                || shadowOf(intro).peekNextStartedActivity() != null);
        return intro.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void assertGoesOnToMainActivity(IntroActivity intro) {
        MainLooperWait.until(() -> shadowOf(intro).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peek only looked at.
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serversNoticeShowsThenStartupGoesOnToMainActivity() {
        IntroActivity intro = launch();
        Fragment notice = dialogOnceShown(intro, "notice");
        assertEquals("공지사항", ((TextView) notice.getView().findViewById(R.id.notice_title)).getText().toString());

        notice.getView().findViewById(R.id.notice_ok).performClick();
        assertGoesOnToMainActivity(intro);
    }

    @Test
    public void noticeIsSkippedWithinThreeDaysOfDontShow() {
        IntroActivity first = launch();
        Fragment notice = dialogOnceShown(first, "notice");
        // Ticking don't-show before OK stores the choice, and the second launch in this same test
        // then honours it.
        notice.getView().findViewById(R.id.notice_ignore_check).performClick();
        notice.getView().findViewById(R.id.notice_ok).performClick();

        IntroActivity second = launch();
        assertNull(dialogOnceShown(second, "notice"));
        assertGoesOnToMainActivity(second);
    }

    /** With the notice off and the server's version newer than 1.0: cancels the update dialog. */
    private IntroActivity cancelUpdate(String version, boolean forced, String tag) {
        // The notice is off, so the only dialog is the update one. The version is sent as a JSON
        // string and forceUpdateOn as a boolean.
        server.answer("/api/notice.json", 200, "{\"noticeWork\": false}");
        server.answer("/api/version.json", 200, "{\"appVersion\": \"" + version + "\", \"forceUpdateOn\": " + forced + "}");
        IntroActivity intro = launch();
        // The dialog's tag depends on forced, so the caller passes the matching one.
        dialogOnceShown(intro, tag).getView().findViewById(R.id.dialog_cancel_btn).performClick();
        return intro;
    }

    @Test
    public void optionalUpdatesCancelGoesOnToMainActivity() {
        // Version 1.1 with forced false shows the normalUpdate dialog, and cancelling it lets
        // start-up continue.
        assertGoesOnToMainActivity(cancelUpdate("1.1", false, "normalUpdate"));
    }

    @Test
    public void forcedUpdateFinishesTheApp() {
        IntroActivity intro = cancelUpdate("2.0", true, "systemUpdate");
        // Cancelling a forced update finishes the intro and starts nothing.
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void aBatchEndingAfterTheIntroStoppedShowsNoDialog() {
        ActivityController<IntroActivity> controller;
        synchronized (server) { // the stand-in reads its answers under this lock, so none comes before the stop
            controller = Robolectric.buildActivity(IntroActivity.class).setup();
            controller.pause().stop();
        }
        // Waits until the interstitial ad list is stored, taken here as the sign that the batch
        // has ended, before checking that no notice was added to the stopped activity.
        MainLooperWait.until(() -> AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getAdInterArraylist() != null);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("notice"));
    }

    @Test
    public void failedRequestEndsStartupWithNetworkError() {
        // A 500 on the version request alone is enough to end start-up.
        server.answer("/api/version.json", 500, "");
        IntroActivity intro = launch();
        MainLooperWait.until(intro::isFinishing);
        // The network error text is shown as a toast, and nothing further is started.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_err_2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
