/*
 * Walks from list rows and BridgeActivity choice screens to the viewer rows they lead to, using
 * the FortuneScreens helpers to start screens, read row texts and take the intent each click
 * starts. choose opens a bridge, clicks a whole row or one view in it and returns the next intent.
 * A chain such as list row, then grid cell, then viewer is built one intent at a time this way.
 * The last test checks that the bottom button starts nothing and shows a toast when a needed
 * choice or partner is missing.
 */
package com.evreza.activities.contents;

import static com.evreza.activities.contents.FortuneScreens.assertList;
import static com.evreza.activities.contents.FortuneScreens.assertRows;
import static com.evreza.activities.contents.FortuneScreens.intent;
import static com.evreza.activities.contents.FortuneScreens.row;
import static com.evreza.activities.contents.FortuneScreens.rows;
import static com.evreza.activities.contents.FortuneScreens.start;
import static com.evreza.activities.contents.FortuneScreens.started;
import static com.evreza.activities.contents.FortuneScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.prefs.AppPreferences;
import com.evreza.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** From a choice screen (zodiac grid, blood type, partner, new-year options, tarot cards) through to the viewer's rows. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // The preferences from signUp are kept so a test can change the saved partner.
        prefs = FortuneScreens.signUp();
    }

    /** Opens the choice screen that the intent starts, taps `view` in its row `position` and gives what that starts. */
    private static Intent choose(Intent bridge, int position, int view) {
        BridgeActivity screen = start(BridgeActivity.class, bridge);
        // A view id of 0 means the click goes to the row itself rather than to a view inside it.
        View row = row(screen, R.id.bridge_rv, position);
        (view == 0 ? row : row.findViewById(view)).performClick();
        return started(screen);
    }

    @Test
    public void zodiacFortuneOfTheTappedAnimal() {
        // Row 3 of today's fortune list leads to the zodiac grid, whose first cell is the mouse.
        Intent grid = tapRow(intent(FortuneListActivity.class, ContentCategory.TODAY_FORTUNE, null), 3);
        assertEquals("ic_mouse_normal | 쥐", rows(start(BridgeActivity.class, grid), R.id.bridge_rv).get(0));
        // Cell 6 of the grid is the horse, as the viewer's first row title and icon show.
        List<String> rows = rows(choose(grid, 6, 0));
        assertEquals(8, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith(DateUtils.getDayString(0) + " 말띠 운세 | ic_horse_normal | F022 DB_data "));
        assertTrue(rows.get(1), rows.get(1).matches("1930 \\| F022 DB_data \\d{4}05 1930"));
    }

    @Test
    public void unseStorageZodiacShowsTheTappedAnimalsRelations() {
        Intent grid = tapRow(intent(FortuneListActivity.class, ContentCategory.UNSE_STORAGE, null), 0);
        assertRows(rows(choose(grid, 6, 0)), "ic_horse_normal | 말띠와의 띠별 관계", "양띠 | 호랑이띠, 개띠 | 소띠 | 쥐띠 | 말띠");
    }

    @Test
    public void tarotDealsSixteenCardsAndShowsOneCardADay() {
        Intent cards = intent(BridgeActivity.class, ContentSubItem.TODAY_TARO, null);
        BridgeActivity screen = start(BridgeActivity.class, cards);
        String dealt = rows(screen, R.id.bridge_rv).get(0);
        // a second deal of the same row starts again from the outer pair
        assertEquals(dealt, rows(screen, R.id.bridge_rv).get(0));
        // The pattern requires all sixteen dealt cards to show the same back image.
        assertTrue(dealt, dealt.matches("choice_card( \\| choice_card){15}"));

        // Clicking the card view taro_choice_iv5 in row 0 picks a card and opens its viewer.
        Intent viewer = choose(cards, 0, R.id.taro_choice_iv5);
        List<String> first = rows(viewer);
        // The picked card's image must be one of t1_b to t22_b.
        assertTrue(first.get(0), first.get(0).matches("오늘의 타로카드 결과 \\| t([1-9]|1\\d|2[0-2])_b \\| taro view_content \\d+"));
        // Opening the same viewer intent again must show that same single row, which is how one
        // card a day is checked.
        assertRows(rows(viewer), first.get(0));
    }

    @Test
    public void newYearOptionsOpenTheListWhoseRowsShowTheYear() {
        Intent options = intent(BridgeActivity.class, ContentSubItem.NEW_YEAR_BUSINESS, "운세보기");
        BridgeActivity screen = start(BridgeActivity.class, options);
        View row = row(screen, R.id.bridge_rv, 0);
        row.findViewById(R.id.new_year_married_btn).performClick();
        row.findViewById(R.id.new_year_office_worker_btn).performClick();
        screen.findViewById(R.id.bridge_bottom_tv).performClick();
        Intent list = started(screen);
        // The married and office-worker buttons become marriage "2" and jobType "1" in the started
        // list's extras.
        assertEquals("2", list.getStringExtra("marriage"));
        assertEquals("1", list.getStringExtra("jobType"));

        // Row 0 of that list opens the year's total: 14 rows, with row 12 covering the twelfth
        // month.
        List<String> total = rows(tapRow(list, 0));
        assertEquals(14, total.size());
        assertTrue(total.get(0).startsWith("올해 전체적인 운세는? | tojung_choice_main ucc_chongun"));
        assertTrue(total.get(12).startsWith("12월 (양력 1월 6일 ~ 2월 3일) | Tojung_idxs ucc_monthunse"));
        assertList(list, null, "올해 전체적인 애정운은? | tojung_choice_main ucc_love", "올해 전체적인 재물운은?", "올해 전체적인 사업운은?",
                "올해 전체적인 직장운은?", "올해 전체적인 대인운은?");
    }

    @Test
    public void traditionalCompatibilityWithThePartner() {
        Intent partners = intent(BridgeActivity.class, ContentSubItem.TRADITIONAL_COMPATIBILITY, "궁합보기");
        List<String> cards = rows(start(BridgeActivity.class, partners), R.id.bridge_rv);
        // The first card shows the signed-up user and the second the saved partner, each with a
        // solar birth date.
        assertEquals("나의 사주정보 | ic_horse_normal | 홍길동(남자) | 1990년 05월 07일 (양력)", cards.get(0));
        assertEquals("상대방의 사주정보 | 성춘향(여자) | 1992년 11월 20일 (양력) | ic_gunghap_change | 변경하기", cards.get(1));
        // A fresh screen is started for the click, separate from the one whose rows were read
        // above.
        BridgeActivity screen = start(BridgeActivity.class, partners);
        screen.findViewById(R.id.bridge_bottom_tv).performClick();
        assertList(started(screen), "인연도 한마디 | saju_liebe saju_d", "궁합 한마디 | saju_liebe saju_a", "금전궁합 | saju_liebe saju_m", "소중한 인연지키기 | saju_liebe saju_h",
                "나의 타고난 결혼운 | jami_kimsaju_love saju1");
    }

    @Test
    public void ohangCompatibilityWithThePartner() {
        BridgeActivity screen = start(BridgeActivity.class, intent(BridgeActivity.class, ContentSubItem.OHANG_COMPATIBILITY, "궁합보기"));
        screen.findViewById(R.id.bridge_bottom_tv).performClick();
        assertList(started(screen), "속궁합 | G022 DB_data", "남자 운명 특징 | G024 DB_data_m", "여자 운명 특징 | G024 DB_data_w");
    }

    @Test
    public void constellationCompatibilityWithThePartner() {
        // Row 1 of the constellation list leads to its partner bridge.
        Intent partners = tapRow(intent(FortuneListActivity.class, ContentCategory.CONSTELLATION_FORTUNE, null), 1);
        BridgeActivity screen = start(BridgeActivity.class, partners);
        screen.findViewById(R.id.bridge_bottom_tv).performClick();
        assertRows(rows(started(screen)), "운세 결과 | star_gp text");
    }

    @Test
    public void bloodTypeFortuneAndCompatibilityOpenOnceTheTypesArePicked() {
        Intent list = intent(FortuneListActivity.class, ContentCategory.BLOOD_TYPE_FORTUNE, null);
        // In the fortune bridge a single tap on the B icon opens the viewer straight away.
        assertRows(rows(choose(tapRow(list, 0), 0, R.id.blood_b_iv)), "운세결과 | F033 DB_data B\n\nF033 DB_data_m B");

        BridgeActivity screen = start(BridgeActivity.class, tapRow(list, 1));
        row(screen, R.id.bridge_rv, 0).findViewById(R.id.blood_ab_iv).performClick();
        // Compatibility needs both types, so after only the first pick nothing is started.
        assertNull(started(screen));
        row(screen, R.id.bridge_rv, 1).findViewById(R.id.blood_o_iv).performClick();
        assertRows(rows(started(screen)), "운세결과 | F034 DB_data AB O");
    }

    @Test
    public void bridgeRefusesNewYearWithoutAChoiceAndCompatibilityWithoutAPartner() {
        BridgeActivity screen = start(BridgeActivity.class, intent(BridgeActivity.class, ContentSubItem.NEW_YEAR_BUSINESS, "운세보기"));
        row(screen, R.id.bridge_rv, 0).findViewById(R.id.new_year_married_btn).performClick();
        // Only the marriage choice is made, so the button refuses without a job type.
        screen.findViewById(R.id.bridge_bottom_tv).performClick();
        assertEquals("결혼 유무와 직업군을 선택해 주세요!", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));

        // An id of -1 leaves no partner, so the second card asks for one and the button refuses.
        prefs.setOtherUserId(-1);
        screen = start(BridgeActivity.class, intent(BridgeActivity.class, ContentSubItem.STAR_COMPATIBILITY, "궁합보기"));
        assertEquals("상대방의 사주정보 | 궁합 볼 상대방을 | 추가해주세요 | ic_gunghap_add | 추가하기", rows(screen, R.id.bridge_rv).get(1));
        screen.findViewById(R.id.bridge_bottom_tv).performClick();
        assertEquals("사주 정보를 추가해 주세요!", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
    }
}
