/*
 * Robolectric tests for the lunar-solar month calendar and the choose-day screen, run against a
 * freshly installed database. Each test opens an activity, drains the main looper, and picks
 * months through the dialog tagged "datePicker" or the arrow buttons. It then reads cells by
 * calling the grid adapter's getView directly and compares the title, the cell text or
 * backgrounds, the toast text and database rows. signIn sets the stored user before a choose-day
 * test opens its activity.
 */
package com.evreza.CalendarLunarSolar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evreza.ChooseDay.ChooseDayActivity;
import com.evreza.R;
import com.evreza.TestState;
import com.evreza.core.BaseDao;
import com.evreza.core.DatabaseInitializer;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The 만세력 and 택일 screens on the generated mansedata and choice_marriage tables. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    @Before
    public void installDatabase() {
        // This runs before every test, so each one starts with TestState reset and the database
        // installed again by a new DatabaseInitializer on the test application.
        TestState.reset();
        new DatabaseInitializer(RuntimeEnvironment.getApplication(), null);
    }

    private static <T extends AppCompatActivity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // the work those steps queued on the main looper before anything is asserted.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Robolectric's main looper does not run queued tasks by itself; this runs every task
        // pending now. Every click and pick calls it, so the screen has updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the title and confirms the month in the date picker. */
    private static void pick(AppCompatActivity activity, int titleId, int year, int month) {
        activity.findViewById(titleId).performClick();
        idle();
        // The activity must show its picker under the tag "datePicker", or this lookup returns
        // null and the cast fails.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        ((NumberPicker) dialog.findViewById(R.id.date_picker_year_np)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.date_picker_month_np)).setValue(month);
        // Clicking the positive button sends CONFIRM with the year and month set above. The idle
        // that follows lets the activity redraw the page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void click(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** "day lunar anniversary" of the shown page's cell. */
    private static String cell(AppCompatActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.calendar_page_grid);
        // A null convertView makes the adapter inflate a new cell, so the result does not depend
        // on any view the grid already shows.
        View view = grid.getAdapter().getView(position, null, grid);
        // The three texts are joined with single spaces, so a blank cell reads "  " (two spaces)
        // and a day with no anniversary ends with a space.
        return text(view, R.id.calendar_lunarsolar_day_tv) + " " + text(view, R.id.calendar_lunarsolar_lunar_tv)
                + " " + text(view, R.id.calendar_lunarsolar_anniversary_tv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(AppCompatActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The grid position of today in this month's page: the blanks before the 1st, then the days. */
    private static int todayCell() {
        // Calendar.DAY_OF_WEEK is 1 for Sunday, so DAY_OF_WEEK - 1 is the number of blanks in a
        // grid that starts on Sunday. For a month beginning on a Wednesday (4), the 10th sits at 3
        // + 10 - 1 = 12.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    }

    /** The title still reads the month, and the toast tells the bound. */
    private static void assertStays(AppCompatActivity activity, int titleId, String month, String toast) {
        // The title still shows the previous month, so the rejected move changed nothing. The
        // latest toast must be exactly the given bound message.
        assertEquals(month, title(activity, titleId));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthPageShowsSolarDaysWithLunarDatesAndTodaysMark() {
        CalendarLunarSolarActivity activity = open(CalendarLunarSolarActivity.class);
        int todayCell = todayCell();
        GridView grid = activity.findViewById(R.id.calendar_page_grid);
        // The current month's page is open, so today's cell must use bg_manse_today.
        assertEquals(R.drawable.bg_manse_today, shadowOf(grid.getAdapter().getView(todayCell, null, grid)
                .findViewById(R.id.relative_lunarsolar).getBackground()).getCreatedFromResId());
        // A different cell must have no background: cell 0, or cell 1 when today is itself at
        // position 0.
        assertNull(grid.getAdapter().getView(todayCell == 0 ? 1 : 0, null, grid).findViewById(R.id.relative_lunarsolar).getBackground());

        // 2020-06-01 is a Monday in the leap 4th lunar month; the 5th month begins on 06-21
        pick(activity, R.id.top_textview_lunarsolar, 2020, 6);
        assertEquals("2020 - 06", title(activity, R.id.top_textview_lunarsolar));
        // June 2020 starts on a Monday, so the grid has one blank at position 0, and day d sits at
        // position d.
        assertEquals("  ", cell(activity, 0));
        assertEquals("1 윤.04.10 ", cell(activity, 1));
        assertEquals("6 윤.04.15 현충일", cell(activity, 6));
        assertEquals("21 05.01 하지", cell(activity, 21));
        // The count is 1 blank plus 30 days, which gives 31.
        assertEquals(31, ((GridView) activity.findViewById(R.id.calendar_page_grid)).getAdapter().getCount());
    }

    @Test
    public void aRecycledCellShowsOnlyItsOwnDay() {
        CalendarLunarSolarActivity activity = open(CalendarLunarSolarActivity.class);
        int todayCell = todayCell();
        GridView grid = activity.findViewById(R.id.calendar_page_grid);
        View today = grid.getAdapter().getView(todayCell, null, grid);
        // Today's view, with its highlight, is passed back as the convertView for another cell.
        // That cell must come back with its background cleared.
        assertNull(grid.getAdapter().getView(todayCell == 0 ? 1 : 0, today, grid).findViewById(R.id.relative_lunarsolar).getBackground());

        pick(activity, R.id.top_textview_lunarsolar, 2020, 6); // position 0 is a blank before Monday the 1st
        grid = activity.findViewById(R.id.calendar_page_grid);
        // The view built for blank position 0 is reused for day 6. The lunar and anniversary views
        // must be visible again, so a reused blank cell must not leave them hidden.
        View day = grid.getAdapter().getView(6, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals(View.VISIBLE, day.findViewById(R.id.calendar_lunarsolar_lunar_tv).getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.calendar_lunarsolar_anniversary_tv).getVisibility());
    }

    @Test
    public void arrowsMoveOneMonthOnANewPage() {
        CalendarLunarSolarActivity activity = open(CalendarLunarSolarActivity.class);
        pick(activity, R.id.top_textview_lunarsolar, 2020, 6);
        click(activity, R.id.calendar_lunarsolar_right);
        assertEquals("2020 - 07", title(activity, R.id.top_textview_lunarsolar));
        assertEquals("1 05.11 ", cell(activity, 3)); // a Wednesday
        // Exactly one fragment remains after the picker and an arrow move.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        pick(activity, R.id.top_textview_lunarsolar, 2020, 1);
        // Moving left from January 2020 must cross into December of the previous year.
        click(activity, R.id.calendar_lunarsolar_left);
        assertEquals("2019 - 12", title(activity, R.id.top_textview_lunarsolar));
        assertEquals("1 11.05 ", cell(activity, 0)); // a Sunday; the month began at 00:06 KST on 11-27
    }

    @Test
    public void afterRecreationTheGridShowsTheTitlesMonth() {
        // The controller is kept so that recreate() runs on this same activity.
        ActivityController<CalendarLunarSolarActivity> controller = Robolectric.buildActivity(CalendarLunarSolarActivity.class).setup();
        idle();
        pick(controller.get(), R.id.top_textview_lunarsolar, 2023, 3);
        // 1 March 2023 is a Wednesday, so the 1st sits at position 3.
        assertEquals("1 02.10 삼일절", cell(controller.get(), 3));
        controller.recreate();
        idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        // A freshly opened activity is the reference. After recreation, the title and every cell
        // must match it, so the grid shows the month named in the title.
        CalendarLunarSolarActivity fresh = open(CalendarLunarSolarActivity.class);
        assertEquals(title(fresh, R.id.top_textview_lunarsolar), title(controller.get(), R.id.top_textview_lunarsolar));
        GridView grid = controller.get().findViewById(R.id.calendar_page_grid);
        assertEquals(((GridView) fresh.findViewById(R.id.calendar_page_grid)).getAdapter().getCount(), grid.getAdapter().getCount());
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            assertEquals(cell(fresh, position), cell(controller.get(), position));
        }
    }

    @Test
    public void calendarStaysWithin1930To2029() {
        CalendarLunarSolarActivity activity = open(CalendarLunarSolarActivity.class);
        // From January 1930, the left arrow must not move before the lower bound.
        pick(activity, R.id.top_textview_lunarsolar, 1930, 1);
        click(activity, R.id.calendar_lunarsolar_left);
        assertStays(activity, R.id.top_textview_lunarsolar, "1930 - 01", "1930년도 이후만 입력이 가능합니다.");
        pick(activity, R.id.top_textview_lunarsolar, 2029, 12);
        click(activity, R.id.calendar_lunarsolar_right);
        assertStays(activity, R.id.top_textview_lunarsolar, "2029 - 12", "2029년도 이전만 입력이 가능합니다.");
        // Picking 1929 is rejected with the lower-bound toast, and the title keeps the month that
        // was last accepted, 2029-12.
        pick(activity, R.id.top_textview_lunarsolar, 1929, 5);
        assertStays(activity, R.id.top_textview_lunarsolar, "2029 - 12", "1930년도 이후만 입력이 가능합니다.");
    }

    /** A solar user born 1990-01-20, lunar 1989-12-24: in 2020 the Korean age counts from 1989, 32. */
    private static void signIn(String sex) {
        // Only the sex argument differs between the tests that call this.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserData(new ManseUser(1, "김", "19900120", "1230",
                "solar", "0", sex, "1990", "1", "20", "12", "30", "F", "06", "B", "12", "C", "08", "", "19891224", "19900120", 1));
    }

    @Test
    public void chooseDayMarksEachDayByTheUsersAgeAndSex() {
        signIn("F");
        ChooseDayActivity activity = open(ChooseDayActivity.class);
        pick(activity, R.id.chooseday_top_textview, 2020, 6);
        assertEquals("2020 - 06", title(activity, R.id.chooseday_top_textview));
        // The expected marks come straight from the choice_marriage row for age 32. The query uses
        // lowercase "f", while signIn stored "F".
        Cursor row = new BaseDao().getDatabase().rawQuery("SELECT * FROM choice_marriage WHERE age = ? AND sex = ?", new String[]{"32", "f"});
        // The mansedata rows whose no begins with 202006, taken in order of no, supply each June
        // day's day_e and umdate.
        Cursor days = new BaseDao().getDatabase().rawQuery("SELECT day_e, umdate FROM mansedata WHERE no LIKE ? ORDER BY no", new String[]{"202006%"});
        row.moveToFirst();
        // With one blank before Monday the 1st, day d is at position d. For each day, the mark is
        // read from column "T" + day_e of the age row, and the lunar day from umdate after its
        // first six characters.
        for (int day = 1; day <= 20 && days.moveToNext(); day++) { // the leap month ends on 06-20
            String mark = row.getString(row.getColumnIndex("T" + days.getString(0)));
            assertEquals(day + " 윤.04." + days.getString(1).substring(6) + " " + mark, cell(activity, day));
        }
        row.close();
        days.close();
    }

    @Test
    public void chooseDayStaysBetweenTheBirthMonthAnd2029() {
        signIn("M");
        ChooseDayActivity activity = open(ChooseDayActivity.class);
        // Starting from February 1990, one left move reaches 1990-01, the user's solar birth
        // month.
        pick(activity, R.id.chooseday_top_textview, 1990, 2);
        click(activity, R.id.chooseday_left);
        assertEquals("1990 - 01", title(activity, R.id.chooseday_top_textview));
        // A second left move, to before the birth month, is refused with the birth-month toast.
        click(activity, R.id.chooseday_left);
        assertStays(activity, R.id.chooseday_top_textview, "1990 - 01", "생년월일 양력 1990년 01월 이후만 입력이 가능합니다.");
        // A picked year before the birth year is refused with the birth-year toast, and the title
        // stays at 1990-01.
        pick(activity, R.id.chooseday_top_textview, 1989, 5);
        assertStays(activity, R.id.chooseday_top_textview, "1990 - 01", "생년월일 양력 1990년도 이후만 입력이 가능합니다.");
        // The upper bound is the same 2029 limit as on the calendar screen.
        pick(activity, R.id.chooseday_top_textview, 2029, 12);
        click(activity, R.id.chooseday_right);
        assertStays(activity, R.id.chooseday_top_textview, "2029 - 12", "2029년도 이전만 입력이 가능합니다.");
    }
}
