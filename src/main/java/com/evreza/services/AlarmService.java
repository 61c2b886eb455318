/*
 * Schedules a daily repeating alarm at the saved hour and minute and posts a notification when it
 * fires. The service does no work itself: it calls the static ReStartSetAlarm and stops, and that
 * method can also be called directly with a Context. The receiver checks the preference again when
 * the alarm fires, so a disabled alert posts nothing even if an alarm is still pending.
 */
package com.evreza.services;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.evreza.R;
import com.evreza.prefs.AppPreferences;

import java.util.Calendar;

/**
 * 오늘의 운세 알림: 설정된 시각에 매일 울리는 알람을 건다. 알람은 TodayAlertReceiver로 와서 앱을 여는
 * 알림을 띄운다 (a broadcast, because a background app may not start a service from an alarm).
 */
public class AlarmService extends Service {

    public static final String ACTION_TODAY_ALERT = "com.evreza.action.TODAY_ALERT";
    /**
     * Android keys a notification channel's user settings by this id, so changing it creates a new
     * channel with default settings.
     */
    private static final String CHANNEL_ID = "today_alert";

    /**
     * 저장된 시각(AppPreferences)으로 매일 알람을 다시 건다. 알림이 꺼져 있으면 알람을 지우기만 한다.
     * action이 null이면 ACTION_TODAY_ALERT를 보낸다.
     */
    public static void ReStartSetAlarm(Context context, String action, int requestCode) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        // PendingIntents match on the intent's action and component plus the request code. The
        // cancel below therefore removes an earlier alarm only when it is called with the same
        // action and requestCode.
        Intent intent = new Intent(context, TodayAlertReceiver.class).setAction(action == null ? ACTION_TODAY_ALERT : action);
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancels first so that a changed time or a disabled alert never leaves the old alarm
        // running alongside the new one.
        alarmManager.cancel(operation);
        if (!prefs.isTodayAlertEnabled()) return;

        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, prefs.getTodayAlertHour());
        next.set(Calendar.MINUTE, prefs.getTodayAlertMinute());
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The time is moved to tomorrow when it is not after now. At 09:30, a saved 08:00 becomes
        // tomorrow at 08:00, while a saved 21:00 stays today. A time exactly equal to now also
        // moves a day.
        if (!next.after(Calendar.getInstance())) next.add(Calendar.DATE, 1);
        // Repeats every 24 hours from that first trigger. Since API 19, setRepeating deliveries
        // are inexact, so the alert may arrive somewhat late.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, operation);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null action means ACTION_TODAY_ALERT, and request code 1 must match any other caller
        // that expects to replace or cancel this same alarm.
        ReStartSetAlarm(this, null, 1);
        // The alarm is in place once scheduling returns, so the service stops at once.
        // START_NOT_STICKY keeps the system from restarting it if it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * The alarm: posts the notification, which opens the app, while the alert is on.
     */
    public static class TodayAlertReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!AppPreferences.getInstance(context).isTodayAlertEnabled()) return;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O. Creating an already existing channel again
                // does not add a duplicate.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.noti_alert), NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            PendingIntent content = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A fixed notification id of 1 makes each new alert replace the previous one instead
            // of stacking up.
            manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_push)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.alarm_message))
                    .setContentIntent(content)
                    .setAutoCancel(true)
                    .build());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }
}
