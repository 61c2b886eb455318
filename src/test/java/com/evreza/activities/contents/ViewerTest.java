/*
 * Checks the ViewerActivity screens opened directly with a ContentSubItem: the decade list, the
 * saju chart, the saju analysis and the text size choice. Each test starts from the users stored
 * by FortuneScreens.signUp. Values that depend on the current date or on computation are matched
 * by pattern, after assertRows has checked the row count and the fixed prefixes.
 */
package com.evreza.activities.contents;

import static com.evreza.activities.contents.FortuneScreens.assertRows;
import static com.evreza.activities.contents.FortuneScreens.intent;
import static com.evreza.activities.contents.FortuneScreens.row;
import static com.evreza.activities.contents.FortuneScreens.rows;
import static com.evreza.activities.contents.FortuneScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** The result screens that the home screen opens directly, and the viewer's text size. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Kept from signUp so the text size test can read the stored choice.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        prefs = FortuneScreens.signUp();
    }

    @Test
    public void decadeShowsTenYearsFromThisYear() {
        List<String> rows = rows(intent(ViewerActivity.class, ContentSubItem.DECADE, null));
        // Ten year rows plus the footer.
        assertEquals(11, rows.size());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int k = 0; k < 10; k++) {
            // the user, born in 1990, reads the ten-year band of age + k, saju_a to saju_g
            char band = (char) ('a' + Math.min((year - 1990 + k) / 10, 6));
            assertTrue(rows.get(k), rows.get(k).startsWith((year + k) + "년 | jami_yu_sungsang saju_" + band));
        }
    }

    @Test
    public void sajuMeongSikShowsTheUsersChart() {
        List<String> rows = rows(intent(ViewerActivity.class, ContentSubItem.SAJU_MEONGSIK, null));
        // The empty prefixes only count rows; the rows they stand for are matched by pattern
        // below.
        assertRows(rows, "홍길동님 1990.5.7", "丁 | 壬 | 辛 | 庚 | ", "未 | 申 | 巳 | 午 | ",
                "목(0) | 화(3) | 토(1) | 금(3) | 수(1)", "", "", "", "", "");
        // Row 1 is eight space-free texts, then one more, then the text 日元, then two more. Row 4
        // is eight numbers followed by sixteen single characters.
        assertTrue(rows.get(1), rows.get(1).matches("\\S+( \\| \\S+){7} \\| \\S+ \\| 日元( \\| \\S+){2}"));
        assertTrue(rows.get(4), rows.get(4).matches("\\d+( \\| \\d+){7}( \\| \\S){16}"));
        // Row 5 holds ten to twelve single characters, row 6 holds four texts and row 8 holds two.
        assertTrue(rows.get(5), rows.get(5).matches("\\S( \\| \\S){9,11}"));
        assertTrue(rows.get(6), rows.get(6).matches("\\S+( \\| \\S+){3}"));
        assertTrue(rows.get(7), rows.get(7).matches("\\S.*"));
        assertTrue(rows.get(8), rows.get(8).matches("\\S+ \\| \\S+"));
    }

    @Test
    public void sajuAnalysisShowsTheScoreTheLifeFlowAndSamjae() {
        List<String> rows = rows(intent(ViewerActivity.class, ContentSubItem.SAJU_ANALYSIS, null));
        assertRows(rows, "홍길동님 1990.5.7 | ", "", "");
        // Row 1 must have no visible text at all.
        assertEquals("", rows.get(1));
        // (?s) lets .+ run across line breaks; the score is digits, a point and one more digit.
        assertTrue(rows.get(0), rows.get(0).matches("(?s)홍길동님 1990.5.7 \\| \\d+\\.\\d \\| 홍길동님의 사주는 .+"));
        assertTrue(rows.get(2), rows.get(2).matches("(?s).+( \\| .+){2}"));
    }

    @Test
    public void textSizeChoiceIsStoredAndRedrawsTheRows() {
        ViewerActivity viewer = start(ViewerActivity.class, intent(ViewerActivity.class, ContentSubItem.LOTTO_FORTUNE, null));
        WebView section = row(viewer, R.id.viewer_rv, 0).findViewById(R.id.section_web_view);
        // 105 is the zoom before any size has been chosen.
        assertEquals(105, section.getSettings().getTextZoom());
        viewer.findViewById(R.id.viewer_text_size_iv).performClick();
        FortuneScreens.idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("textSizeSelectionDialogFragment")).getDialog();
        ListView sizes = dialog.getListView();
        // The third entry of the size list stores L, which maps to a zoom of 115.
        sizes.performItemClick(null, 2, 2);
        FortuneScreens.idle();
        assertEquals("L", prefs.getTextSize());
        assertEquals(115, prefs.getTextSizeInt());
        // The row is looked up again because redrawing may bind a different view holder.
        section = row(viewer, R.id.viewer_rv, 0).findViewById(R.id.section_web_view);
        assertEquals(115, section.getSettings().getTextZoom());
    }
}
