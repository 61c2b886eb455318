/*
 * Checks EndToolActivity against one AppServer shared by the whole class. Once the banner is
 * loaded, clicking it opens the tip page as a view intent. Only the terminate button finishes with
 * RESULT_OK, while cancel finishes with RESULT_CANCELED, and a failed banner answer leaves the
 * image with no click listener.
 */
package com.evreza.activities.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.evreza.MainLooperWait;
import com.evreza.R;
import com.evreza.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EndToolActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(new File("stubs/server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void bannerOpensTheServersPageAndOnlyTerminateReturnsOk() throws InterruptedException {
        EndToolActivity activity = Robolectric.buildActivity(EndToolActivity.class).setup().get();
        ImageView banner = activity.findViewById(R.id.end_iv);
        // The listener is set only after the server's answer has been handled on the main looper,
        // so clicking earlier would start nothing.
        MainLooperWait.until(banner::hasOnClickListeners);
        banner.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:18765/tip/index.html", opened.getDataString());

        activity.findViewById(R.id.end_terminate_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        EndToolActivity cancelled = Robolectric.buildActivity(EndToolActivity.class).setup().get();
        cancelled.findViewById(R.id.end_cancel_btn).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // an answer with no body leaves the image empty and without a click
        server.answer("/api/banners.json", 500, "");
        // The 500 answer is set only after the first two screens have loaded their banners,
        // because the server is shared and the override holds for every later request.
        EndToolActivity failed = Robolectric.buildActivity(EndToolActivity.class).setup().get();
        // A listener that never appears can't be waited for, so the looper runs for a fixed
        // second, 50 rounds of 20 ms, to let a late answer land before the check.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(failed.findViewById(R.id.end_iv).hasOnClickListeners());
    }
}
