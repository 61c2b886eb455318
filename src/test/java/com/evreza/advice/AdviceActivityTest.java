/*
 * Robolectric tests for the counselling screen: six category tabs over a ViewPager of
 * AdviceFragment pages, each listing counsellors in a ListView that has a header row, plus dialog
 * fragments for the call payment notice and the payment information. page() selects a tab and
 * finds its fragment by the tag FragmentPagerAdapter gives its pages, and dialog() finds a shown
 * dialog fragment by its tag. Both idle the main looper first, because fragment transactions and
 * tab changes are run later on the main thread. A dismissed dialog is detected when its tag is no
 * longer found.
 */
package com.evreza.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.TestState;
import com.evreza.advice.Activitys.AdviceActivity;
import com.evreza.advice.Fragments.AdviceFragment;
import com.evreza.advice.Models.AdviceModel;
import com.evreza.core.DatabaseInitializer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    /**
     * Tab titles in tab order; every counsellor on a page must carry the same category string as
     * its tab.
     */
    private static final String[] CATEGORIES = {"타로", "역학", "신점", "꿈해몽", "택일", "작명/개명"};

    private AdviceActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        new DatabaseInitializer(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
    }

    /** Selects the tab and gives the page that it shows. */
    private AdviceFragment page(int position) {
        ((TabLayout) activity.findViewById(R.id.advice_tablayout)).getTabAt(position).select();
        // Selecting a tab only schedules the page change; idling runs it, so the fragment has been
        // added before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the pages
        // it adds.
        return (AdviceFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.advice_viewpager + ":" + position);
    }

    private DialogFragment dialog(String tag) {
        // Idling first means a dialog just shown has been added, and one just dismissed has been
        // removed, before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void eachTabListsItsCategorysCounsellors() {
        TabLayout tabs = activity.findViewById(R.id.advice_tablayout);
        assertEquals(CATEGORIES.length, tabs.getTabCount());
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i], tabs.getTabAt(i).getText().toString());
            AdviceFragment page = page(i);
            ListView list = page.getView().findViewById(R.id.advice_listview);
            // The installed database holds three counsellors for each category.
            assertEquals(3, page.getData().size());
            assertEquals(page.getData().size() + 1, list.getAdapter().getCount()); // and the header
            // Row 0 is the header, so counsellor rows start at 1.
            for (int row = 1; row < list.getAdapter().getCount(); row++) {
                AdviceModel counsellor = (AdviceModel) list.getAdapter().getItem(row);
                assertEquals(CATEGORIES[i], counsellor.getAdvicecategory());
                View view = list.getAdapter().getView(row, null, list);
                // The name line is the name, two spaces, "상담번호 " and the call number.
                assertEquals(counsellor.getName() + "  상담번호 " + counsellor.getCallno(),
                        ((TextView) view.findViewById(R.id.item_teacher_name)).getText().toString());
            }
        }
    }

    @Test
    public void callButtonShowsThePaymentNoticeWhoseOkDialsAndCancelDoesNot() {
        ListView list = page(0).getView().findViewById(R.id.advice_listview);
        // Row 1 is the first counsellor; getView with a null convertView builds a fresh row whose
        // buttons carry their listeners.
        View row = list.getAdapter().getView(1, null, list);

        row.findViewById(R.id.item_teacher_btn_call).performClick();
        dialog("PaymentDialog").getDialog().findViewById(R.id.advice_payment_call_cancel).performClick();
        // Cancel dismisses the notice without starting any activity.
        assertNull(dialog("PaymentDialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        row.findViewById(R.id.item_teacher_btn_call).performClick();
        dialog("PaymentDialog").getDialog().findViewById(R.id.advice_payment_call_ok).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // OK opens the dialer with ACTION_DIAL and the counsellor's number, and also dismisses the
        // notice.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0600000000", dial.getDataString());
        assertNull(dialog("PaymentDialog"));
    }

    @Test
    public void informationButtonShowsThePaymentInformationAndBackFinishesWithOk() {
        activity.findViewById(R.id.advice_information_iv).performClick();
        DialogFragment information = dialog("PaymentInformationDialog");
        TextView text = information.getDialog().findViewById(R.id.advice_payment_information_text);
        // The information dialog shows the advice_payment_information string unchanged.
        assertEquals(activity.getString(R.string.advice_payment_information), text.getText().toString());
        information.getDialog().findViewById(R.id.advice_payment_information_ok).performClick();
        assertNull(dialog("PaymentInformationDialog"));

        activity.findViewById(R.id.advice_back_iv).performClick();
        // Back finishes the screen with RESULT_OK rather than leaving the result unset.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
