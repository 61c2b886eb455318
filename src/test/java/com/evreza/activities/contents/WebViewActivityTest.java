/*
 * Checks that each web row's WebViewActivity loads its address and shows the title it was given.
 * The saying and study pages append today's month-day path to a base address taken from string
 * resources, while the tip page loads that resource alone.
 */
package com.evreza.activities.contents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentSubItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void eachWebRowLoadsItsPageForToday() {
        Application app = RuntimeEnvironment.getApplication();
        Date today = new Date();
        // Month and day are two digits each, so the ninth day of the third month gives
        // 0309/index.html.
        String page = new SimpleDateFormat("MMdd", Locale.KOREA).format(today) + "/index.html";
        Object[][] rows = {{ContentSubItem.TODAYS_BEST_TEXT, app.getString(R.string.saying) + page},
                {ContentSubItem.TODAYS_STUDY, app.getString(R.string.study) + page},
                {ContentSubItem.TODAY_TIP, app.getString(R.string.index)}};
        for (Object[] row : rows) {
            // as FortuneListActivity starts it for the row
            Intent intent = new Intent(app, WebViewActivity.class).putExtra("type", (ContentSubItem) row[0]).putExtra("title", "row " + row[0]);
            // setup runs through resume, so the page has already been requested when the shadow is
            // read.
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            // getLastLoadedUrl gives the address passed to the most recent loadUrl call.
            assertEquals(row[1], shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
            assertEquals("row " + row[0], ((TextView) activity.findViewById(R.id.webview_top_textview)).getText().toString());
        }
    }
}
