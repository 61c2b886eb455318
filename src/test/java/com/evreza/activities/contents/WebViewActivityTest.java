package com.evreza.activities.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void eachWebRowLoadsItsPageForToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Date today = new Date();
        String page = new SimpleDateFormat("MMdd", Locale.KOREA).format(today) + "/index.html";
        Object[][] rows = {{ContentSubItem.TODAYS_BEST_TEXT, app.getString(R.string.saying) + page},
                {ContentSubItem.TODAYS_STUDY, app.getString(R.string.study) + page},
                {ContentSubItem.TODAY_TIP, app.getString(R.string.index)}};
        AppServer server = AppServer.start(new File("stubs/server"));
        try {
            for (Object[] row : rows) {
                // as FortuneListActivity starts it for the row
                Intent intent = new Intent(app, WebViewActivity.class).putExtra("type", (ContentSubItem) row[0]).putExtra("title", "row " + row[0]);
                WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
                String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
                assertEquals(row[1], url);
                assertEquals("row " + row[0], ((TextView) activity.findViewById(R.id.webview_top_textview)).getText().toString());
                // the server stand-in has the page
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                assertEquals(200, connection.getResponseCode());
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (row[0] != ContentSubItem.TODAY_TIP) {
                    assertTrue(body, body.contains(new SimpleDateFormat("M월 d일", Locale.KOREA).format(today)));
                }
            }
        } finally {
            server.stop();
        }
    }
}
