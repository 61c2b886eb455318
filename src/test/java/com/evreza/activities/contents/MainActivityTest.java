/*
 * Checks MainActivity, the home screen: its tile grid with and without stored users, the review
 * dialog chain driven by the stored review counter, and the drawer menu's rows. Each test resets
 * state and initialises the database, then starts the activity through setup and idles the main
 * looper so that dialogs posted at start are shown. Started screens are read from the
 * application's shadow, so a start made from the activity or from one of its dialogs is seen.
 */
package com.evreza.activities.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.TestState;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.activities.settings.NotificationSettingActivity;
import com.evreza.activities.settings.ReportActivity;
import com.evreza.activities.settings.SettingsActivity;
import com.evreza.activities.settings.SignUpActivity;
import com.evreza.activities.settings.UserListActivity;
import com.evreza.activities.settings.UsersTest;
import com.evreza.adapter.MainContentsAdapter;
import com.evreza.core.DatabaseInitializer;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.NoticeDialog;
import com.evreza.views.dialog.Review01Dialog;
import com.evreza.views.dialog.Review02Dialog;
import com.evreza.views.dialog.ReviewCounterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp after the reset, so each test reads and writes fresh preferences.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // No users are signed up here; the tests that need users add them.
        TestState.reset();
        new DatabaseInitializer(app, null);
        prefs = AppPreferences.getInstance(app);
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs what start-up posted, such as the review-counter dialog, so the tests can
        // find it by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private String nextStarted() {
        // Reads and removes the next recorded start. If nothing was started, the call on null
        // throws and the test fails.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks a button of the dialog shown under this tag, which must be of this class. */
    private static void click(MainActivity main, String tag, Class<?> dialogClass, int buttonId) {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Checking the class first makes a missing or wrong dialog fail with the expected class
        // name instead of failing at the click. getView needs the dialog fragment to have built
        // its view.
        assertTrue(dialogClass.getSimpleName(), dialogClass.isInstance(dialog));
        dialog.getView().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoUserATileAsksForSignUp() {
        // With no stored user, clicking the first tile shows the noUserDialog notice, whose OK
        // button starts sign-up.
        MainActivity main = start();
        RecyclerView grid = main.findViewById(R.id.main_rv);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        click(main, "noUserDialog", NoticeDialog.class, R.id.notice_ok);
        assertEquals(SignUpActivity.class.getName(), nextStarted());
    }

    @Test
    public void theDecadeTileOpensItsViewerAndResumingKeepsOneDivider() {
        UsersTest.signUpTwo(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and resuming an activity that is already set up must not add a second item
        // decoration to the grid.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = controller.get().findViewById(R.id.main_rv);
        assertEquals(1, grid.getItemDecorationCount());

        MainContentsAdapter tiles = (MainContentsAdapter) grid.getAdapter();
        int decade = 0;
        while (tiles.getItem(decade).getContentsType() != ContentCategory.DECADE_FORTUNE) decade++;
        grid.findViewHolderForAdapterPosition(decade).itemView.performClick();
        // The tile starts the viewer at once, so no idle is needed before reading it.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(ContentSubItem.DECADE, viewer.getSerializableExtra("type"));
    }

    @Test
    public void atCounterSixTheReviewChainLeadsToTheStore() {
        // A counter of six before start makes the review-counter dialog appear. After its confirm,
        // Review01Dialog is shown under the same tag.
        prefs.setReviewCounter(6);
        MainActivity main = start();
        click(main, "reviewcounter", ReviewCounterDialog.class, R.id.dialog_confirm_btn);
        click(main, "reviewcounter", Review01Dialog.class, R.id.dialog_confirm_btn);

        // Confirming leads to the store page for this package, and the counter ends at 7.
        assertEquals("market://details?id=com.evreza", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(7, prefs.getReviewCounter());
    }

    @Test
    public void laterResetsTheCounterAndTheNextPromptAsksForTheReviewDirectly() {
        prefs.setReviewCounter(6);
        MainActivity main = start();
        click(main, "reviewcounter", ReviewCounterDialog.class, R.id.dialog_confirm_btn);
        click(main, "reviewcounter", Review01Dialog.class, R.id.dialog_later_btn);
        // Choosing later puts the counter back to 0.
        assertEquals(0, prefs.getReviewCounter());

        for (int i = 0; i < 6; i++) prefs.setReviewCounter(0); // six more starts
        // On the next start Review02Dialog is shown under the same tag, and its later button also
        // leaves the counter at 0.
        click(start(), "reviewcounter", Review02Dialog.class, R.id.dialog_later_btn);
        assertEquals(0, prefs.getReviewCounter());
    }

    @Test
    public void eachDrawerRowOpensItsScreen() {
        ListView menu = start().findViewById(R.id.main_menu_lv);
        // The array follows the drawer's row order: row i must start screens[i].
        Class<?>[] screens = {UserListActivity.class, NotificationSettingActivity.class, ReportActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            shadowOf(menu).performItemClick(i);
            assertEquals(screens[i].getName(), nextStarted());
        }
    }
}
