/*
 * Drives the dream search from DreamActivity's box to DreamViewActivity's expandable results
 * against the app's database. Each test resets the singletons, builds the database and stores ad
 * lists that set no percents. submit types a keyword, clicks search and returns the started
 * intent, and search also checks that the intent targets DreamViewActivity before building that
 * screen. The tests cover a keyword with two matches, one with none and a blank one.
 */
package com.evreza.activities.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.TestState;
import com.evreza.core.DatabaseInitializer;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DreamSearchTest {

    @Before
    public void setUp() {
        // The reset comes first, so the preferences and database set up below belong to this test
        // and are not left over in the sandbox.
        TestState.reset();
        Application app = RuntimeEnvironment.getApplication();
        new DatabaseInitializer(app, null);
        // the lists IntroActivity stores from the server; at 0 percent no ad loads
        String slots = "{\"adListNo1\":\"메조\",\"adListBackNo1\":\"메조\",\"adViewNo1\":\"메조\"}";
        AppPreferences.getInstance(app).setAdBannerArraylist(new Gson().fromJson(slots, AdbannerList.class));
        AppPreferences.getInstance(app).setAdInterArraylist(new Gson().fromJson(slots, AdinterList.class));
    }

    /** Types the keyword into DreamActivity's search box and clicks search; gives what that starts. */
    private Intent submit(String keyword) {
        DreamActivity activity = Robolectric.buildActivity(DreamActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.edittext);
        box.setText(keyword);
        activity.findViewById(R.id.search_submit_iv).performClick();
        // Null when the click started nothing, which the blank-keyword test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private DreamViewActivity search(String keyword) {
        Intent intent = submit(keyword);
        assertEquals(DreamViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through resume, so its list and texts are filled by the time it
        // is returned.
        return Robolectric.buildActivity(DreamViewActivity.class, intent).setup().get();
    }

    @Test
    public void matchingKeywordShowsItsEntriesWithTheirTexts() {
        DreamViewActivity activity = search("돼지");
        ExpandableListView list = activity.findViewById(R.id.expandablelistview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Both matches are checked: each title contains the keyword, and its only child holds the
        // entry text built from that title.
        assertEquals(2, adapter.getGroupCount());
        for (int i = 0; i < 2; i++) {
            String title = ((TextView) adapter.getGroupView(i, false, null, list).findViewById(R.id.group_tv)).getText().toString();
            String text = ((TextView) adapter.getChildView(i, 0, true, null, list).findViewById(R.id.child_tv)).getText().toString();
            assertTrue(title, title.contains("돼지"));
            assertEquals("F020 DB_data " + title, text);
        }
        // When there are results, the no-result text stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.null_tv).getVisibility());

        // one entry open at a time
        list.expandGroup(0);
        list.expandGroup(1);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
    }

    @Test
    public void keywordWithoutEntriesShowsTheNoResultText() {
        DreamViewActivity activity = search("외계인");
        TextView empty = activity.findViewById(R.id.null_tv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The message quotes the keyword with a space inside each mark.
        assertEquals("' 외계인 ' 검색 결과가 없습니다.", empty.getText().toString());
        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.expandablelistview)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void emptyKeywordShowsTheToastAndOpensNothing() {
        // A keyword of only spaces counts as empty, so nothing is started and the toast asks for
        // input.
        assertNull(submit("  "));
        assertEquals("검색어를 입력하세요.", ShadowToast.getTextOfLatestToast());
    }
}
