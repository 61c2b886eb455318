/*
 * Usage-guide screen that shows the app's version name from the package manager; versionName is
 * also used by ReportActivity for its device line.
 */
package com.evreza.activities.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;

/**
 * 이용안내: 앱 사용법과 현재 버전.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.settings_title);
        ((TextView) findViewById(R.id.settings_version_tv)).setText(getString(R.string.settings_version, versionName(this)));
    }

    /**
     * Looks up this app's own package. NameNotFoundException yields an empty string, so callers
     * get text and not an exception.
     */
    static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
