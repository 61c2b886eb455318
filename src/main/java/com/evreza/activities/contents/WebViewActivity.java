/*
 * Displays one of three web pages, chosen by the ContentSubItem in the "type" extra and titled by
 * the "title" extra. Two types load a daily page: a string-resource base, then a month-day key,
 * then "/index.html". The third loads a fixed index page and hands links outside the server URL
 * prefix to an external app. The back key and the close icon return the WebView to its first
 * history entry before leaving, and finish always reports RESULT_OK.
 */
package com.evreza.activities.contents;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentSubItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;
    private ContentSubItem pageType;
    private String pageTitle;
    private TextView titleView;

    private SimpleDateFormat monthFormat;

    private SimpleDateFormat dayFormat;

    private SimpleDateFormat yearFormat;

    private long startMillis;
    private Date startDate;

    /**
     * Built once in onCreate; 7 March gives "03" + "07" = "0307". A screen left open past midnight
     * keeps the launch day's page.
     */
    private String dateKey;

    /**
     * getSerializableExtra is cast to ContentSubItem. The page loads here, before onCreate sets
     * the title text.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pageType = (ContentSubItem) intent.getSerializableExtra("type");
            pageTitle = intent.getStringExtra("title");
            loadPageForType(pageType);
        }
    }

    private void loadPageForType(ContentSubItem type) {
        // The "type" extra must be present, because a switch on a null enum throws
        // NullPointerException.
        switch (type) {
            case TODAYS_BEST_TEXT:

                // Pins text zoom at 100 percent and enables JavaScript before the page loads.
                webView.getSettings().setTextZoom(100);
                webView.getSettings().setJavaScriptEnabled(true);
                // With dateKey "0307" the URL is the saying base + "0307/index.html".
                webView.loadUrl(getApplicationContext().getString(R.string.saying) + dateKey + "/index.html");
                webView.setLongClickable(false);
                // Returning true consumes every long press, so no text selection or context menu
                // appears.
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                break;


            case TODAYS_STUDY:

                webView.getSettings().setTextZoom(100);
                webView.getSettings().setJavaScriptEnabled(true);
                // Same pattern as above, but it uses the study base URL.
                webView.loadUrl(getApplicationContext().getString(R.string.study) + dateKey + "/index.html");
                webView.setLongClickable(false);
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                break;


            case TODAY_TIP:

                // 지정 서버 밖의 주소는 외부 브라우저로 연다
                webView.setWebViewClient(new WebViewClient() {
                    @TargetApi(24)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Links outside the server prefix open in another app through ACTION_VIEW.
                        // Returning true keeps the WebView on its current page.
                        if(!url.startsWith(getString(R.string.server_url))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app opens this link; the page stays as it is.
                            }
                            return true;
                        } else {
                            // Links under the server prefix are loaded in this WebView.
                            webView.loadUrl(url);
                            return false;
                        }
                    }
                });

                // Only this type installs a custom WebViewClient; the two daily types keep the
                // default.
                webView.getSettings().setTextZoom(100);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(getApplicationContext().getString(R.string.index));
                webView.setLongClickable(false);
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                break;

            // Any other type loads no page.
            default:
                break;
        }
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        WebBackForwardList history = webView.copyBackForwardList();
        // Jumps back by the current index in one step. At index 3, goBackOrForward(-3) lands on
        // entry 0; at entry 0 the super call ends up in finish.
        if (history.getCurrentIndex() > 0 || webView.canGoBack()) {
            webView.goBackOrForward(-(history.getCurrentIndex()));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon behaves like the back key, so it also walks history first.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Captured once, so every format below uses the same instant.
        startMillis = System.currentTimeMillis();
        startDate = new Date(startMillis);
        yearFormat = new SimpleDateFormat("yyyy", Locale.KOREA);
        monthFormat = new SimpleDateFormat("MM", Locale.KOREA);
        dayFormat = new SimpleDateFormat("dd", Locale.KOREA);

        // 월일(MMdd) 형식의 페이지 키
        dateKey = monthFormat.format(startDate) + dayFormat.format(startDate);

        findViewById(R.id.wv_close_iv).setOnClickListener(this);

        webView = findViewById(R.id.web_view);

        // Must follow the dateKey and webView setup above, because loadPageForType reads both.
        readIntentExtras();
        titleView = findViewById(R.id.webview_top_textview);
        titleView.setText(pageTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
