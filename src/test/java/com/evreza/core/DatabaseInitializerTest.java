/*
 * Tests DatabaseInitializer, which copies the bundled database asset into app storage, records the
 * version in AppPreferences and calls its listener once the database is open. firstRun deletes any
 * earlier copy, so every test starts as a fresh install. The tests cover a good first copy, a copy
 * whose asset is missing, and an older stored version that must be recopied without losing user
 * rows.
 */
package com.evreza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.Cursor;

import com.evreza.TestState;
import com.evreza.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseInitializerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void firstRun() {
        TestState.reset();
        // The file the tests below check for; deleting it forces the initializer to copy again.
        new File("/data/data/com.evreza/files/evreza.db").delete();
    }

    @Test
    public void firstRunCopiesTheAssetOpensItAndTellsTheListener() {
        // A one-element array lets the lambda record that it was called.
        boolean[] prepared = {false};
        new DatabaseInitializer(context, () -> prepared[0] = true);

        assertTrue(prepared[0]);
        // 81 is the version stored after a successful copy; the upgrade test sets 80 to make the
        // stored copy count as old.
        assertEquals(81, AppPreferences.getInstance(context).getDatabaseVersion());
        // One query returns the row count and the lowest and highest key as a single string.
        Cursor c = new BaseDao().getDatabase().rawQuery("SELECT count(*) || ' ' || min(no) || ' ' || max(no) FROM mansedata", null);
        c.moveToFirst();
        // 55152 is the number of days from 1900-01-01 through 2050-12-31 (151 years of 365 days
        // plus 37 leap days), so there is one row per day.
        assertEquals("55152 19000101 20501231", c.getString(0));
        c.close();
    }

    @Test
    public void aFailedCopyIsNotTakenForADatabaseAndTheNextStartCopies() {
        boolean[] prepared = {false};
        // Only getAssets is overridden; every other call goes to the real context.
        Context noAsset = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager(); // holds no evreza.mp3
            }
        };
        new DatabaseInitializer(noAsset, () -> prepared[0] = true);

        assertFalse(prepared[0]);
        assertFalse(new File("/data/data/com.evreza/files/evreza.db").exists());
        assertEquals(2, AppPreferences.getInstance(context).getDatabaseVersion()); // none stored
        // Running the first-run test afterwards shows that a failed copy does not block the next
        // start from copying and opening the database.
        firstRunCopiesTheAssetOpensItAndTellsTheListener();
    }

    @Test
    public void anOldDatabaseIsCopiedAgainAndTheUsersStay() {
        new DatabaseInitializer(context, null);
        FortuneFacade facade = FortuneFacade.getInstance(context);
        // in the order that ManseUserRepository.insertUser takes them
        assertTrue(facade.insertUser("김", "19900101", "1230", "solar", "0", "F", "1990", "1", "1", "12", "30",
                facade.getManse(1990, 1, 1, "solar", "0")));
        // Dropping a table and lowering the stored version mimic an older install; the table being
        // back afterwards shows the file was replaced.
        new BaseDao().getDatabase().execSQL("DROP TABLE taro");
        AppPreferences.getInstance(context).setDatabaseVersion(80);

        new DatabaseInitializer(context, null);

        assertFalse(facade.getRandomTaroNumber().isEmpty());
        // The user inserted before the recopy must still be there with the lunar date the almanac
        // gave for solar 1990-01-01.
        assertEquals(1, facade.getUserCount());
        assertEquals("19891205", facade.selectUser(AppPreferences.getInstance(context).getCurrentUserId()).getF_lunardate());
    }
}
