/*
 * Inquiry and error-report screen. The send button takes the trimmed text and appends a device
 * line built from the app version, the device model and the Android release. It hands both to a
 * mail app, with the report address and subject taken from resources.
 */
package com.evreza.activities.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;

/**
 * 문의 및 오류신고: 적은 내용을 기기 정보와 함께 메일 앱으로 보낸다.
 */
public class ReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.report_title);
        final EditText contentEdit = findViewById(R.id.report_content_et);
        findViewById(R.id.report_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString().trim();
                // Text made only of spaces trims to empty and is refused with a toast.
                if (content.isEmpty()) {
                    Toast.makeText(ReportActivity.this, R.string.report_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // versionName gives an empty string when the package lookup fails, so the device
                // line is still built.
                String device = getString(R.string.report_device, SettingsActivity.versionName(ReportActivity.this), Build.MODEL, Build.VERSION.RELEASE);
                // ACTION_SENDTO with a bare "mailto:" URI limits the choice to mail apps. The
                // address goes in EXTRA_EMAIL as an array.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.report_email)})
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject))
                        .putExtra(Intent.EXTRA_TEXT, content + "\n\n" + device);
                // Without a mail app, startActivity throws ActivityNotFoundException, which is
                // turned into a toast instead of a crash.
                try {
                    startActivity(mail);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ReportActivity.this, R.string.report_no_mail_app, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
