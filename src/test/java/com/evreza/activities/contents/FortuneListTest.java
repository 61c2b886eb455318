/*
 * Checks where each content category's FortuneListActivity leads. A test builds the list intent
 * with FortuneScreens.intent, taps a row, starts the ViewerActivity that the tap launched and
 * compares that viewer's rows, flattened to ' | '-joined text, with expected prefixes or patterns.
 * Rows whose text depends on the day or on a computed score are matched by regular expression. The
 * rest are matched by prefix through assertRows or assertList.
 */
package com.evreza.activities.contents;

import static com.evreza.activities.contents.FortuneScreens.assertList;
import static com.evreza.activities.contents.FortuneScreens.assertRows;
import static com.evreza.activities.contents.FortuneScreens.intent;
import static com.evreza.activities.contents.FortuneScreens.rows;
import static com.evreza.activities.contents.FortuneScreens.start;
import static com.evreza.activities.contents.FortuneScreens.started;
import static com.evreza.activities.contents.FortuneScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** From a fortune list's rows through to the viewer's rows. */
@RunWith(RobolectricTestRunner.class)
public class FortuneListTest {

    /**
     * Runs before every test, so each test begins with the same current user and partner; the
     * signs and readings expected below follow from their birth data.
     */
    @Before
    public void setUp() {
        FortuneScreens.signUp();
    }

    @Test
    public void todayTomorrowAndChosenDayShowThatDaysTotalWithItsScore() {
        Intent list = intent(FortuneListActivity.class, ContentCategory.TODAY_FORTUNE, null);
        // The part after the score that the today row and the chosen-day row share; the trailing
        // .* accepts whatever else the row holds.
        String sections = " \\| S087 DB_data .*";
        // The score is only checked to be digits because it changes with the day, so this row is
        // matched as a whole pattern rather than by prefix.
        assertTrue(rows(tapRow(list, 0)).get(0).matches(DateUtils.getDayString(0) + " 총운 \\| \\d+" + sections));
        assertRows(rows(tapRow(list, 1)), DateUtils.getTomorrowString() + " 총운", "재물운 | S092 DB_data", "애정운 | S088 DB_data", "소망운 | S089 DB_data");

        // Started directly rather than through tapRow, because the test needs the activity itself
        // to reach the date-picker fragment.
        FortuneListActivity screen = start(FortuneListActivity.class, list);
        ((ListView) screen.findViewById(R.id.list_lv)).performItemClick(null, 3, 3);
        // tapRow adds one to each index before clicking, so the click at position 3 above is the
        // row tapRow would reach with index 2. Idling lets the picker's dialog fragment be added
        // before it is looked up.
        FortuneScreens.idle();
        // The title of the viewer this starts must echo the year, month and day set on the three
        // pickers below.
        AlertDialog picker = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        ((NumberPicker) picker.findViewById(R.id.date_picker_year_np)).setValue(2024);
        ((NumberPicker) picker.findViewById(R.id.date_picker_month_np)).setValue(2);
        ((NumberPicker) picker.findViewById(R.id.date_picker_day_np)).setValue(29);
        // The positive button starts the viewer; started idles first and then takes that intent.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(rows(started(screen)).get(0).matches("2024년 2월 29일 총운 \\| \\d+" + sections));
    }

    @Test
    public void biorhythmShowsTheThreeRhythmsAndTheirText() {
        // Index 4 is clicked at position 5, which is the biorhythm row of this list.
        List<String> rows = rows(tapRow(intent(FortuneListActivity.class, ContentCategory.TODAY_FORTUNE, null), 4));
        assertRows(rows, DateUtils.getDayString(0) + " 바이오리듬 | 신체 리듬 ");
        // The rhythms are only checked to be signed whole percentages, since their values change
        // with the day.
        assertTrue(rows.get(0), rows.get(0).matches(".*감성 리듬 -?\\d+%.*지성 리듬 -?\\d+%.*"));
    }

    @Test
    public void luckyNumbersShowFiveDrawsOfBallsAndTheLottoFortuneItsTexts() {
        Intent list = intent(FortuneListActivity.class, ContentCategory.WEEKLY_LOTTO_FORTUNE, null);
        // Ball images are read as their resource entry names, so each ball reads as num followed
        // by its number.
        String balls = rows(tapRow(list, 0)).get(0);
        // Thirty balls, the first plus 29 more, each from 1 to 45: five draws of six, joined by '
        // | '.
        assertTrue(balls, balls.matches("num([1-9]|[1-3]\\d|4[0-5])( \\| num([1-9]|[1-3]\\d|4[0-5])){29}"));
        assertRows(rows(tapRow(list, 1)), "주간 로또운세 | hf_lotto_unse lotto_ju", "로또운세 희망사항 | hf_lotto_unse hope");
    }

