/*
 * Robolectric tests drive the sign-up, user-list and main screens against a freshly installed
 * database, then read the results back through FortuneFacade and AppPreferences rather than
 * through the views. Users are always created through the real SignUpActivity form in signUp, so a
 * row exists only if the form's own checks passed. userList opens UserListActivity in normal or
 * partner mode and idles the main looper, so rows are bound before a test clicks them. Later
 * assertions rely on the order signUpTwo creates users in: index 0 of selectUsers is 철수 and index
 * 1 is 영희.
 */
package com.evreza.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.TestState;
import com.evreza.activities.contents.MainActivity;
import com.evreza.core.FortuneFacade;
import com.evreza.fortune.models.ManseUser;
import com.evreza.core.DatabaseInitializer;
import com.evreza.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * The Robolectric application context; both singletons in setUp are fetched with it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppPreferences prefs;
    private FortuneFacade facade;

    @Before
    public void setUp() {
        // The reset comes before the database is installed and before the singletons are fetched,
        // so both are obtained after it.
        TestState.reset();
        // Constructing DatabaseInitializer installs the database; the null second argument means
        // no listener is told when it is ready.
        new DatabaseInitializer(context, null);
        prefs = AppPreferences.getInstance(context);
        facade = FortuneFacade.getInstance(context);
    }

    /** Fills the sign-up form and saves it; returns whether the screen closed. */
    static boolean signUp(Intent intent, String name, boolean female, boolean lunar, boolean leap, String birth, String time) {
        // setup() takes the activity through create, start and resume, so every view looked up
        // below exists.
        Activity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.signup_name_et)).setText(name);
        // The radio buttons are chosen by clicking them, so the form's own click handling runs as
        // it would for a person.
        activity.findViewById(female ? R.id.signup_female_rb : R.id.signup_male_rb).performClick();
        activity.findViewById(lunar ? R.id.signup_lunar_rb : R.id.signup_solar_rb).performClick();
        ((CheckBox) activity.findViewById(R.id.signup_leap_cb)).setChecked(leap);
        ((EditText) activity.findViewById(R.id.signup_birth_et)).setText(birth);
        ((EditText) activity.findViewById(R.id.signup_time_et)).setText(time);
        // Saving finishes the screen only when the input is accepted; a rejected date leaves it
        // open, which is what the return value reports.
        activity.findViewById(R.id.signup_save_btn).performClick();
        return activity.isFinishing();
    }

    /**
     * Creates a solar-calendar man born 1990-05-07 at 14:30, then a lunar-calendar woman born
     * lunar 1992-03-15 at 08:05, in that order. It fails the calling test if either save is
     * refused.
     */
    public static void signUpTwo(Context context) {
        assertTrue(signUp(new Intent(context, SignUpActivity.class), "철수", false, false, false, "19900507", "1430"));
        assertTrue(signUp(new Intent(context, SignUpActivity.class), "영희", true, true, false, "19920315", "0805"));
    }

    /**
     * The isFromGungHap extra switches the list to partner-pick mode; the partner test shows the
     * current user is left out of that list.
     */
    private RecyclerView userList(boolean isFromGungHap) {
        Intent intent = new Intent(context, UserListActivity.class).putExtra("isFromGungHap", isFromGungHap);
        RecyclerView list = Robolectric.buildActivity(UserListActivity.class, intent).setup().get().findViewById(R.id.userlist_rv);
        // Idling runs the work posted while the activity started, so the adapter is filled and
        // laid out before callers ask for view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void solarAndLunarSignUpsAreStoredListedAndTheFirstHeadsTheHomeScreen() {
        signUpTwo(context);

        ArrayList<ManseUser> users = facade.selectUsers();
        assertEquals(2, users.size());
        ManseUser first = users.get(0), second = users.get(1);
        // The first user signed up becomes the current user, which is why the main screen below
        // greets 철수.
        assertEquals(first.getId(), prefs.getCurrentUserId());
        // The stored birth date is reformatted with Korean year, month and day markers plus the
        // calendar tag: "19900507" becomes "1990년 05월 07일 (양력)".
        assertEquals("1990년 05월 07일 (양력)", first.getF_birthdate());
        assertEquals("solar", first.getF_solunar());
        assertEquals("M", first.getF_sex());
        assertEquals("lunar", second.getF_solunar());
        assertEquals("F", second.getF_sex());
        // Month and hour are stored without zero padding: "19920315" gives month "3", and "0805"
        // gives hour "8".
        assertEquals("3", second.getF_month());
        assertEquals("8", second.getF_hour());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("철수님", ((TextView) main.findViewById(R.id.main_navigation_header_user_name_tv)).getText().toString());
        String message = ((TextView) main.findViewById(R.id.main_user_message_tv)).getText().toString();
        // The message must equal entry 4 of today's fortune and must not be empty or the default
        // main_message text, so a fallback to the placeholder fails the test.
        assertEquals(facade.getTodayFortune(false)[4], message);
        assertFalse(message.isEmpty() || message.equals(main.getString(R.string.main_message)));
        assertEquals(2, userList(false).getAdapter().getItemCount());

        // editing keeps the one row and rewrites it
        Intent edit = new Intent(context, SignUpActivity.class).putExtra("userId", second.getId());
        // The userId extra puts the form in edit mode; changing the calendar and date must rewrite
        // that row, so the count stays at 2 and the row reads solar.
        assertTrue(signUp(edit, "영희", true, false, false, "19920415", "0805"));
        assertEquals("solar", facade.selectUser(second.getId()).getF_solunar());
        assertEquals(2, facade.getUserCount());
    }

    @Test
    public void aDateThatDoesNotExistIsNotSavedAndARealLeapDateIs() {
        // February 31 does not exist, so the save must be refused and the screen stays open.
        assertTrue(!signUp(new Intent(context, SignUpActivity.class), "철수", false, false, false, "19900231", "1430"));
        // 1985 has no leap lunar month, 2023 has a leap 2nd month
        assertTrue(!signUp(new Intent(context, SignUpActivity.class), "철수", false, true, true, "19850310", "1000"));
        // A refused date shows the signup_check_date toast, and neither refused attempt writes a
        // row.
        assertEquals(context.getString(R.string.signup_check_date), ShadowToast.getTextOfLatestToast());
        assertEquals(0, facade.getUserCount());
        // With leap checked in a year that does have a leap 2nd month, the save is accepted and
        // F_youn records "1".
        assertTrue(signUp(new Intent(context, SignUpActivity.class), "철수", false, true, true, "20230210", "1000"));
        assertEquals("1", facade.selectUsers().get(0).getF_youn());
    }

    @Test
    public void choosingAUserMakesItCurrentAndDeletingTheCurrentOnePassesItOn() {
        signUpTwo(context);
        ManseUser second = facade.selectUsers().get(1);

        RecyclerView list = userList(false);
        // Selecting row 1 sets 영희 as current, both as the id and as the cached user data in
        // preferences.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_user_select).performClick();
        assertEquals(second.getId(), prefs.getCurrentUserId());
        assertEquals("영희", prefs.getUserData().getF_name());
        // Lets the list redraw after the selection before the next row is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // For the assertions below to hold, row 0 must now hold 영희, the current user. Deleting her
        // leaves 철수, who then becomes the current user.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_user_delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, facade.getUserCount());
        assertEquals("철수", prefs.getUserData().getF_name());
    }

    @Test
    public void thePartnerPickStoresThePartnerAndReturnsOk() {
        signUpTwo(context);
        ManseUser partner = facade.selectUsers().get(1);

        RecyclerView list = userList(true);
        // Only one of the two users is listed here. Clicking row 0 must store selectUsers' index 1
        // as the partner, so the current user 철수 is the one left out.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_user_select).performClick();

        // The RecyclerView's context is the UserListActivity that hosts it, which is what must
        // finish.
        Activity activity = (Activity) list.getContext();
        assertTrue(activity.isFinishing());
        // The pick ends the screen with RESULT_OK and is stored as the other user id rather than
        // as the current user.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(partner.getId(), prefs.getOtherUserid());
    }
}
