/*
 * Checks two settings screens and a version label. In NotificationSettingActivity, choosing a time
 * schedules one daily repeating alarm whose broadcast posts a notification that opens the app, and
 * switching the alert off removes the alarm. ReportActivity hands the typed report to a mail app,
 * and SettingsActivity shows the version line. Alarms, broadcasts and notifications are read from
 * Robolectric's shadows of the system services.
 */
package com.evreza.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evreza.R;
import com.evreza.TestState;
import com.evreza.services.AlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test; the alert test expects to find exactly one alarm after making its
        // own choice.
        TestState.reset();
    }

    @Test
    public void theDailyAlertIsSetForTheChosenTimeOpensTheAppAndSwitchingItOffCancelsIt() {
        Activity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        activity.findViewById(R.id.noti_time_tv).performClick();
        // Clicking the time label opens a TimePickerDialog, which is the latest dialog shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm is scheduled for the chosen time.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        // The trigger must lie in the future, so if the chosen time has already passed today, the
        // alarm must fall on a later day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The label shows the chosen time in Korean morning/afternoon form, so 7:45 reads 오전 7:45.
        assertEquals("오전 7:45", ((TextView) activity.findViewById(R.id.noti_time_tv)).getText().toString());

        alarms.fireAlarm(alarm);
        // Firing sends the alarm's broadcast, which is recorded but not delivered.
        Intent fired = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(AlarmService.TodayAlertReceiver.class.getName(), fired.getComponent().getClassName());
        // This build gives Robolectric no manifest to register receivers from: deliver it here.
        new AlarmService.TodayAlertReceiver().onReceive(app, fired);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's content intent holds the intent it starts, which must target the
        // app's launch activity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), open.getComponent());

        // Tapping the switch turns the alert off, and the scheduled alarm is removed.
        activity.findViewById(R.id.noti_alert_sw).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void theReportGoesToTheMailAppAndTheGuideShowsTheVersion() {
        Activity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ((EditText) report.findViewById(R.id.report_content_et)).setText("운세가 안 보여요");
        // Sending starts an ACTION_SENDTO intent to mailto: whose text begins with the typed
        // report.
        report.findViewById(R.id.report_send_btn).performClick();
        Intent mail = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("운세가 안 보여요"));

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen prints the app version after 현재 버전.
        assertEquals("현재 버전 1.0", ((TextView) settings.findViewById(R.id.settings_version_tv)).getText().toString());
    }
}