    @Test
    public void tojeongBigyeolShowsEachOfItsReadings() {
        Intent list = intent(FortuneListActivity.class, ContentCategory.TOJEONG, null);
        assertRows(rows(tapRow(list, 0)), "토정비결 원문 | unsedata ucc_saju", "총운 | unsedata ucc_chongun");
        // Only the number of rows is checked for this reading.
        assertEquals(13, rows(tapRow(list, 1)).size());
        // The first null leaves row 0 unchecked, since its rows were compared above; the viewer
        // for row 1 must open with the first month's reading.
        assertList(list, null, "1월 (양력 2월 4일 ~ 3월 5일) | ucc_month_unse ucc_monthunse", "올해의 애정운은 어떤가요? | unsedata ucc_ejung",
                "올해의 재물운은 어떤가요? | unsedata ucc_jemul", "올해의 직업운은 어떤가요? | unsedata ucc_job",
                "올해의 건강운은 어떤가요? | unsedata ucc_health", "올해의 행운요소 | unsedata ucc_luck");
    }

    @Test
    public void traditionalSajuShowsEachOfItsReadings() {
        // assertList taps rows 0, 1, 2 and so on in order, so the expected texts follow the list's
        // row order.
        assertList(intent(FortuneListActivity.class, ContentCategory.TRADITIONAL_FORTUNE, null), "제가 부자가 될 수 있나요? | jami_rich2",
                "저의 타고난 애정성향은? | jami_sangbi3", "저에게 맞는 직업과 적성은? | jami_sangbi3", "제 성격과 특징은? | jami_sangbi3",
                "저의 타고난 건강운은 어떤가요? | jami_sangbi3", "부모 관계 | jami_graph");
    }

    @Test
    public void dangSajuShowsEachOfItsReadings() {
        assertList(intent(FortuneListActivity.class, ContentCategory.DANG_SAJU, null), "평생총운 | S128 DB_data", "부부운 | S133 DB_data", "전생운 | S129 DB_data");
    }

    @Test
    public void ohangSajuShowsEachOfItsReadings() {
        assertList(intent(FortuneListActivity.class, ContentCategory.OHANG_SAJU, null), "총평 | S077 DB_data", "직업과 명예 | S084 DB_data", "성격적인 특성 | S080 DB_data");
    }

    @Test
    public void lifeExplanationShowsEachOfItsReadings() {
        assertList(intent(FortuneListActivity.class, ContentCategory.LIFE_EXPLANATION, null), "초년운 | S045 DB_data", "금전운 | S057 DB_data",
                "연애운 | S053 DB_data", "성격운 | S048 DB_data");
    }

    @Test
    public void constellationShowsTheUsersSignAndTheHelpTable() {
        Intent list = intent(FortuneListActivity.class, ContentCategory.CONSTELLATION_FORTUNE, null);
        // 황소자리 appears because the signed-up user's birthday falls in that sign; only the first
        // two rows name it.
        assertRows(rows(tapRow(list, 0)), "별자리 성격 | F013 a_m 황소자리", "별자리 연애와 결혼 | F013 c_m 황소자리", "별자리 직업과 재물 | F013 d_m",
                "별자리 단점 | F013 b_m", "별자리 행운 | F013 e_m");
        // Row 1 is not tapped. Row 2 opens the help table, whose first entry is 물병자리 with its date
        // range.
        assertRows(rows(tapRow(list, 2)), "별자리 도움말 | 물병자리 1월 20일 ~ 2월 18일");
    }

    @Test
    public void unseStorageTablesShowTheirTables() {
        // The leading null skips row 0. The next expected first row contains a line break, so that
        // row's text spans lines.
        assertList(intent(FortuneListActivity.class, ContentCategory.UNSE_STORAGE, null), null, "오행상생상극 | 상생 (서로 살림)\n목생화",
                "오행배속표 | 목(木): 동쪽", "12간지 시간표 | 자시(子, 쥐) 23:30 ~ 01:29");
    }
}
