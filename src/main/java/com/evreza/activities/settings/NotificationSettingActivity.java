/*
 * Settings screen for the daily fortune alert and for push. Each control writes its value to
 * AppPreferences. Changes to the alert switch or the alert time go through rearm, which calls
 * AlarmService and then redraws the time label; the push switch only stores its flag. showTime
 * reads the stored hour and minute back for the label.
 */
package com.evreza.activities.settings;

import android.Manifest;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;
import com.evreza.prefs.AppPreferences;
import com.evreza.services.AlarmService;

import java.util.Locale;

/**
 * 알림 설정: 오늘의 운세 알림 켜기/끄기와 그 시각, 푸시 켜기/끄기. 바뀔 때마다 알람을 다시 건다.
 */
public class NotificationSettingActivity extends AppCompatActivity {

    private AppPreferences userStore;
    private TextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        userStore = AppPreferences.getInstance(getApplicationContext());
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.noti_title);

        timeText = findViewById(R.id.noti_time_tv);
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the stored time in 12-hour mode. The new hour and minute are
                // stored before rearm runs.
                new TimePickerDialog(NotificationSettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        userStore.setTodayAlertHour(hour);
                        userStore.setTodayAlertMinute(minute);
                        rearm();
                    }
                }, userStore.getTodayAlertHour(), userStore.getTodayAlertMinute(), false).show();
            }
        });

        CompoundButton alertSwitch = findViewById(R.id.noti_alert_sw);
        // The switch is set before its listener is attached, so restoring the stored state does
        // not call rearm.
        alertSwitch.setChecked(userStore.isTodayAlertEnabled());
        alertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                userStore.setTodayAlertEnabled(checked);
                rearm();
            }
        });
        CompoundButton pushSwitch = findViewById(R.id.noti_push_sw);
        pushSwitch.setChecked(userStore.isPushEnabled());
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                userStore.setPushEnabled(checked);
            }
        });
        showTime();
        // From Android 13 on, the alert's notification needs the user's permission.
        if (Build.VERSION.SDK_INT >= 33 && userStore.isTodayAlertEnabled()) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    /**
     * Runs after each alert switch or time change, once the new value is stored. The label is then
     * redrawn from the preferences.
     */
    private void rearm() {
        AlarmService.ReStartSetAlarm(getApplicationContext(), null, 1);
        showTime();
    }

    private void showTime() {
        int hour = userStore.getTodayAlertHour();
        // Hour 0 with minute 5 shows "오전 12:05", hour 13 shows "오후 1:05" and hour 12 shows "오후
        // 12:05". Minutes are zero-padded to two digits.
        timeText.setText(String.format(Locale.KOREAN, "%s %d:%02d", hour < 12 ? "오전" : "오후", hour % 12 == 0 ? 12 : hour % 12, userStore.getTodayAlertMinute()));
        // With the alert off the time label is disabled, so clicking it does not open the picker.
        timeText.setEnabled(userStore.isTodayAlertEnabled());
    }
}
