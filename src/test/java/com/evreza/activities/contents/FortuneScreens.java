/*
 * Shared helpers for the fortune screen tests. signUp puts the database, the ad slot lists and two
 * stored users in place, and intent and start build and launch a screen the way the app does.
 * tapRow clicks a list row and returns the intent that click started. rows flattens each
 * RecyclerView row into text by walking its bound view tree, joining visible texts, image resource
 * names and WebView page text with ' | '. assertRows and assertList compare that text by prefix.
 */
package com.evreza.activities.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.TestState;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.core.DatabaseInitializer;
import com.evreza.core.FortuneFacade;
import com.evreza.fortune.models.ManseUser;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the fortune screen tests share: a signed-up user (a man born 1990-05-07 14:30) with a
 * partner (a woman born 1992-11-20 08:10), the ad lists at 0 % so that no ad loads, screens
 * started as the app starts them, and their rows as text.
 */
final class FortuneScreens {
    /**
     * The Robolectric application from which every helper builds intents, preferences and
     * resources.
     */
    static final Application app = RuntimeEnvironment.getApplication();

    static AppPreferences signUp() {
        // Order matters: state is reset, the database is initialised, and only then are
        // preferences and users written.
        TestState.reset();
        new DatabaseInitializer(app, null);
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The same value is stored under all three slot keys and parsed into both the banner list
        // type and the interstitial list type.
        String slots = "{\"adListNo1\":\"메조\",\"adListBackNo1\":\"메조\",\"adViewNo1\":\"메조\"}";
        prefs.setAdBannerArraylist(new Gson().fromJson(slots, AdbannerList.class));
        prefs.setAdInterArraylist(new Gson().fromJson(slots, AdinterList.class));
        FortuneFacade facade = FortuneFacade.getInstance(app);
        // Each user is stored with display strings and with the same birth data as separate
        // fields, along with getManse's result for that birth date.
        facade.insertUser("홍길동", "1990년 05월 07일 (양력)", "14시 30분", "solar", "0", "M", "1990", "5", "7", "14", "30", facade.getManse(1990, 5, 7, "solar", "0"));
        facade.insertUser("성춘향", "1992년 11월 20일 (양력)", "08시 10분", "solar", "0", "F", "1992", "11", "20", "8", "10", facade.getManse(1992, 11, 20, "solar", "0"));
        // Index 0 becomes the current user and index 1 the partner, so this relies on selectUsers
        // listing users in the order they were inserted.
        ArrayList<ManseUser> users = facade.selectUsers();
        prefs.setCurrentUserId(users.get(0).getId());
        prefs.setUserData(users.get(0));
        prefs.setOtherUserId(users.get(1).getId());
        return prefs;
    }

    /**
     * Both enum types go under the same "type" key. Anything that is not a ContentCategory is cast
     * to ContentSubItem, so any other type fails with a ClassCastException and a null type is
     * stored as null. The "bottom" extra may be null.
     */
    static Intent intent(Class<?> screen, Object type, String bottom) {
        Intent intent = new Intent(app, screen).putExtra("title", "제목").putExtra("bottom", bottom);
        return type instanceof ContentCategory ? intent.putExtra("type", (ContentCategory) type) : intent.putExtra("type", (ContentSubItem) type);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        // Runs every task already posted to the main looper, such as dialog fragments being added
        // or activity starts posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity activity) {
        // Idles first so that a start posted from a click is recorded. getNextStartedActivity
        // removes the intent it returns and gives null if nothing was started.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps row `row` of a fortune list and gives what that starts. */
    static Intent tapRow(Intent list, int row) {
        // A fresh activity is used for each call, so repeated taps on the same list intent never
        // see each other's started intents.
        FortuneListActivity screen = start(FortuneListActivity.class, list);
        ListView listView = screen.findViewById(R.id.list_lv);
        // The position passed is row + 1, so row 0 clicks position 1; the same number is passed as
        // the id.
        listView.performItemClick(null, row + 1, row + 1);
        return started(screen);
    }

    /** The laid-out row `position` of a RecyclerView. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // An exact 1080 by 4000 pixel measure and layout makes the list create holders for the
        // rows that fit. A position outside that area has no holder, and the line below then
        // throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row of a RecyclerView, bound as the list binds it: its texts, images and pages joined by " | ". */
    static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder, created and bound through the adapter. Every item
            // is therefore read even when it would not fit on screen, and no layout is needed.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Lets tasks posted with delays of up to three seconds run, so any work the binding
            // schedules has finished before the text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            rows.add(text(holder.itemView, new StringBuilder()).toString());
        }
        return rows;
    }

    static List<String> rows(Intent viewer) {
        return rows(start(ViewerActivity.class, viewer), R.id.viewer_rv);
    }

    /**
     * Depth-first walk that appends to out and returns it. A view that is not VISIBLE is skipped
     * together with its children. TextView is tested before ViewGroup, and a WebView with nothing
     * loaded through loadDataWithBaseURL falls through to the ViewGroup branch.
     */
    private static StringBuilder text(View view, StringBuilder out) {
        String text = null;
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        } else if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            // Only an image created from a resource id has a name; otherwise id is 0 and nothing
            // is appended.
            int id = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            text = id > 0 ? app.getResources().getResourceEntryName(id) : null;
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // Drops style blocks and every tag, leaving only the page's text.
            text = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<style>.*</style>|<[^>]*>", "");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), out);
        }
        // Empty texts add nothing, and ' | ' goes only between entries: a row with the texts 총운
        // and 87 gives '총운 | 87'.
        return text == null || text.isEmpty() ? out : out.append(out.length() > 0 ? " | " : "").append(text);
    }

    /** The viewer shows a row starting with each text, in order, and then its footer. */
    static void assertRows(List<String> rows, String... starts) {
        // There must be exactly one more row than starts, the extra one being the footer. An empty
        // start matches any row, so "" entries only count rows.
        assertEquals(rows.toString(), starts.length + 1, rows.size());
        for (int i = 0; i < starts.length; i++) {
            assertTrue(rows.get(i), rows.get(i).startsWith(starts[i]));
        }
        // The footer must read exactly this text.
        assertEquals("activities.contents.ViewerActivity", rows.get(starts.length));
    }

    /** Each row of the list opens a viewer whose first row starts with the given text; null skips a row. */
    static void assertList(Intent list, String... firstRows) {
        for (int i = 0; i < firstRows.length; i++) {
            // Each non-null entry taps row i on its own fresh list screen and checks that a
            // ViewerActivity was started before reading its first row.
            if (firstRows[i] == null) continue;
            Intent viewer = tapRow(list, i);
            assertEquals(ViewerActivity.class.getName(), viewer.getComponent().getClassName());
            String first = rows(viewer).get(0);
            assertTrue(first, first.startsWith(firstRows[i]));
        }
    }
}
